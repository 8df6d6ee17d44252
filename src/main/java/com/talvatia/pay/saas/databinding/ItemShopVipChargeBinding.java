/*
 * Wraps the item_shop_vip_charge layout, whose root is a CardView, and exposes fifteen child views
 * as typed final fields: eleven TextViews, two LinearLayouts, one RelativeLayout and one
 * ImageView. Both inflate overloads inflate the layout and pass the result to bind. Bind looks up
 * every child in a fixed order and either returns a fully populated instance through the private
 * constructor or throws, naming the first absent child. The fields are set once, so an instance
 * keeps the same views for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemShopVipChargeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as CardView because bind casts the
   * root view to that class.
   */
  @NonNull
  private final CardView rootView;

  // 充 值 金 额
  @NonNull
  public final TextView chargeAmtTv;

  // 充 值 后 余 额
  @NonNull
  public final TextView chargeBalanceTitleTv;

  @NonNull
  public final TextView chargeBalanceTv;

  @NonNull
  public final LinearLayout freeAmtLl;

  // 赠送充值金额
  @NonNull
  public final TextView freeAmtTv;

  /**
   * Looked up as a RelativeLayout, unlike freeAmtLl, so a view of another class under the
   * freePointLl ID makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final RelativeLayout freePointLl;

  @NonNull
  public final TextView freePointTitleTv;

  @NonNull
  public final TextView freePointTv;

  /**
   * Bound from the ID mid_view, which is spelled differently from this field, so look for mid_view
   * in the layout when changing it.
   */
  @NonNull
  public final LinearLayout midView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final TextView promoterNameTv;

  @NonNull
  public final TextView tmTv;

  // 充值会员
  @NonNull
  public final TextView vipNameTv;

  // 手机号
  @NonNull
  public final TextView vipPhoneTv;

  private ItemShopVipChargeBinding(@NonNull CardView rootView, @NonNull TextView chargeAmtTv,
      @NonNull TextView chargeBalanceTitleTv, @NonNull TextView chargeBalanceTv,
      @NonNull LinearLayout freeAmtLl, @NonNull TextView freeAmtTv,
      @NonNull RelativeLayout freePointLl, @NonNull TextView freePointTitleTv,
      @NonNull TextView freePointTv, @NonNull LinearLayout midView, @NonNull TextView orderNoTv,
      @NonNull ImageView payTypeIv, @NonNull TextView promoterNameTv, @NonNull TextView tmTv,
      @NonNull TextView vipNameTv, @NonNull TextView vipPhoneTv) {
    this.rootView = rootView;
    this.chargeAmtTv = chargeAmtTv;
    this.chargeBalanceTitleTv = chargeBalanceTitleTv;
    this.chargeBalanceTv = chargeBalanceTv;
    this.freeAmtLl = freeAmtLl;
    this.freeAmtTv = freeAmtTv;
    this.freePointLl = freePointLl;
    this.freePointTitleTv = freePointTitleTv;
    this.freePointTv = freePointTv;
    this.midView = midView;
    this.orderNoTv = orderNoTv;
    this.payTypeIv = payTypeIv;
    this.promoterNameTv = promoterNameTv;
    this.tmTv = tmTv;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopVipChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied here; the container the
    // caller later adds the view to sets its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopVipChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and only the explicit addView below joins it to
    // parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_vip_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopVipChargeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // With fifteen lookups, the reported ID is the first missing one in this order. If freeAmtLl
    // and payTypeIv are both absent, the message names freeAmtLl, and payTypeIv is reported only
    // after freeAmtLl is restored.
    missingId: {
      id = R.id.chargeAmtTv;
      TextView chargeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeAmtTv == null) {
        break missingId;
      }

      id = R.id.chargeBalanceTitleTv;
      TextView chargeBalanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeBalanceTitleTv == null) {
        break missingId;
      }

      id = R.id.chargeBalanceTv;
      TextView chargeBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeBalanceTv == null) {
        break missingId;
      }

      id = R.id.freeAmtLl;
      LinearLayout freeAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (freeAmtLl == null) {
        break missingId;
      }

      id = R.id.freeAmtTv;
      TextView freeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (freeAmtTv == null) {
        break missingId;
      }

      id = R.id.freePointLl;
      RelativeLayout freePointLl = ViewBindings.findChildViewById(rootView, id);
      if (freePointLl == null) {
        break missingId;
      }

      id = R.id.freePointTitleTv;
      TextView freePointTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (freePointTitleTv == null) {
        break missingId;
      }

      id = R.id.freePointTv;
      TextView freePointTv = ViewBindings.findChildViewById(rootView, id);
      if (freePointTv == null) {
        break missingId;
      }

      id = R.id.mid_view;
      LinearLayout midView = ViewBindings.findChildViewById(rootView, id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payTypeIv;
      ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIv == null) {
        break missingId;
      }

      id = R.id.promoterNameTv;
      TextView promoterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (promoterNameTv == null) {
        break missingId;
      }

      id = R.id.tmTv;
      TextView tmTv = ViewBindings.findChildViewById(rootView, id);
      if (tmTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The arguments follow the lookup order, and
      // the cast fails with ClassCastException if the root is not a CardView.
      return new ItemShopVipChargeBinding((CardView) rootView, chargeAmtTv, chargeBalanceTitleTv,
          chargeBalanceTv, freeAmtLl, freeAmtTv, freePointLl, freePointTitleTv, freePointTv,
          midView, orderNoTv, payTypeIv, promoterNameTv, tmTv, vipNameTv, vipPhoneTv);
    }
    // getResourceName gives the full name, such as package:id/vipPhoneTv, and throws
    // Resources.NotFoundException for an unknown ID. Every id here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
