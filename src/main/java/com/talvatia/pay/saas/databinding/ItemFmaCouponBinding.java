/*
 * Holds the views of the item_fma_coupon layout, whose top element is a RelativeLayout with text
 * views, an image, a frame and a button-like text view. bind finds seven children by id and reuses
 * the root itself as rlCuspon, then passes all of them to the private constructor. inflate creates
 * the hierarchy and delegates to bind, so both paths share the same checks. The first child id
 * that cannot be found ends binding with an exception that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemFmaCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponDateTv;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponTxt;

  @NonNull
  public final TextView couponTypeTv;

  @NonNull
  public final ImageView noUseIv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * Same object as rootView: bind assigns the root cast to RelativeLayout, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout rlCuspon;

  @NonNull
  public final TextView verifyBtn;

  private ItemFmaCouponBinding(@NonNull RelativeLayout rootView, @NonNull TextView couponDateTv,
      @NonNull TextView couponNameTv, @NonNull TextView couponTxt, @NonNull TextView couponTypeTv,
      @NonNull ImageView noUseIv, @NonNull FrameLayout rightFy, @NonNull RelativeLayout rlCuspon,
      @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.couponDateTv = couponDateTv;
    this.couponNameTv = couponNameTv;
    this.couponTxt = couponTxt;
    this.couponTypeTv = couponTypeTv;
    this.noUseIv = noUseIv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmaCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmaCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply. A true attachToParent relies
    // on a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fma_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmaCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Seven lookups run in field order, couponDateTv first and verifyBtn last. A break leaves id
    // at the failing view, and any lookups after it are skipped.
    missingId: {
      id = R.id.couponDateTv;
      TextView couponDateTv = ViewBindings.findChildViewById(rootView, id);
      if (couponDateTv == null) {
        break missingId;
      }

      id = R.id.couponNameTv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.couponTxt;
      TextView couponTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponTxt == null) {
        break missingId;
      }

      id = R.id.couponTypeTv;
      TextView couponTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeTv == null) {
        break missingId;
      }

      id = R.id.noUseIv;
      ImageView noUseIv = ViewBindings.findChildViewById(rootView, id);
      if (noUseIv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
      if (rightFy == null) {
        break missingId;
      }

      // No lookup is done for this one, because the root carries this role.
      // ViewBindings.findChildViewById searches the root's children, so it would not match the
      // root itself.
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      id = R.id.verifyBtn;
      TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // rootView and rlCuspon are passed as the same RelativeLayout instance.
      return new ItemFmaCouponBinding((RelativeLayout) rootView, couponDateTv, couponNameTv,
          couponTxt, couponTypeTv, noUseIv, rightFy, rlCuspon, verifyBtn);
    }
    // id is always the first child that returned null, turned into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
