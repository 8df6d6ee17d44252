/*
 * Binds the layout_member_dis_info layout, a RelativeLayout root with twenty-four named children,
 * to public final fields. inflate builds the view tree from the resource and passes its root to
 * bind. bind looks up each child by id in the order the fields are declared and stops at the first
 * one it cannot find, throwing an exception named after that id. Only when all twenty-four are
 * present does it call the private constructor, so every field of a returned binding is non-null.
 * The children include text, image and layout views, a Switch, a NoDataView and five
 * MemberSingleDisView instances.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberSingleDisView;
import com.talvatia.pay.saas.views.NoDataView;

public final class LayoutMemberDisInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceAmtTv;

  @NonNull
  public final RelativeLayout balanceInfoLy;

  @NonNull
  public final FrameLayout bottomBtnLl;

  @NonNull
  public final LinearLayout bottomMoreLL;

  /**
   * The view with id checkbox must be a Switch, or a subclass of it; any other view type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch checkbox;

  /**
   * couponMv is one of five MemberSingleDisView fields, with memberDayMv, memberLevelMv,
   * memberPriceMv and pointMv; each has its own id, so they are five separate views.
   */
  @NonNull
  public final MemberSingleDisView couponMv;

  @NonNull
  public final ImageView gotoMemberInfoIv;

  @NonNull
  public final FrameLayout gotoMemberInfoIvFl;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final MemberSingleDisView memberDayMv;

  @NonNull
  public final LinearLayout memberDisLy;

  @NonNull
  public final ImageView memberHeadIv;

  @NonNull
  public final MemberSingleDisView memberLevelMv;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final MemberSingleDisView memberPriceMv;

  /**
   * noDataView is bound like any other child, so the layout must contain it even when it is not
   * shown.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final MemberSingleDisView pointMv;

  @NonNull
  public final TextView timeCardTitleTv;

  @NonNull
  public final TextView tmCardDisAmtTv;

  @NonNull
  public final RelativeLayout tmCardRl;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * The constructor is private, so bind is the only place an instance is made; several parameters
   * share a type, so the compiler does not catch arguments passed out of order.
   */
  private LayoutMemberDisInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceAmtTv, @NonNull RelativeLayout balanceInfoLy,
      @NonNull FrameLayout bottomBtnLl, @NonNull LinearLayout bottomMoreLL,
      @NonNull Switch checkbox, @NonNull MemberSingleDisView couponMv,
      @NonNull ImageView gotoMemberInfoIv, @NonNull FrameLayout gotoMemberInfoIvFl,
      @NonNull ImageView line, @NonNull ImageView line1, @NonNull MemberSingleDisView memberDayMv,
      @NonNull LinearLayout memberDisLy, @NonNull ImageView memberHeadIv,
      @NonNull MemberSingleDisView memberLevelMv, @NonNull TextView memberLevelTv,
      @NonNull TextView memberNameTv, @NonNull MemberSingleDisView memberPriceMv,
      @NonNull NoDataView noDataView, @NonNull MemberSingleDisView pointMv,
      @NonNull TextView timeCardTitleTv, @NonNull TextView tmCardDisAmtTv,
      @NonNull RelativeLayout tmCardRl, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.balanceAmtTv = balanceAmtTv;
    this.balanceInfoLy = balanceInfoLy;
    this.bottomBtnLl = bottomBtnLl;
    this.bottomMoreLL = bottomMoreLL;
    this.checkbox = checkbox;
    this.couponMv = couponMv;
    this.gotoMemberInfoIv = gotoMemberInfoIv;
    this.gotoMemberInfoIvFl = gotoMemberInfoIvFl;
    this.line = line;
    this.line1 = line1;
    this.memberDayMv = memberDayMv;
    this.memberDisLy = memberDisLy;
    this.memberHeadIv = memberHeadIv;
    this.memberLevelMv = memberLevelMv;
    this.memberLevelTv = memberLevelTv;
    this.memberNameTv = memberNameTv;
    this.memberPriceMv = memberPriceMv;
    this.noDataView = noDataView;
    this.pointMv = pointMv;
    this.timeCardTitleTv = timeCardTitleTv;
    this.tmCardDisAmtTv = tmCardDisAmtTv;
    this.tmCardRl = tmCardRl;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent adds the root through
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_member_dis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDisInfoBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported below.
    int id;
    // Twenty-four lookups run in the order of the field declarations; for example, if noDataView
    // and topRl are both absent, the seventeen lookups before noDataView succeed and the message
    // names noDataView.
    missingId: {
      id = R.id.balanceAmtTv;
      TextView balanceAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmtTv == null) {
        break missingId;
      }

      id = R.id.balanceInfoLy;
      RelativeLayout balanceInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLy == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      FrameLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.bottomMoreLL;
      LinearLayout bottomMoreLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreLL == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The declared type fixes what the id must point to: a view that is not a Switch throws
      // ClassCastException here rather than being treated as missing.
      Switch checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.couponMv;
      MemberSingleDisView couponMv = ViewBindings.findChildViewById(rootView, id);
      if (couponMv == null) {
        break missingId;
      }

      id = R.id.gotoMemberInfoIv;
      ImageView gotoMemberInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (gotoMemberInfoIv == null) {
        break missingId;
      }

      id = R.id.gotoMemberInfoIvFl;
      FrameLayout gotoMemberInfoIvFl = ViewBindings.findChildViewById(rootView, id);
      if (gotoMemberInfoIvFl == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.memberDayMv;
      MemberSingleDisView memberDayMv = ViewBindings.findChildViewById(rootView, id);
      if (memberDayMv == null) {
        break missingId;
      }

      id = R.id.memberDisLy;
      LinearLayout memberDisLy = ViewBindings.findChildViewById(rootView, id);
      if (memberDisLy == null) {
        break missingId;
      }

      id = R.id.memberHeadIv;
      ImageView memberHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (memberHeadIv == null) {
        break missingId;
      }

      id = R.id.memberLevelMv;
      MemberSingleDisView memberLevelMv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelMv == null) {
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

      id = R.id.memberPriceMv;
      MemberSingleDisView memberPriceMv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceMv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // NoDataView is a custom view type, so this id must point to that class or a subclass of it
      // for the assignment to succeed.
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.pointMv;
      MemberSingleDisView pointMv = ViewBindings.findChildViewById(rootView, id);
      if (pointMv == null) {
        break missingId;
      }

      id = R.id.timeCardTitleTv;
      TextView timeCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCardTitleTv == null) {
        break missingId;
      }

      id = R.id.tmCardDisAmtTv;
      TextView tmCardDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (tmCardDisAmtTv == null) {
        break missingId;
      }

      id = R.id.tmCardRl;
      RelativeLayout tmCardRl = ViewBindings.findChildViewById(rootView, id);
      if (tmCardRl == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the twenty-four arguments must stay in the
      // constructor's parameter order, because two views of the same type passed in swapped places
      // would compile and bind the wrong views.
      return new LayoutMemberDisInfoBinding((RelativeLayout) rootView, balanceAmtTv, balanceInfoLy,
          bottomBtnLl, bottomMoreLL, checkbox, couponMv, gotoMemberInfoIv, gotoMemberInfoIvFl, line,
          line1, memberDayMv, memberDisLy, memberHeadIv, memberLevelMv, memberLevelTv, memberNameTv,
          memberPriceMv, noDataView, pointMv, timeCardTitleTv, tmCardDisAmtTv, tmCardRl, topRl);
    }
    // Only the last id tried reaches this line, and it is the first one that was absent, so a
    // layout missing several children reports just one of them per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
