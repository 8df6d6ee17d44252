/*
 * Binds the item_vip_coupon_title layout, a LinearLayout with one TextView child, to the field
 * couponTitleTv. Either inflate method builds the view and ends in bind, which looks up the child
 * by id and throws if it is absent, so every instance carries a non-null title view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemVipCouponTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponTitleTv;

  private ItemVipCouponTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponTitleTv) {
    this.rootView = rootView;
    this.couponTitleTv = couponTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCouponTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCouponTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached only by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_coupon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCouponTitleBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // Only couponTitleTv is looked up, so a failed lookup always reports that id; the lookup
    // searches below the root, and a root of a type other than LinearLayout fails the cast below
    // with ClassCastException.
    missingId: {
      id = R.id.couponTitleTv;
      TextView couponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTv == null) {
        break missingId;
      }

      return new ItemVipCouponTitleBinding((LinearLayout) rootView, couponTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
