/*
 * Exposes the item_gift_pack layout through seventeen typed view references under a
 * ConstraintLayout root. The references include a count editor with add and remove images, price
 * and count text views, coupon info views, a selection image and a plain view. bind resolves every
 * one of the seventeen ids in declaration order and constructs the holder only when all are
 * present. The inflate overloads inflate the layout and route through bind, so either entry point
 * yields a fully populated binding or an exception. References are final and set once in the
 * constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemGiftPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView although the name ends in Tv, because bind looks it up as ImageView. The
   * same holds for removeCountTv.
   */
  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final LinearLayout changeCountLl;

  /**
   * The only editable field in the layout, bound as EditText.
   */
  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout couponInfoLl;

  @NonNull
  public final TextView couponInfoTv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView originPriceTitleTv;

  @NonNull
  public final TextView pkgCountTv;

  @NonNull
  public final TextView pkgTotalCountTv;

  @NonNull
  public final TextView prePersonLimitTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView realAmtTv;

  @NonNull
  public final ImageView removeCountTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView shopRelateTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as plain View, so the child with this id may be any view class without a cast failing.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemGiftPackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addCountTv,
      @NonNull LinearLayout changeCountLl, @NonNull EditText countEt,
      @NonNull LinearLayout couponInfoLl, @NonNull TextView couponInfoTv,
      @NonNull LinearLayout leftLayout, @NonNull TextView originPriceTitleTv,
      @NonNull TextView pkgCountTv, @NonNull TextView pkgTotalCountTv,
      @NonNull TextView prePersonLimitTv, @NonNull TextView priceTv, @NonNull TextView realAmtTv,
      @NonNull ImageView removeCountTv, @NonNull ImageView selectIv, @NonNull TextView shopRelateTv,
      @NonNull TextView titleTv, @NonNull View view) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.changeCountLl = changeCountLl;
    this.countEt = countEt;
    this.couponInfoLl = couponInfoLl;
    this.couponInfoTv = couponInfoTv;
    this.leftLayout = leftLayout;
    this.originPriceTitleTv = originPriceTitleTv;
    this.pkgCountTv = pkgCountTv;
    this.pkgTotalCountTv = pkgTotalCountTv;
    this.prePersonLimitTv = prePersonLimitTv;
    this.priceTv = priceTv;
    this.realAmtTv = realAmtTv;
    this.removeCountTv = removeCountTv;
    this.selectIv = selectIv;
    this.shopRelateTv = shopRelateTv;
    this.titleTv = titleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params. If attachToParent
    // is true, the root is added afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Seventeen lookups run in the order addCountTv through view. For example, if priceTv and
    // titleTv were both absent, the first ten lookups succeed, the eleventh fails, and the
    // exception names priceTv without checking titleTv.
    missingId: {
      id = R.id.addCountTv;
      // findChildViewById returns the result as the declared local type. A child of another class
      // with this id would fail its cast rather than return null.
      ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.changeCountLl;
      LinearLayout changeCountLl = ViewBindings.findChildViewById(rootView, id);
      if (changeCountLl == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.couponInfoLl;
      LinearLayout couponInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoLl == null) {
        break missingId;
      }

      id = R.id.couponInfoTv;
      TextView couponInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoTv == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.originPriceTitleTv;
      TextView originPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.pkgCountTv;
      TextView pkgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgCountTv == null) {
        break missingId;
      }

      id = R.id.pkgTotalCountTv;
      TextView pkgTotalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgTotalCountTv == null) {
        break missingId;
      }

      id = R.id.prePersonLimitTv;
      TextView prePersonLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (prePersonLimitTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      ImageView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.shopRelateTv;
      TextView shopRelateTv = ViewBindings.findChildViewById(rootView, id);
      if (shopRelateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view type passes this check, since the local is only View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out. A ClassCastException is thrown
      // if the top element is not a ConstraintLayout.
      return new ItemGiftPackBinding((ConstraintLayout) rootView, addCountTv, changeCountLl,
          countEt, couponInfoLl, couponInfoTv, leftLayout, originPriceTitleTv, pkgCountTv,
          pkgTotalCountTv, prePersonLimitTv, priceTv, realAmtTv, removeCountTv, selectIv,
          shopRelateTv, titleTv, view);
    }
    // The message names exactly one id, the first that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
