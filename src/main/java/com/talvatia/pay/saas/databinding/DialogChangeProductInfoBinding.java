/*
 * Turns the dialog_change_product_info layout, rooted in a ConstraintLayout, into an object
 * carrying its LinearLayout and five TextView children. inflate builds the view tree and delegates
 * to bind. bind can also be called directly on a tree inflated elsewhere. Each child is looked up
 * by id in a fixed order, and the private constructor runs only once all six are found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogChangeProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView selectUnitTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unintTitleTv;

  private DialogChangeProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelBtn,
      @NonNull TextView selectUnitTv, @NonNull TextView submitBtn, @NonNull TextView titleTv,
      @NonNull TextView unintTitleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.selectUnitTv = selectUnitTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.unintTitleTv = unintTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is inflated without container
    // layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root correct layout params without
    // adding it. When attachToParent is true, the next lines add it, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_change_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProductInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // When all six ids resolve, the return at the end of this block is taken and the throw after
    // it never runs. Otherwise, the first null lookup breaks out with id pointing at that child.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.selectUnitTv;
      TextView selectUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unintTitleTv;
      TextView unintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unintTitleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new DialogChangeProductInfoBinding((ConstraintLayout) rootView, bottomView, cancelBtn,
          selectUnitTv, submitBtn, titleTv, unintTitleTv);
    }
    // id is whichever lookup failed, and getResourceName renders it as package:id/entry, for
    // example ending in id/selectUnitTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
