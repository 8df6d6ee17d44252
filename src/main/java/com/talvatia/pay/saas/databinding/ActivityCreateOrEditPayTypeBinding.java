/*
 * Holds typed references to the views of the activity_create_or_edit_pay_type layout so callers
 * can reach them without findViewById. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each ID in a fixed order and throws at the first one that is absent,
 * naming that resource. When all are found, it hands the views to the private constructor, which
 * only stores them in final fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Only bind calls the
 * private constructor, and it does so after every lookup succeeded, so no field of an instance is
 * ever null.
 */
public final class ActivityCreateOrEditPayTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectImageView addCouponBtn;

  @NonNull
  public final RecyclerView couponRw;

  @NonNull
  public final TextView couponTitleTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final Switch excludeFixSw;

  @NonNull
  public final TextView excludeFixTitleTv;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet bind still
   * requires it because it has an ID.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so one call shows
   * or hides a whole set of widgets; typeAccountGp and typeCouponGp work the same way.
   */
  @NonNull
  public final Group openGp;

  @NonNull
  public final Switch openSw;

  @NonNull
  public final TextView openTitleTv;

  @NonNull
  public final RadioButton payTypeCouponRb;

  @NonNull
  public final RadioButton payTypeFreeRb;

  @NonNull
  public final TextView payTypeNameEt;

  @NonNull
  public final TextView payTypeNameTitleTv;

  @NonNull
  public final RadioGroup payTypeRp;

  @NonNull
  public final TextView payTypeTitleTv;

  @NonNull
  public final RadioButton payTypeccountRb;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final Switch supportVipChargeSw;

  @NonNull
  public final TextView supportVipChargeTitleTv;

  @NonNull
  public final Group typeAccountGp;

  @NonNull
  public final Group typeCouponGp;

  /**
   * Only stores references, because all checking happens in bind. Adding a view means adding a
   * field, a parameter here, a lookup in bind, and the argument in the matching position of the
   * constructor call.
   */
  private ActivityCreateOrEditPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectImageView addCouponBtn, @NonNull RecyclerView couponRw,
      @NonNull TextView couponTitleTv, @NonNull ImageView deleteIv, @NonNull Switch excludeFixSw,
      @NonNull TextView excludeFixTitleTv, @NonNull Guideline guideline,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull Group openGp, @NonNull Switch openSw,
      @NonNull TextView openTitleTv, @NonNull RadioButton payTypeCouponRb,
      @NonNull RadioButton payTypeFreeRb, @NonNull TextView payTypeNameEt,
      @NonNull TextView payTypeNameTitleTv, @NonNull RadioGroup payTypeRp,
      @NonNull TextView payTypeTitleTv, @NonNull RadioButton payTypeccountRb,
      @NonNull TextView saveBtn, @NonNull Switch supportVipChargeSw,
      @NonNull TextView supportVipChargeTitleTv, @NonNull Group typeAccountGp,
      @NonNull Group typeCouponGp) {
    this.rootView = rootView;
    this.addCouponBtn = addCouponBtn;
    this.couponRw = couponRw;
    this.couponTitleTv = couponTitleTv;
    this.deleteIv = deleteIv;
    this.excludeFixSw = excludeFixSw;
    this.excludeFixTitleTv = excludeFixTitleTv;
    this.guideline = guideline;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.openGp = openGp;
    this.openSw = openSw;
    this.openTitleTv = openTitleTv;
    this.payTypeCouponRb = payTypeCouponRb;
    this.payTypeFreeRb = payTypeFreeRb;
    this.payTypeNameEt = payTypeNameEt;
    this.payTypeNameTitleTv = payTypeNameTitleTv;
    this.payTypeRp = payTypeRp;
    this.payTypeTitleTv = payTypeTitleTv;
    this.payTypeccountRb = payTypeccountRb;
    this.saveBtn = saveBtn;
    this.supportVipChargeSw = supportVipChargeSw;
    this.supportVipChargeTitleTv = supportVipChargeTitleTv;
    this.typeAccountGp = typeAccountGp;
    this.typeCouponGp = typeCouponGp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height get no layout params and the view is
   * not attached, so the caller must set it as content or add it somewhere.
   */
  @NonNull
  public static ActivityCreateOrEditPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrEditPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent
    // instead of the new root. Passing parent still turns the root's layout attributes into layout
    // params, and the manual addView below then attaches the root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_create_or_edit_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout, not only one from inflate. It searches
   * rootView's descendants for each ID and fails on the first one that is absent.
   */
  @NonNull
  public static ActivityCreateOrEditPayTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so when a break leaves this block, id
    // holds the view that was missing. Only the first missing ID is reported, even when several
    // are absent.
    missingId: {
      id = R.id.addCouponBtn;
      // findChildViewById looks through rootView's children and their subtrees, not rootView
      // itself, and returns null if no view has the ID. The generic result is cast to the declared
      // type, so a view of another class with this ID throws ClassCastException here.
      SelectImageView addCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCouponBtn == null) {
        break missingId;
      }

      id = R.id.couponRw;
      RecyclerView couponRw = ViewBindings.findChildViewById(rootView, id);
      if (couponRw == null) {
        break missingId;
      }

      id = R.id.couponTitleTv;
      TextView couponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.excludeFixSw;
      Switch excludeFixSw = ViewBindings.findChildViewById(rootView, id);
      if (excludeFixSw == null) {
        break missingId;
      }

      id = R.id.excludeFixTitleTv;
      TextView excludeFixTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (excludeFixTitleTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.openGp;
      Group openGp = ViewBindings.findChildViewById(rootView, id);
      if (openGp == null) {
        break missingId;
      }

      id = R.id.openSw;
      Switch openSw = ViewBindings.findChildViewById(rootView, id);
      if (openSw == null) {
        break missingId;
      }

      id = R.id.openTitleTv;
      TextView openTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (openTitleTv == null) {
        break missingId;
      }

      id = R.id.payTypeCouponRb;
      RadioButton payTypeCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (payTypeCouponRb == null) {
        break missingId;
      }

      id = R.id.payTypeFreeRb;
      RadioButton payTypeFreeRb = ViewBindings.findChildViewById(rootView, id);
      if (payTypeFreeRb == null) {
        break missingId;
      }

      id = R.id.payTypeNameEt;
      TextView payTypeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (payTypeNameEt == null) {
        break missingId;
      }

      id = R.id.payTypeNameTitleTv;
      TextView payTypeNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeNameTitleTv == null) {
        break missingId;
      }

      id = R.id.payTypeRp;
      RadioGroup payTypeRp = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRp == null) {
        break missingId;
      }

      id = R.id.payTypeTitleTv;
      TextView payTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.payTypeccountRb;
      RadioButton payTypeccountRb = ViewBindings.findChildViewById(rootView, id);
      if (payTypeccountRb == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.supportVipChargeSw;
      Switch supportVipChargeSw = ViewBindings.findChildViewById(rootView, id);
      if (supportVipChargeSw == null) {
        break missingId;
      }

      id = R.id.supportVipChargeTitleTv;
      TextView supportVipChargeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (supportVipChargeTitleTv == null) {
        break missingId;
      }

      id = R.id.typeAccountGp;
      Group typeAccountGp = ViewBindings.findChildViewById(rootView, id);
      if (typeAccountGp == null) {
        break missingId;
      }

      id = R.id.typeCouponGp;
      Group typeCouponGp = ViewBindings.findChildViewById(rootView, id);
      if (typeCouponGp == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Arguments must follow the constructor's
      // parameter order, and many share a type such as TextView or Switch, so a swap would still
      // compile but bind the wrong widget to a field.
      return new ActivityCreateOrEditPayTypeBinding((ConstraintLayout) rootView, addCouponBtn,
          couponRw, couponTitleTv, deleteIv, excludeFixSw, excludeFixTitleTv, guideline,
          includeTitleBarLayout, openGp, openSw, openTitleTv, payTypeCouponRb, payTypeFreeRb,
          payTypeNameEt, payTypeNameTitleTv, payTypeRp, payTypeTitleTv, payTypeccountRb, saveBtn,
          supportVipChargeSw, supportVipChargeTitleTv, typeAccountGp, typeCouponGp);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // If the ID has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
