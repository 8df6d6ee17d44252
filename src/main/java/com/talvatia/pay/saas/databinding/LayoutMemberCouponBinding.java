/*
 * Binds the layout_member_coupon layout, a RelativeLayout root with three TextViews, a
 * LinearLayout named couponLl and an ImageView named selectIv. inflate builds the view tree and
 * passes its root to bind. bind checks the five ids one after another in the order of the fields.
 * Only when all five are present does it call the private constructor, so no instance holds a null
 * view. Otherwise it throws with the resource name of the first id that was not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutMemberCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponLimitTv;

  @NonNull
  public final TextView couponLimitTxtTv;

  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleNameTv;

  private LayoutMemberCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponLimitTv, @NonNull TextView couponLimitTxtTv,
      @NonNull LinearLayout couponLl, @NonNull ImageView selectIv,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.couponLimitTv = couponLimitTv;
    this.couponLimitTxtTv = couponLimitTxtTv;
    this.couponLl = couponLl;
    this.selectIv = selectIv;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; a true attachToParent attaches through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_member_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberCouponBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported below.
    int id;
    // The order is couponLimitTv, couponLimitTxtTv, couponLl, selectIv, titleNameTv; for example,
    // with selectIv and titleNameTv both absent, the first three lookups pass and the message
    // names selectIv.
    missingId: {
      id = R.id.couponLimitTv;
      TextView couponLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitTv == null) {
        break missingId;
      }

      id = R.id.couponLimitTxtTv;
      TextView couponLimitTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitTxtTv == null) {
        break missingId;
      }

      id = R.id.couponLl;
      // The result is assigned to the declared type, so a view under this id that is not a
      // LinearLayout throws ClassCastException instead of returning null.
      LinearLayout couponLl = ViewBindings.findChildViewById(rootView, id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the arguments follow the constructor's parameter order,
      // which has three TextView slots, so swapping two of them would still compile.
      return new LayoutMemberCouponBinding((RelativeLayout) rootView, couponLimitTv,
          couponLimitTxtTv, couponLl, selectIv, titleNameTv);
    }
    // Resolves the last id tried, the one that was absent, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
