/*
 * Binds the views of dialog_order_new_coupon_info_layout, whose root is a ConstraintLayout, to
 * typed final fields. Both inflate overloads create the tree and delegate to bind. bind resolves
 * each child id in turn, throws on the first one absent, and otherwise builds the binding through
 * the private constructor, so a returned binding has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponView;

public final class DialogOrderNewCouponInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  /**
   * Held as plain View, so any view class under this id passes bind's lookup, and only View
   * methods are available without a cast; removeView is typed the same way.
   */
  @NonNull
  public final View addView;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final LinearLayout couponLayout;

  /**
   * bind only accepts a CouponView or subclass under this id; any other class makes its lookup
   * fail with ClassCastException.
   */
  @NonNull
  public final CouponView couponView;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView infoMsgTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final View removeView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after checking every argument against null; the root is kept apart from
   * the children so getRoot can return it as a ConstraintLayout.
   */
  private DialogOrderNewCouponInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCountTv, @NonNull View addView, @NonNull TextView buyCountTv,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout countLayout,
      @NonNull LinearLayout couponLayout, @NonNull CouponView couponView,
      @NonNull TextView disAmtTv, @NonNull LinearLayout headerView, @NonNull TextView infoMsgTv,
      @NonNull TextView removeCountTv, @NonNull View removeView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addView = addView;
    this.buyCountTv = buyCountTv;
    this.contentLayout = contentLayout;
    this.countLayout = countLayout;
    this.couponLayout = couponLayout;
    this.couponView = couponView;
    this.disAmtTv = disAmtTv;
    this.headerView = headerView;
    this.infoMsgTv = infoMsgTv;
    this.removeCountTv = removeCountTv;
    this.removeView = removeView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderNewCouponInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes are not turned into LayoutParams, and the
    // caller must place the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderNewCouponInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind, while a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_order_new_coupon_info_layout, parent, false);
    // A true flag with a null parent throws NullPointerException here, because addView is called
    // on parent unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderNewCouponInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks the view up and breaks if it is null. If addCountTv and addView are
    // found but buyCountTv is not, id still holds R.id.buyCountTv when control leaves the block.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addView;
      // Declared as View, so no cast can fail here; only an absent view can stop bind at this
      // step.
      View addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countLayout;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeView;
      View removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogOrderNewCouponInfoLayoutBinding((ConstraintLayout) rootView, addCountTv,
          addView, buyCountTv, contentLayout, countLayout, couponLayout, couponView, disAmtTv,
          headerView, infoMsgTv, removeCountTv, removeView, titleTv);
    }
    // Turns the id of the first view that was not found into its resource name, of the form
    // package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
