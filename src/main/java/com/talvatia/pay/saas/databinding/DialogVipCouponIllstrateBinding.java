/*
 * Binds the dialog_vip_coupon_illstrate layout, a LinearLayout root whose required children are
 * fourteen TextViews and one RelativeLayout, all exposed as public final fields. Either inflate
 * overload builds the tree and hands it to bind. bind looks up the ids in declaration order and
 * passes them to the private constructor. It throws a NullPointerException naming the first absent
 * id, so a returned binding has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances come only from bind, as the constructor is private.
 */
public final class DialogVipCouponIllstrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView disNumTv;

  @NonNull
  public final TextView disNumTvStr;

  @NonNull
  public final TextView endDateTitleTv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView feeRuler;

  @NonNull
  public final TextView feeRulerStr;

  @NonNull
  public final TextView noticeDateTv;

  /**
   * scl is the only child typed RelativeLayout; a view with that id of another class makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout scl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvIKonw;

  @NonNull
  public final TextView useTimeTitleTv;

  @NonNull
  public final TextView useTimeTv;

  @NonNull
  public final TextView useWeekTitleTv;

  @NonNull
  public final TextView useWeekTv;

  /**
   * Fourteen of the fifteen view parameters are TextViews, so the compiler cannot catch a
   * reordering; the call in bind must follow this exact order.
   */
  private DialogVipCouponIllstrateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponNameTv, @NonNull TextView disNumTv, @NonNull TextView disNumTvStr,
      @NonNull TextView endDateTitleTv, @NonNull TextView endDateTv, @NonNull TextView feeRuler,
      @NonNull TextView feeRulerStr, @NonNull TextView noticeDateTv, @NonNull RelativeLayout scl,
      @NonNull TextView titleTv, @NonNull TextView tvIKonw, @NonNull TextView useTimeTitleTv,
      @NonNull TextView useTimeTv, @NonNull TextView useWeekTitleTv, @NonNull TextView useWeekTv) {
    this.rootView = rootView;
    this.couponNameTv = couponNameTv;
    this.disNumTv = disNumTv;
    this.disNumTvStr = disNumTvStr;
    this.endDateTitleTv = endDateTitleTv;
    this.endDateTv = endDateTv;
    this.feeRuler = feeRuler;
    this.feeRulerStr = feeRulerStr;
    this.noticeDateTv = noticeDateTv;
    this.scl = scl;
    this.titleTv = titleTv;
    this.tvIKonw = tvIKonw;
    this.useTimeTitleTv = useTimeTitleTv;
    this.useTimeTv = useTimeTv;
    this.useWeekTitleTv = useWeekTitleTv;
    this.useWeekTv = useWeekTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponIllstrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponIllstrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view keeps the layout root as the returned
    // view; with a null parent and attachToParent true, addView would fail.
    View root = inflater.inflate(R.layout.dialog_vip_coupon_illstrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast is applied only in the final constructor call, after
   * every lookup has passed.
   */
  @NonNull
  public static DialogVipCouponIllstrateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // throw with id still set.
    missingId: {
      id = R.id.couponNameTv;
      // The generic lookup takes its type from this variable, so a view with this id of another
      // class throws ClassCastException here instead of the missing-view error.
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.disNumTv;
      TextView disNumTv = ViewBindings.findChildViewById(rootView, id);
      if (disNumTv == null) {
        break missingId;
      }

      id = R.id.disNumTvStr;
      TextView disNumTvStr = ViewBindings.findChildViewById(rootView, id);
      if (disNumTvStr == null) {
        break missingId;
      }

      id = R.id.endDateTitleTv;
      TextView endDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitleTv == null) {
        break missingId;
      }

      id = R.id.endDateTv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.feeRuler;
      TextView feeRuler = ViewBindings.findChildViewById(rootView, id);
      if (feeRuler == null) {
        break missingId;
      }

      id = R.id.feeRulerStr;
      TextView feeRulerStr = ViewBindings.findChildViewById(rootView, id);
      if (feeRulerStr == null) {
        break missingId;
      }

      id = R.id.noticeDateTv;
      TextView noticeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDateTv == null) {
        break missingId;
      }

      id = R.id.scl;
      RelativeLayout scl = ViewBindings.findChildViewById(rootView, id);
      if (scl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_i_konw;
      TextView tvIKonw = ViewBindings.findChildViewById(rootView, id);
      if (tvIKonw == null) {
        break missingId;
      }

      id = R.id.useTimeTitleTv;
      TextView useTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.useTimeTv;
      TextView useTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTv == null) {
        break missingId;
      }

      id = R.id.useWeekTitleTv;
      TextView useWeekTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useWeekTitleTv == null) {
        break missingId;
      }

      id = R.id.useWeekTv;
      TextView useWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (useWeekTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new DialogVipCouponIllstrateBinding((LinearLayout) rootView, couponNameTv, disNumTv,
          disNumTvStr, endDateTitleTv, endDateTv, feeRuler, feeRulerStr, noticeDateTv, scl, titleTv,
          tvIKonw, useTimeTitleTv, useTimeTv, useWeekTitleTv, useWeekTv);
    }
    // If every view up to useWeekTitleTv is found but useWeekTv is absent, id still holds
    // useWeekTv's id, so the message ends in id/useWeekTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
