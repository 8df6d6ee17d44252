/*
 * Binds the item_product_coupon_layout layout to typed fields: a ConstraintLayout root with a
 * CheckBox and six TextViews. inflate builds the tree and passes the root to bind. bind looks up
 * all seven children by id in a fixed order and builds the holder only when every one is found.
 * Callers then read these fields directly; a layout missing any of the views makes bind throw with
 * the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemProductCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productInfoTv;

  private ItemProductCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTv, @NonNull CheckBox checkbox, @NonNull TextView countTv,
      @NonNull TextView couponTv, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull TextView productInfoTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.checkbox = checkbox;
    this.countTv = countTv;
    this.couponTv = couponTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.productInfoTv = productInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent given and attach false, the inflater creates the root's layout params from
    // the parent without adding it; attachToParent true then requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.item_product_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionTv, checkbox, countTv, couponTv, nameTv, priceTv,
    // productInfoTv, and the first null leaves the block.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The result is typed as CheckBox, so a view of a different class under this id would fail
      // with a class cast error.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoTv;
      TextView productInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast additionally requires a
      // ConstraintLayout root.
      return new ItemProductCouponLayoutBinding((ConstraintLayout) rootView, actionTv, checkbox,
          countTv, couponTv, nameTv, priceTv, productInfoTv);
    }
    // If the first six views are found but productInfoTv is missing, id still holds
    // productInfoTv's id, and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
