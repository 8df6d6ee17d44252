/*
 * Binds the view_coupon_layout views into an existing parent. inflate adds the layout's contents
 * into the given parent, then bind looks up seven child views by id inside that parent and stores
 * them as public fields. The parent itself becomes the root, so getRoot returns the container
 * passed in, not a view the layout created.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponRoundView;

public final class ViewCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amtTitleTv;

  @NonNull
  public final CouponRoundView couponRoundView;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final TextView faceAmtTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  private ViewCouponLayoutBinding(@NonNull View rootView, @NonNull TextView amtTitleTv,
      @NonNull CouponRoundView couponRoundView, @NonNull TextView errorMsgTv,
      @NonNull TextView faceAmtTv, @NonNull LinearLayout infoLayout, @NonNull ImageView logoIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amtTitleTv = amtTitleTv;
    this.couponRoundView = couponRoundView;
    this.errorMsgTv = errorMsgTv;
    this.faceAmtTv = faceAmtTv;
    this.infoLayout = infoLayout;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it. Without one there
    // would be no root to bind, so null fails here with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the new views to parent, and
    // the lookups below run against parent.
    inflater.inflate(R.layout.view_coupon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first view not found. break leaves the block with
    // id still holding that view's id, which skips the constructor.
    missingId: {
      id = R.id.amtTitleTv;
      TextView amtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTitleTv == null) {
        break missingId;
      }

      id = R.id.couponRoundView;
      CouponRoundView couponRoundView = ViewBindings.findChildViewById(rootView, id);
      if (couponRoundView == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      id = R.id.faceAmtTv;
      TextView faceAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (faceAmtTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ViewCouponLayoutBinding(rootView, amtTitleTv, couponRoundView, errorMsgTv,
          faceAmtTv, infoLayout, logoIv, nameTv);
    }
    // For example, if faceAmtTv is absent, id is R.id.faceAmtTv and the message ends with its full
    // resource name in "package:id/faceAmtTv" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
