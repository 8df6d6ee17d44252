/*
 * Binds the views of the activity_oil_order_detail layout, whose root is a LinearLayout, to final
 * fields. inflate inflates the layout and passes the root to bind. bind looks up 17 required
 * children in a fixed order and builds the binding only if every one is present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityOilOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so the layout entry for R.id.backBtn must be a RelativeLayout, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final TextView gunNoTv;

  /**
   * Looked up under R.id.mid_view; the field name is that ID written in camel case.
   */
  @NonNull
  public final LinearLayout midView;

  @NonNull
  public final TextView oilVolumeTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTmTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView realCollectAmtTitleTv;

  @NonNull
  public final TextView realCollectAmtTv;

  @NonNull
  public final Button refundBtn;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final RelativeLayout topRl;

  private ActivityOilOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBtn, @NonNull LinearLayout bottomLy, @NonNull TextView disAmtTv,
      @NonNull TextView gunNoTv, @NonNull LinearLayout midView, @NonNull TextView oilVolumeTv,
      @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv, @NonNull TextView orderStatusTv,
      @NonNull TextView orderTmTv, @NonNull TextView payTypeTv, @NonNull TextView productNameTv,
      @NonNull TextView realCollectAmtTitleTv, @NonNull TextView realCollectAmtTv,
      @NonNull Button refundBtn, @NonNull TextView shopNameTv, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLy = bottomLy;
    this.disAmtTv = disAmtTv;
    this.gunNoTv = gunNoTv;
    this.midView = midView;
    this.oilVolumeTv = oilVolumeTv;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTmTv = orderTmTv;
    this.payTypeTv = payTypeTv;
    this.productNameTv = productNameTv;
    this.realCollectAmtTitleTv = realCollectAmtTitleTv;
    this.realCollectAmtTv = realCollectAmtTv;
    this.refundBtn = refundBtn;
    this.shopNameTv = shopNameTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no container LayoutParams and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can supply LayoutParams. Adding the view is
    // left to the attachToParent branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oil_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilOrderDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after break missingId it holds the failing ID. For
    // example, if backBtn, bottomLy and disAmtTv are found but gunNoTv is not, the message names
    // gunNoTv.
    int id;
    missingId: {
      id = R.id.backBtn;
      // Only the children of rootView are searched, so an ID that matches the root alone still
      // counts as missing.
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.gunNoTv;
      TextView gunNoTv = ViewBindings.findChildViewById(rootView, id);
      if (gunNoTv == null) {
        break missingId;
      }

      id = R.id.mid_view;
      LinearLayout midView = ViewBindings.findChildViewById(rootView, id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.oilVolumeTv;
      TextView oilVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (oilVolumeTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTmTv;
      TextView orderTmTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTmTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.realCollectAmtTitleTv;
      TextView realCollectAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (realCollectAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.realCollectAmtTv;
      TextView realCollectAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realCollectAmtTv == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      Button refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all 17 children are found; a root of another
      // type throws ClassCastException here.
      return new ActivityOilOrderDetailBinding((LinearLayout) rootView, backBtn, bottomLy,
          disAmtTv, gunNoTv, midView, oilVolumeTv, orderAmtTv, orderNoTv, orderStatusTv, orderTmTv,
          payTypeTv, productNameTv, realCollectAmtTitleTv, realCollectAmtTv, refundBtn, shopNameTv,
          topRl);
    }
    // Only the first missing ID is reported, because the block stops at the first null. A layout
    // that lacks several views reveals them one per failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
