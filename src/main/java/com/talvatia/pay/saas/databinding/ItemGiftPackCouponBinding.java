/*
 * Binds the item_gift_pack_coupon layout: a ConstraintLayout root with six text views and one
 * image view. The inflate overloads create the hierarchy and hand its root to bind. bind checks
 * each of the seven ids in field order, builds the holder once all are found, and otherwise throws
 * naming the first missing id. Fields are assigned once by the private constructor and are not
 * reassigned.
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

public final class ItemGiftPackCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView countTv;

  /**
   * Declared as ImageView despite the Tv suffix, matching the type used for its lookup in bind.
   */
  @NonNull
  public final ImageView couponIllstrateTv;

  @NonNull
  public final TextView couponTypeTv;

  /**
   * The cusponName and cusponTxt fields use the same spelling as their resource ids in bind.
   */
  @NonNull
  public final TextView cusponName;

  @NonNull
  public final TextView cusponTxt;

  @NonNull
  public final TextView maxDiscountTv;

  private ItemGiftPackCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView countTv, @NonNull ImageView couponIllstrateTv,
      @NonNull TextView couponTypeTv, @NonNull TextView cusponName, @NonNull TextView cusponTxt,
      @NonNull TextView maxDiscountTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.countTv = countTv;
    this.couponIllstrateTv = couponIllstrateTv;
    this.couponTypeTv = couponTypeTv;
    this.cusponName = cusponName;
    this.cusponTxt = cusponTxt;
    this.maxDiscountTv = maxDiscountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPackCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPackCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachToRoot stays false. A requested attach
    // is done through addView, so it also needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_pack_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPackCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each check updates id first, so when a break happens id points at the failing view. For
    // example, if maxDiscountTv alone is missing, six lookups succeed, the seventh breaks, and the
    // message names maxDiscountTv.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.couponIllstrateTv;
      ImageView couponIllstrateTv = ViewBindings.findChildViewById(rootView, id);
      if (couponIllstrateTv == null) {
        break missingId;
      }

      id = R.id.couponTypeTv;
      TextView couponTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeTv == null) {
        break missingId;
      }

      id = R.id.cusponName;
      TextView cusponName = ViewBindings.findChildViewById(rootView, id);
      if (cusponName == null) {
        break missingId;
      }

      id = R.id.cusponTxt;
      TextView cusponTxt = ViewBindings.findChildViewById(rootView, id);
      if (cusponTxt == null) {
        break missingId;
      }

      id = R.id.maxDiscountTv;
      TextView maxDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountTv == null) {
        break missingId;
      }

      // Requires the top element to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ItemGiftPackCouponBinding((ConstraintLayout) rootView, amountTv, countTv,
          couponIllstrateTv, couponTypeTv, cusponName, cusponTxt, maxDiscountTv);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
