/*
 * Binds layout_bind_or_unbind_product: a LinearLayout root with bindProductBtn and
 * unBindProductBtn text views. contentTv is not a child but the root itself, so it equals
 * getRoot(). bind resolves the two buttons by id and throws naming whichever is missing first.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ui.R;

public final class LayoutBindOrUnbindProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindProductBtn;

  @NonNull
  public final LinearLayout contentTv;

  @NonNull
  public final TextView unBindProductBtn;

  private LayoutBindOrUnbindProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindProductBtn, @NonNull LinearLayout contentTv,
      @NonNull TextView unBindProductBtn) {
    this.rootView = rootView;
    this.bindProductBtn = bindProductBtn;
    this.contentTv = contentTv;
    this.unBindProductBtn = unBindProductBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindOrUnbindProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindOrUnbindProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching is done by hand below and needs parent non-null.
    View root = inflater.inflate(R.layout.layout_bind_or_unbind_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindOrUnbindProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bindProductBtn is checked first; if it is missing, unBindProductBtn is never looked up.
      id = R.id.bindProductBtn;
      TextView bindProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindProductBtn == null) {
        break missingId;
      }

      // Taking contentTv from the root needs no lookup and cannot fail, so id stays
      // R.id.bindProductBtn until the next assignment.
      LinearLayout contentTv = (LinearLayout) rootView;

      id = R.id.unBindProductBtn;
      TextView unBindProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (unBindProductBtn == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the same object as contentTv.
      return new LayoutBindOrUnbindProductBinding((LinearLayout) rootView, bindProductBtn,
          contentTv, unBindProductBtn);
    }
    // id is either R.id.bindProductBtn or R.id.unBindProductBtn here, whichever lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
