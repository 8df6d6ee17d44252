/*
 * Binds the time-unit layout, rooted at a LinearLayout, and exposes that root and its two
 * TextViews as final fields. The inflate overloads create the views and delegate to bind. Bind
 * collects the children in declaration order and either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutTimeUnitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentTv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minusTv;

  private LayoutTimeUnitViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentTv, @NonNull TextView hourTv, @NonNull TextView minusTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.hourTv = hourTv;
    this.minusTv = minusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeUnitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeUnitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_time_unit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeUnitViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is taken before any id is set because the root itself serves as the content
      // container, so no lookup can fail here. A root that is not a LinearLayout fails this cast
      // with ClassCastException.
      LinearLayout contentTv = (LinearLayout) rootView;

      id = R.id.hourTv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.minusTv;
      TextView minusTv = ViewBindings.findChildViewById(rootView, id);
      if (minusTv == null) {
        break missingId;
      }

      return new LayoutTimeUnitViewBinding((LinearLayout) rootView, contentTv, hourTv, minusTv);
    }
    // id holds whichever lookup failed. For example, if hourTv is found but minusTv is not, id is
    // R.id.minusTv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
