/*
 * Binds four TextViews of the view_select_feeding layout, rooted in a RelativeLayout, to final
 * fields. Inflation and binding are separate steps: the inflate overloads only produce a root
 * view. bind turns any such root into a binding after confirming that all four IDs resolve below
 * it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSelectFeedingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintContentTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView titleTv;

  private ViewSelectFeedingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintContentTv, @NonNull TextView hintTv, @NonNull TextView selectTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.hintContentTv = hintContentTv;
    this.hintTv = hintTv;
    this.selectTv = selectTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is kept private and typed as RelativeLayout, so callers reach it only through this
    // ViewBinding accessor.
    return rootView;
  }

  @NonNull
  public static ViewSelectFeedingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates a view with no parent and no attachment, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_feeding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectFeedingBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Lookups run in the order hintContentTv, hintTv, selectTv, titleTv; when two are absent, only
    // the earlier one, for instance hintTv before titleTv, is named in the exception.
    missingId: {
      id = R.id.hintContentTv;
      TextView hintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (hintContentTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.selectTv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four locals are non-null here, matching the @NonNull fields the constructor fills.
      return new ViewSelectFeedingBinding((RelativeLayout) rootView, hintContentTv, hintTv,
          selectTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
