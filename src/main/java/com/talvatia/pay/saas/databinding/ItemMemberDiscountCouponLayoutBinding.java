/*
 * Binds the member discount coupon item layout, a ConstraintLayout root with three text views, a
 * Flow helper and a button, to typed fields. Both inflate overloads end in bind, which checks each
 * child in field order and throws, naming the first absent id. The binding is built only when all
 * five children are found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMemberDiscountCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoMsgTv;

  /**
   * A ConstraintLayout helper that positions the views it references. It is bound like any child
   * and is required, so a layout without it fails in bind.
   */
  @NonNull
  public final Flow leftFlow;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Required like the rest, so bind throws if the layout holds no view with this id.
   */
  @NonNull
  public final Button verityCouponBtn;

  private ItemMemberDiscountCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoMsgTv, @NonNull Flow leftFlow, @NonNull TextView titleTv,
      @NonNull TextView valueTv, @NonNull Button verityCouponBtn) {
    this.rootView = rootView;
    this.infoMsgTv = infoMsgTv;
    this.leftFlow = leftFlow;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
    this.verityCouponBtn = verityCouponBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDiscountCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDiscountCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent can supply layout params. It is added below only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_member_discount_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDiscountCouponLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // For example, if infoMsgTv and leftFlow exist but titleTv does not, id is R.id.titleTv at the
    // break and the message ends in id/titleTv. valueTv and verityCouponBtn are then never
    // checked.
    missingId: {
      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.leftFlow;
      Flow leftFlow = ViewBindings.findChildViewById(rootView, id);
      if (leftFlow == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.verityCouponBtn;
      Button verityCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (verityCouponBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException.
      return new ItemMemberDiscountCouponLayoutBinding((ConstraintLayout) rootView, infoMsgTv,
          leftFlow, titleTv, valueTv, verityCouponBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so any caller catching that type also catches a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
