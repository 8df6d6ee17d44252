/*
 * Binds a small text layout rooted at a RelativeLayout that holds the noticeTv and titleNameTv
 * TextViews. Callers get an instance from inflate or bind, read the two public fields, and use
 * getRoot to place the whole layout. Nothing is looked up again after bind.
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

public final class LayoutTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView titleNameTv;

  private LayoutTxtBinding(@NonNull RelativeLayout rootView, @NonNull TextView noticeTv,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.noticeTv = noticeTv;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and attaching is left to the next step. As a result,
    // bind always receives the inflated root itself, not the parent that the inflater returns when
    // it attaches.
    View root = inflater.inflate(R.layout.layout_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTxtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new LayoutTxtBinding((RelativeLayout) rootView, noticeTv, titleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
