/*
 * Binds the fragment_order_vip_select_coupon layout, a ConstraintLayout root, to eight children:
 * an ImageView, a LinearLayout, a plain View, a SelectCouponsView and four TextViews. Either
 * inflate overload or a direct bind call produces the instance, and bind stops at the first id it
 * cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.vip.SelectCouponsView;

/**
 * Use the {@link FragmentOrderVipSelectCouponBinding#inflate} static method to create an
 * instance of this class.
 */
public final class FragmentOrderVipSelectCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id back_iv, so the field name and the layout id differ in form.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView discountAmtTv;

  /**
   * Typed only as View, so any view class with the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView realAmtTv;

  /**
   * The layout must declare SelectCouponsView or a subclass at selectCouponView, otherwise the
   * typed lookup fails with ClassCastException.
   */
  @NonNull
  public final SelectCouponsView selectCouponView;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentOrderVipSelectCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout bottomLy, @NonNull TextView discountAmtTv,
      @NonNull View line, @NonNull TextView realAmtTv,
      @NonNull SelectCouponsView selectCouponView, @NonNull TextView sumbitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomLy = bottomLy;
    this.discountAmtTv = discountAmtTv;
    this.line = line;
    this.realAmtTv = realAmtTv;
    this.selectCouponView = selectCouponView;
    this.sumbitBtn = sumbitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderVipSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderVipSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater because an attaching inflate returns parent, not the
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_order_vip_select_coupon, parent, false);
    // parent must be non-null if this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderVipSelectCouponBinding bind(@NonNull View rootView) {
    int id;
    // The eight checks run in field order, each breaking out with id set to the view it failed on;
    // a layout without realAmtTv ends after five lookups and names realAmtTv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.selectCouponView;
      SelectCouponsView selectCouponView = ViewBindings.findChildViewById(rootView, id);
      if (selectCouponView == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentOrderVipSelectCouponBinding((ConstraintLayout) rootView, backIv, bottomLy,
          discountAmtTv, line, realAmtTv, selectCouponView, sumbitBtn, titleTv);
    }
    // Turns the stored id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
