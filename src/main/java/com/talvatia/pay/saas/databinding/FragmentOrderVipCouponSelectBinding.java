/*
 * Binds the fragment_order_vip_coupon_select layout, a ConstraintLayout root, to ten typed
 * children: a TitleBarView, a ListView, a NoDataView, a RadioGroup with two RadioButtons, three
 * TextViews and a LinearLayout. The lookups happen in bind, which is reached from either inflate
 * overload or called directly on an inflated view. A binding is returned only if all ten children
 * are found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Use the {@link FragmentOrderVipCouponSelectBinding#inflate} static method to create an
 * instance of this class.
 */
public final class FragmentOrderVipCouponSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final ListView couponListView;

  @NonNull
  public final RadioGroup couponRg;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView disAmtTv;

  /**
   * Looked up by the id include_title_bar_layout, not by an id matching the field name, so that is
   * the id the layout must keep.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noCouponDataView;

  /**
   * A TextView field; like the others, its type must match the view class declared in the layout,
   * or be a supertype of it.
   */
  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final RadioButton useCouponRb;

  @NonNull
  public final RadioButton useNotCouponRb;

  /**
   * Private; bind is its only caller, so every field is set to a found, non-null view.
   */
  private FragmentOrderVipCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull ListView couponListView,
      @NonNull RadioGroup couponRg, @NonNull TextView couponTv, @NonNull TextView disAmtTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noCouponDataView,
      @NonNull TextView sumbitBtn, @NonNull RadioButton useCouponRb,
      @NonNull RadioButton useNotCouponRb) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.couponListView = couponListView;
    this.couponRg = couponRg;
    this.couponTv = couponTv;
    this.disAmtTv = disAmtTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noCouponDataView = noCouponDataView;
    this.sumbitBtn = sumbitBtn;
    this.useCouponRb = useCouponRb;
    this.useNotCouponRb = useNotCouponRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return parent, and bind must
    // start from the layout root.
    View root = inflater.inflate(R.layout.fragment_order_vip_coupon_select, parent, false);
    // Requires parent to be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderVipCouponSelectBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to the shared error path below with id naming the
    // view that failed; order matters, e.g. with couponRg and sumbitBtn both missing, couponRg is
    // reported.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.couponRg;
      RadioGroup couponRg = ViewBindings.findChildViewById(rootView, id);
      if (couponRg == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noCouponDataView;
      NoDataView noCouponDataView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponDataView == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.useCouponRb;
      RadioButton useCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (useCouponRb == null) {
        break missingId;
      }

      id = R.id.useNotCouponRb;
      RadioButton useNotCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (useNotCouponRb == null) {
        break missingId;
      }

      // ClassCastException here if the root passed to bind is not a ConstraintLayout.
      return new FragmentOrderVipCouponSelectBinding((ConstraintLayout) rootView, bottomLy,
          couponListView, couponRg, couponTv, disAmtTv, includeTitleBarLayout, noCouponDataView,
          sumbitBtn, useCouponRb, useNotCouponRb);
    }
    // The failure surfaces as a NullPointerException carrying the resource name rather than a null
    // return, so callers never hold a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
