/*
 * Binds the VIP coupon item layout, a ConstraintLayout root, to its child views. bind walks the
 * ids in order and throws on the first required child that is absent, but it never checks
 * canCombinationUseView. The rlCuspon field is the root itself rather than a child, so it and
 * getRoot refer to one view.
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

public final class ItemLayoutVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null after bind, so callers must check it before use.
   */
  @Nullable
  public final View canCombinationUseView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView infoMsgTv;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rlCuspon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView usableTv;

  @NonNull
  public final TextView valueTv;

  private ItemLayoutVipCouponBinding(@NonNull ConstraintLayout rootView,
      @Nullable View canCombinationUseView, @NonNull ImageView checkIv,
      @NonNull TextView infoMsgTv, @NonNull ConstraintLayout rlCuspon, @NonNull TextView titleTv,
      @NonNull TextView typeTv, @NonNull TextView usableTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.canCombinationUseView = canCombinationUseView;
    this.checkIv = checkIv;
    this.infoMsgTv = infoMsgTv;
    this.rlCuspon = rlCuspon;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
    this.usableTv = usableTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the view is added to parent below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_layout_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutVipCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      View canCombinationUseView = ViewBindings.findChildViewById(rootView,
          R.id.canCombinationUseView);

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

      // Taken from the root without a lookup, so it can never be missing. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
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

      id = R.id.usableTv;
      TextView usableTv = ViewBindings.findChildViewById(rootView, id);
      if (usableTv == null) {
        break missingId;
      }

      // This is the last required check. If only valueTv is absent, every earlier lookup has
      // passed, id is R.id.valueTv, and the message ends in id/valueTv.
      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemLayoutVipCouponBinding((ConstraintLayout) rootView, canCombinationUseView,
          checkIv, infoMsgTv, rlCuspon, titleTv, typeTv, usableTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
