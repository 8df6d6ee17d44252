/*
 * Binds the dialog_vip_no_charge_rule layout, whose root is a ConstraintLayout, and exposes two
 * required ImageViews and three required TextViews as public final fields. inflate builds the tree
 * and hands it to bind. bind looks up each id in order and either constructs the binding or
 * throws, naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogVipNoChargeRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView content1Tv;

  @NonNull
  public final TextView content2Tv;

  @NonNull
  public final TextView goBtn;

  @NonNull
  public final ImageView img1Iv;

  /**
   * The two ImageViews and three TextViews are positional, so swapping content1Tv and content2Tv
   * in bind would compile but bind each field to the other view.
   */
  private DialogVipNoChargeRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView content1Tv, @NonNull TextView content2Tv,
      @NonNull TextView goBtn, @NonNull ImageView img1Iv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content1Tv = content1Tv;
    this.content2Tv = content2Tv;
    this.goBtn = goBtn;
    this.img1Iv = img1Iv;
  }

  /**
   * Returns the root typed as ConstraintLayout, unlike the LinearLayout roots of the other dialogs
   * here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipNoChargeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipNoChargeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout root, not the parent, reaches bind; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_vip_no_charge_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the final cast throws ClassCastException; the ids are
   * checked first, so a missing id is reported ahead of a wrong root type.
   */
  @NonNull
  public static DialogVipNoChargeRuleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content1Tv;
      TextView content1Tv = ViewBindings.findChildViewById(rootView, id);
      if (content1Tv == null) {
        break missingId;
      }

      id = R.id.content2Tv;
      TextView content2Tv = ViewBindings.findChildViewById(rootView, id);
      if (content2Tv == null) {
        break missingId;
      }

      id = R.id.goBtn;
      TextView goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.img1Iv;
      ImageView img1Iv = ViewBindings.findChildViewById(rootView, id);
      if (img1Iv == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the cast here is the sole check of the root's
      // type.
      return new DialogVipNoChargeRuleBinding((ConstraintLayout) rootView, closeBtn, content1Tv,
          content2Tv, goBtn, img1Iv);
    }
    // id keeps the last value assigned, which is the id whose lookup failed; for example, a
    // missing img1Iv yields a name ending in id/img1Iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
