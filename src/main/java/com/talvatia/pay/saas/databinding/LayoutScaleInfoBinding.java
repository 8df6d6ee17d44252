/*
 * Keeps typed references to fourteen views of one inflated layout, so callers can work with them
 * without lookups. Both inflate overloads end in bind, which resolves views by id in a fixed order
 * and throws on the first one that is absent. A constructed instance therefore holds every view.
 * The root is exposed twice, through getRoot and through scaleInfoRoot, and both refer to the same
 * object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutScaleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn_ ids are bound as TextView, so the layout may use TextView or any subclass such as
   * Button for them. Any other class fails the implicit cast when bind assigns the findViewById
   * result.
   */
  @NonNull
  public final TextView btnScaleClearTare;

  @NonNull
  public final TextView btnScaleNumbTare;

  @NonNull
  public final TextView btnScaleTare;

  @NonNull
  public final TextView btnScaleZero;

  @NonNull
  public final ImageView ivScaleNet;

  @NonNull
  public final ImageView ivScaleOverMax;

  @NonNull
  public final ImageView ivScaleStable;

  @NonNull
  public final ImageView ivScaleZero;

  @NonNull
  public final LinearLayout llScalePnet;

  /**
   * Refers to the same object as rootView. It is taken from the root itself rather than looked up
   * by id, so it can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout scaleInfoRoot;

  @NonNull
  public final TextView tvScaleNet;

  @NonNull
  public final TextView tvScaleNetDescribe;

  @NonNull
  public final TextView tvScaleOverMax;

  @NonNull
  public final TextView tvScalePnet;

  /**
   * Fourteen view arguments follow the root, and many of them share a type, so swapped arguments
   * in bind would still compile but would bind the wrong views.
   */
  private LayoutScaleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnScaleClearTare, @NonNull TextView btnScaleNumbTare,
      @NonNull TextView btnScaleTare, @NonNull TextView btnScaleZero, @NonNull ImageView ivScaleNet,
      @NonNull ImageView ivScaleOverMax, @NonNull ImageView ivScaleStable,
      @NonNull ImageView ivScaleZero, @NonNull LinearLayout llScalePnet,
      @NonNull LinearLayout scaleInfoRoot, @NonNull TextView tvScaleNet,
      @NonNull TextView tvScaleNetDescribe, @NonNull TextView tvScaleOverMax,
      @NonNull TextView tvScalePnet) {
    this.rootView = rootView;
    this.btnScaleClearTare = btnScaleClearTare;
    this.btnScaleNumbTare = btnScaleNumbTare;
    this.btnScaleTare = btnScaleTare;
    this.btnScaleZero = btnScaleZero;
    this.ivScaleNet = ivScaleNet;
    this.ivScaleOverMax = ivScaleOverMax;
    this.ivScaleStable = ivScaleStable;
    this.ivScaleZero = ivScaleZero;
    this.llScalePnet = llScalePnet;
    this.scaleInfoRoot = scaleInfoRoot;
    this.tvScaleNet = tvScaleNet;
    this.tvScaleNetDescribe = tvScaleNetDescribe;
    this.tvScaleOverMax = tvScaleOverMax;
    this.tvScalePnet = tvScalePnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes give no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root rather
    // than parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_scale_info, parent, false);
    if (attachToParent) {
      // attachToParent=true with a null parent throws NullPointerException here, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScaleInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported in the exception below.
    int id;
    // id lives outside the block, so after any break it still names the lookup that failed.
    missingId: {
      id = R.id.btn_scale_clear_tare;
      TextView btnScaleClearTare = rootView.findViewById(id);
      if (btnScaleClearTare == null) {
        break missingId;
      }

      id = R.id.btn_scale_numb_tare;
      TextView btnScaleNumbTare = rootView.findViewById(id);
      if (btnScaleNumbTare == null) {
        break missingId;
      }

      id = R.id.btn_scale_tare;
      TextView btnScaleTare = rootView.findViewById(id);
      if (btnScaleTare == null) {
        break missingId;
      }

      id = R.id.btn_scale_zero;
      TextView btnScaleZero = rootView.findViewById(id);
      if (btnScaleZero == null) {
        break missingId;
      }

      id = R.id.iv_scale_net;
      ImageView ivScaleNet = rootView.findViewById(id);
      if (ivScaleNet == null) {
        break missingId;
      }

      id = R.id.iv_scale_over_max;
      ImageView ivScaleOverMax = rootView.findViewById(id);
      if (ivScaleOverMax == null) {
        break missingId;
      }

      id = R.id.iv_scale_stable;
      ImageView ivScaleStable = rootView.findViewById(id);
      if (ivScaleStable == null) {
        break missingId;
      }

      id = R.id.iv_scale_zero;
      ImageView ivScaleZero = rootView.findViewById(id);
      if (ivScaleZero == null) {
        break missingId;
      }

      id = R.id.ll_scale_pnet;
      LinearLayout llScalePnet = rootView.findViewById(id);
      if (llScalePnet == null) {
        break missingId;
      }

      // The cast happens partway through the sequence. A root that is not a LinearLayout throws
      // ClassCastException here, before tv_scale_net and the later views are checked. A layout
      // with both a wrong root type and a missing later view therefore reports the cast failure.
      LinearLayout scaleInfoRoot = (LinearLayout) rootView;

      id = R.id.tv_scale_net;
      TextView tvScaleNet = rootView.findViewById(id);
      if (tvScaleNet == null) {
        break missingId;
      }

      id = R.id.tv_scale_net_describe;
      TextView tvScaleNetDescribe = rootView.findViewById(id);
      if (tvScaleNetDescribe == null) {
        break missingId;
      }

      id = R.id.tv_scale_over_max;
      TextView tvScaleOverMax = rootView.findViewById(id);
      if (tvScaleOverMax == null) {
        break missingId;
      }

      id = R.id.tv_scale_pnet;
      TextView tvScalePnet = rootView.findViewById(id);
      if (tvScalePnet == null) {
        break missingId;
      }

      // This cast repeats the one already made for scaleInfoRoot, so it cannot fail once that line
      // has passed.
      return new LayoutScaleInfoBinding((LinearLayout) rootView, btnScaleClearTare, btnScaleNumbTare,
          btnScaleTare, btnScaleZero, ivScaleNet, ivScaleOverMax, ivScaleStable, ivScaleZero,
          llScalePnet, scaleInfoRoot, tvScaleNet, tvScaleNetDescribe, tvScaleOverMax, tvScalePnet);
    }
    // The entry part of the name is the snake_case layout id, for example iv_scale_stable, not the
    // camelCase field ivScaleStable. Match the message against the layout file, not against this
    // class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
