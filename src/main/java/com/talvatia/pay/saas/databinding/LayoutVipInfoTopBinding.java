/*
 * Binds the member information header layout rooted at a RelativeLayout and holds thirteen child
 * views: six TextViews, two ImageViews, two FrameLayouts, two RelativeLayouts and one
 * LinearLayout. The inflate overloads create the view tree and delegate to bind. Bind resolves all
 * thirteen children in a fixed order and constructs the holder only when every one is present. The
 * fields are final and public, so callers work on the views directly while the set of references
 * never changes.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutVipInfoTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every child field, this is assigned once in the constructor from a lookup that bind has
   * already null-checked.
   */
  @NonNull
  public final TextView availableAmtTv;

  @NonNull
  public final TextView blanceTitleTv;

  @NonNull
  public final ImageView memberHeadIv;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView memberNameTv;

  /**
   * Exposed as a FrameLayout, not a generic View, so the layout must use that class, or a
   * subclass, under R.id.rechargeDetailFy.
   */
  @NonNull
  public final FrameLayout rechargeDetailFy;

  @NonNull
  public final RelativeLayout rightActionContainer;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final RelativeLayout topBlanceRl;

  @NonNull
  public final TextView topVipBlanceTv;

  @NonNull
  public final TextView topVipCardNoTv;

  @NonNull
  public final LinearLayout vipInfoLl;

  @NonNull
  public final FrameLayout writeFl;

  private LayoutVipInfoTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableAmtTv, @NonNull TextView blanceTitleTv,
      @NonNull ImageView memberHeadIv, @NonNull TextView memberLevelTv,
      @NonNull TextView memberNameTv, @NonNull FrameLayout rechargeDetailFy,
      @NonNull RelativeLayout rightActionContainer, @NonNull ImageView sexIv,
      @NonNull RelativeLayout topBlanceRl, @NonNull TextView topVipBlanceTv,
      @NonNull TextView topVipCardNoTv, @NonNull LinearLayout vipInfoLl,
      @NonNull FrameLayout writeFl) {
    this.rootView = rootView;
    this.availableAmtTv = availableAmtTv;
    this.blanceTitleTv = blanceTitleTv;
    this.memberHeadIv = memberHeadIv;
    this.memberLevelTv = memberLevelTv;
    this.memberNameTv = memberNameTv;
    this.rechargeDetailFy = rechargeDetailFy;
    this.rightActionContainer = rightActionContainer;
    this.sexIv = sexIv;
    this.topBlanceRl = topBlanceRl;
    this.topVipBlanceTv = topVipBlanceTv;
    this.topVipCardNoTv = topVipCardNoTv;
    this.vipInfoLl = vipInfoLl;
    this.writeFl = writeFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params; with attachToParent true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipInfoTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order. On the first null the block is left with id set to that
    // view's id, and later views are not searched. For example, a missing sexIv is reported even
    // if writeFl is also missing.
    missingId: {
      id = R.id.availableAmtTv;
      TextView availableAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (availableAmtTv == null) {
        break missingId;
      }

      id = R.id.blanceTitleTv;
      TextView blanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (blanceTitleTv == null) {
        break missingId;
      }

      id = R.id.memberHeadIv;
      ImageView memberHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (memberHeadIv == null) {
        break missingId;
      }

      id = R.id.memberLevelTv;
      TextView memberLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.rechargeDetailFy;
      // findChildViewById is generic, so its result is cast to FrameLayout at this assignment; a
      // different view class under this id throws ClassCastException here, not a missing-view
      // error.
      FrameLayout rechargeDetailFy = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailFy == null) {
        break missingId;
      }

      id = R.id.rightActionContainer;
      RelativeLayout rightActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightActionContainer == null) {
        break missingId;
      }

      id = R.id.sexIv;
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.topBlanceRl;
      RelativeLayout topBlanceRl = ViewBindings.findChildViewById(rootView, id);
      if (topBlanceRl == null) {
        break missingId;
      }

      id = R.id.topVipBlanceTv;
      TextView topVipBlanceTv = ViewBindings.findChildViewById(rootView, id);
      if (topVipBlanceTv == null) {
        break missingId;
      }

      id = R.id.topVipCardNoTv;
      TextView topVipCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (topVipCardNoTv == null) {
        break missingId;
      }

      id = R.id.vipInfoLl;
      LinearLayout vipInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLl == null) {
        break missingId;
      }

      id = R.id.writeFl;
      FrameLayout writeFl = ViewBindings.findChildViewById(rootView, id);
      if (writeFl == null) {
        break missingId;
      }

      // Every local here was null-checked above, so the non-null constructor parameters hold for
      // all thirteen views. Only the root cast can still fail, if the layout's root is not a
      // RelativeLayout.
      return new LayoutVipInfoTopBinding((RelativeLayout) rootView, availableAmtTv, blanceTitleTv,
          memberHeadIv, memberLevelTv, memberNameTv, rechargeDetailFy, rightActionContainer, sexIv,
          topBlanceRl, topVipBlanceTv, topVipCardNoTv, vipInfoLl, writeFl);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
