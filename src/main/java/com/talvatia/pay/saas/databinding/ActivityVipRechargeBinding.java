/*
 * Wraps the activity_vip_recharge layout in a class with one final, typed field per identified
 * view, seventeen in all, plus the RelativeLayout root. Callers get an instance from either
 * inflate overload, which inflates the layout and forwards the tree to bind, or by calling bind
 * directly on a tree they already hold. bind resolves every view by ID in a fixed order and passes
 * the results to the private constructor. No field is ever reassigned after construction. A view
 * absent from the tree makes bind throw, naming the first missing ID, so no instance is ever built
 * with a missing reference.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.PayTypeListView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipBiliChargeView;
import com.talvatia.pay.saas.views.vip.VipDefineChargeView;
import com.talvatia.pay.saas.views.vip.VipFixedAmtRechargeView;

public final class ActivityVipRechargeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind guarantees it is a RelativeLayout by casting
   * before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below has been checked for null in bind before the constructor runs. Code
   * using the binding can dereference them without a null check.
   */
  @NonNull
  public final VipBiliChargeView biliRechargeView;

  @NonNull
  public final TextView chagreBtn;

  @NonNull
  public final VipDefineChargeView defineChargeView;

  @NonNull
  public final VipFixedAmtRechargeView fixedAmtRechargeView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout llCouponNotice;

  @NonNull
  public final LinearLayout llTimeCardNotice;

  @NonNull
  public final MemberInfoUView memberInfoView;

  @NonNull
  public final FrameLayout payTypeFl;

  @NonNull
  public final PayTypeListView payTypeView;

  @NonNull
  public final LinearLayout promoterLy;

  @NonNull
  public final TextView promoterTv;

  @NonNull
  public final RecyclerView rvRelateCoupon;

  @NonNull
  public final RecyclerView rvTimeCard;

  /**
   * Typed as the SegmentTabLayout from the flyco tab-layout library. bind casts the found view to
   * it, so the layout must declare that exact class or a subclass for this ID.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final LinearLayout topLy;

  @NonNull
  public final TextView vipHintTv;

  /**
   * Only bind calls this, and it passes views already confirmed present. The argument order must
   * match the field list and the call in bind exactly, since several parameters share a type. For
   * example, swapping llCouponNotice and llTimeCardNotice would compile but bind each field to the
   * wrong view.
   */
  private ActivityVipRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull VipBiliChargeView biliRechargeView, @NonNull TextView chagreBtn,
      @NonNull VipDefineChargeView defineChargeView,
      @NonNull VipFixedAmtRechargeView fixedAmtRechargeView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull LinearLayout llCouponNotice,
      @NonNull LinearLayout llTimeCardNotice, @NonNull MemberInfoUView memberInfoView,
      @NonNull FrameLayout payTypeFl, @NonNull PayTypeListView payTypeView,
      @NonNull LinearLayout promoterLy, @NonNull TextView promoterTv,
      @NonNull RecyclerView rvRelateCoupon, @NonNull RecyclerView rvTimeCard,
      @NonNull SegmentTabLayout tabLayout, @NonNull LinearLayout topLy,
      @NonNull TextView vipHintTv) {
    this.rootView = rootView;
    this.biliRechargeView = biliRechargeView;
    this.chagreBtn = chagreBtn;
    this.defineChargeView = defineChargeView;
    this.fixedAmtRechargeView = fixedAmtRechargeView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.llCouponNotice = llCouponNotice;
    this.llTimeCardNotice = llTimeCardNotice;
    this.memberInfoView = memberInfoView;
    this.payTypeFl = payTypeFl;
    this.payTypeView = payTypeView;
    this.promoterLy = promoterLy;
    this.promoterTv = promoterTv;
    this.rvRelateCoupon = rvRelateCoupon;
    this.rvTimeCard = rvTimeCard;
    this.tabLayout = tabLayout;
    this.topLy = topLy;
    this.vipHintTv = vipHintTv;
  }

  /**
   * Returns the same RelativeLayout bind was given, suitable for setContentView or for adding to
   * another container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root is built without a container's layout
   * parameters.
   */
  @NonNull
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater. The parent only shapes the root's layout
   * parameters, and the root is added by hand afterwards when the flag is true. A true flag with a
   * null parent therefore fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not just inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches the root's descendants for the ID.
   */
  @NonNull
  public static ActivityVipRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block bypasses the constructor and reaches the error path. id
    // is set before each lookup, so at the break it names the view that failed. If the first four
    // views are present but include_title_bar_layout is not, id is R.id.include_title_bar_layout,
    // and the exception message ends with that resource's full name.
    missingId: {
      id = R.id.biliRechargeView;
      VipBiliChargeView biliRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (biliRechargeView == null) {
        break missingId;
      }

      id = R.id.chagreBtn;
      TextView chagreBtn = ViewBindings.findChildViewById(rootView, id);
      if (chagreBtn == null) {
        break missingId;
      }

      id = R.id.defineChargeView;
      VipDefineChargeView defineChargeView = ViewBindings.findChildViewById(rootView, id);
      if (defineChargeView == null) {
        break missingId;
      }

      id = R.id.fixedAmtRechargeView;
      VipFixedAmtRechargeView fixedAmtRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (fixedAmtRechargeView == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_coupon_notice;
      LinearLayout llCouponNotice = ViewBindings.findChildViewById(rootView, id);
      if (llCouponNotice == null) {
        break missingId;
      }

      id = R.id.ll_time_card_notice;
      LinearLayout llTimeCardNotice = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCardNotice == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      MemberInfoUView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.payTypeFl;
      FrameLayout payTypeFl = ViewBindings.findChildViewById(rootView, id);
      if (payTypeFl == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      PayTypeListView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.promoterLy;
      LinearLayout promoterLy = ViewBindings.findChildViewById(rootView, id);
      if (promoterLy == null) {
        break missingId;
      }

      id = R.id.promoterTv;
      TextView promoterTv = ViewBindings.findChildViewById(rootView, id);
      if (promoterTv == null) {
        break missingId;
      }

      id = R.id.rv_relate_coupon;
      RecyclerView rvRelateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvRelateCoupon == null) {
        break missingId;
      }

      id = R.id.rv_time_card;
      RecyclerView rvTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeCard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.vipHintTv;
      TextView vipHintTv = ViewBindings.findChildViewById(rootView, id);
      if (vipHintTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout, even after
      // every child lookup succeeded.
      return new ActivityVipRechargeBinding((RelativeLayout) rootView, biliRechargeView, chagreBtn,
          defineChargeView, fixedAmtRechargeView, includeTitleBarLayout, llCouponNotice,
          llTimeCardNotice, memberInfoView, payTypeFl, payTypeView, promoterLy, promoterTv,
          rvRelateCoupon, rvTimeCard, tabLayout, topLy, vipHintTv);
    }
    // Converts the failing numeric ID into its package:type/entry name for the message.
    // Resources.NotFoundException is thrown instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
