/*
 * Wraps the coupon selection item layout in an object whose fields hold its check image, text
 * views and root, so callers look each view up once. Both inflate calls build the view tree and
 * pass it to bind. bind finds each child by ID in a fixed order and either returns a filled
 * binding or throws naming the first ID it could not find. The root is held twice, as the private
 * root and as the public rlCuspon field.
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

public final class ItemMemberDiscountCouponSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView infoMsgTv;

  @NonNull
  public final ConstraintLayout rlCuspon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private ItemMemberDiscountCouponSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIv, @NonNull TextView infoMsgTv, @NonNull ConstraintLayout rlCuspon,
      @NonNull TextView titleTv, @NonNull TextView typeTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.infoMsgTv = infoMsgTv;
    this.rlCuspon = rlCuspon;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDiscountCouponSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDiscountCouponSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so that its layout params apply, and the view is added
    // below only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_discount_coupon_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDiscountCouponSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break out of this block tells the code after it which view
    // was missing.
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      // rlCuspon is the root itself, not a child, so it needs no null check; a root of another
      // type fails this cast.
      ConstraintLayout rlCuspon = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemMemberDiscountCouponSelectLayoutBinding((ConstraintLayout) rootView, checkIv,
          infoMsgTv, rlCuspon, titleTv, typeTv, valueTv);
    }
    // For example, if checkIv is found but infoMsgTv is not, id still holds R.id.infoMsgTv and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
