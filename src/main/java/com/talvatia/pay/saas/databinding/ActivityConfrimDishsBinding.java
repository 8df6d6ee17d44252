/*
 * Gives typed access to the views of the activity_confrim_dishs layout, either by inflating that
 * layout or by binding a view tree that was already inflated. Both inflate overloads end in bind.
 * bind looks up every child view by id and hands them all to the private constructor, which stores
 * them in final fields. Every field except hintTv is guaranteed non-null once an instance exists,
 * because bind throws on the first required view it cannot find. The layout's root must itself be
 * a RelativeLayout, since bind casts the root view to that type.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CartPromotionTipView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; the fields are final, so a binding always points at the views it was built with.
 */
public final class ActivityConfrimDishsBinding implements ViewBinding {
  /**
   * The same view object that bind received, already cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLl;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout billInfoLy;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final CartPromotionTipView cartPromotionTipView;

  @NonNull
  public final RelativeLayout casiherRlL;

  @NonNull
  public final TextView casiherTv;

  /**
   * Held as a LinearLayout rather than a TextView, so only container and click APIs are available
   * on it here.
   */
  @NonNull
  public final LinearLayout clearTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dineInBtn;

  @NonNull
  public final TextView eatAfterPayBtn;

  @NonNull
  public final TextView goBillTv;

  /**
   * The only nullable view in this binding, so callers must check it for null before use; every
   * other field has passed bind's null check.
   */
  @Nullable
  public final TextView hintTv;

  @NonNull
  public final CheckBox kitchenPrintCb;

  @NonNull
  public final FrameLayout kitchenPrintFl;

  @NonNull
  public final TextView memberAmtTv;

  @NonNull
  public final VipSimpleView memberInfoView;

  @NonNull
  public final RelativeLayout midRl;

  @NonNull
  public final FrameLayout operateFl;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final LinearLayout posPrintLl;

  /**
   * Typed as a CheckBox, so its state is read with isChecked and set with setChecked.
   */
  @NonNull
  public final CheckBox posRintCheckIv;

  @NonNull
  public final ListView productListView;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView remarkTxtEt;

  @NonNull
  public final ImageView ringIv;

  @NonNull
  public final TextView selectTableTv;

  @NonNull
  public final TextView takeoutBtn;

  @NonNull
  public final LinearLayout takeoutToggleLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final TextView unintTv;

  @NonNull
  public final TextView waitTv;

  /**
   * Arguments are matched by position, and many of them share the TextView type, so swapping two
   * of them in the call at the end of bind still compiles but wires fields to the wrong views;
   * keep that call in this parameter order.
   */
  private ActivityConfrimDishsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amtLl,
      @NonNull RelativeLayout backBtn, @NonNull RelativeLayout billInfoLy,
      @NonNull CardView bottomLayout, @NonNull CartPromotionTipView cartPromotionTipView,
      @NonNull RelativeLayout casiherRlL, @NonNull TextView casiherTv,
      @NonNull LinearLayout clearTv, @NonNull TextView countTv, @NonNull TextView dineInBtn,
      @NonNull TextView eatAfterPayBtn, @NonNull TextView goBillTv, @Nullable TextView hintTv,
      @NonNull CheckBox kitchenPrintCb, @NonNull FrameLayout kitchenPrintFl,
      @NonNull TextView memberAmtTv, @NonNull VipSimpleView memberInfoView,
      @NonNull RelativeLayout midRl, @NonNull FrameLayout operateFl, @NonNull TextView operateTv,
      @NonNull TextView payAmtTv, @NonNull LinearLayout posPrintLl, @NonNull CheckBox posRintCheckIv,
      @NonNull ListView productListView, @NonNull LinearLayout remarkLayout,
      @NonNull TextView remarkTxtEt, @NonNull ImageView ringIv, @NonNull TextView selectTableTv,
      @NonNull TextView takeoutBtn, @NonNull LinearLayout takeoutToggleLayout,
      @NonNull TextView title, @NonNull TextView titleTv, @NonNull RelativeLayout topRl,
      @NonNull TextView totalAmtTv, @NonNull TextView unintTv, @NonNull TextView waitTv) {
    this.rootView = rootView;
    this.amtLl = amtLl;
    this.backBtn = backBtn;
    this.billInfoLy = billInfoLy;
    this.bottomLayout = bottomLayout;
    this.cartPromotionTipView = cartPromotionTipView;
    this.casiherRlL = casiherRlL;
    this.casiherTv = casiherTv;
    this.clearTv = clearTv;
    this.countTv = countTv;
    this.dineInBtn = dineInBtn;
    this.eatAfterPayBtn = eatAfterPayBtn;
    this.goBillTv = goBillTv;
    this.hintTv = hintTv;
    this.kitchenPrintCb = kitchenPrintCb;
    this.kitchenPrintFl = kitchenPrintFl;
    this.memberAmtTv = memberAmtTv;
    this.memberInfoView = memberInfoView;
    this.midRl = midRl;
    this.operateFl = operateFl;
    this.operateTv = operateTv;
    this.payAmtTv = payAmtTv;
    this.posPrintLl = posPrintLl;
    this.posRintCheckIv = posRintCheckIv;
    this.productListView = productListView;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.ringIv = ringIv;
    this.selectTableTv = selectTableTv;
    this.takeoutBtn = takeoutBtn;
    this.takeoutToggleLayout = takeoutToggleLayout;
    this.title = title;
    this.titleTv = titleTv;
    this.topRl = topRl;
    this.totalAmtTv = totalAmtTv;
    this.unintTv = unintTv;
    this.waitTv = waitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfrimDishsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfrimDishsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater returns the parent
    // rather than the layout root, and bind needs the layout root; the parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_confrim_dishs, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws after the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConfrimDishsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; the only
    // normal exit is the return at its end, so reaching the code after the block always means a
    // required view was missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // the error message below depends on this order.
      id = R.id.amtLl;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which is what triggers the break.
      LinearLayout amtLl = ViewBindings.findChildViewById(rootView, id);
      if (amtLl == null) {
        break missingId;
      }

      id = R.id.backBtn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.billInfoLy;
      RelativeLayout billInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (billInfoLy == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cartPromotionTipView;
      CartPromotionTipView cartPromotionTipView = ViewBindings.findChildViewById(rootView, id);
      if (cartPromotionTipView == null) {
        break missingId;
      }

      id = R.id.casiherRlL;
      RelativeLayout casiherRlL = ViewBindings.findChildViewById(rootView, id);
      if (casiherRlL == null) {
        break missingId;
      }

      id = R.id.casiherTv;
      TextView casiherTv = ViewBindings.findChildViewById(rootView, id);
      if (casiherTv == null) {
        break missingId;
      }

      id = R.id.clearTv;
      LinearLayout clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dineInBtn;
      TextView dineInBtn = ViewBindings.findChildViewById(rootView, id);
      if (dineInBtn == null) {
        break missingId;
      }

      id = R.id.eatAfterPayBtn;
      TextView eatAfterPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (eatAfterPayBtn == null) {
        break missingId;
      }

      id = R.id.goBillTv;
      TextView goBillTv = ViewBindings.findChildViewById(rootView, id);
      if (goBillTv == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      TextView hintTv = ViewBindings.findChildViewById(rootView, R.id.hintTv);

      // The optional hint lookup above passes its id directly and does not update id, which is
      // harmless because no break follows it.
      id = R.id.kitchenPrintCb;
      CheckBox kitchenPrintCb = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPrintCb == null) {
        break missingId;
      }

      id = R.id.kitchenPrintFl;
      FrameLayout kitchenPrintFl = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPrintFl == null) {
        break missingId;
      }

      id = R.id.memberAmtTv;
      TextView memberAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (memberAmtTv == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      VipSimpleView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.midRl;
      RelativeLayout midRl = ViewBindings.findChildViewById(rootView, id);
      if (midRl == null) {
        break missingId;
      }

      id = R.id.operateFl;
      FrameLayout operateFl = ViewBindings.findChildViewById(rootView, id);
      if (operateFl == null) {
        break missingId;
      }

      id = R.id.operateTv;
      TextView operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.posPrintLl;
      LinearLayout posPrintLl = ViewBindings.findChildViewById(rootView, id);
      if (posPrintLl == null) {
        break missingId;
      }

      id = R.id.posRintCheckIv;
      CheckBox posRintCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (posRintCheckIv == null) {
        break missingId;
      }

      // The ListView is only located here; its adapter and items are supplied elsewhere.
      id = R.id.productListView;
      ListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      TextView remarkTxtEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.ringIv;
      ImageView ringIv = ViewBindings.findChildViewById(rootView, id);
      if (ringIv == null) {
        break missingId;
      }

      id = R.id.selectTableTv;
      TextView selectTableTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTableTv == null) {
        break missingId;
      }

      id = R.id.takeoutBtn;
      TextView takeoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (takeoutBtn == null) {
        break missingId;
      }

      id = R.id.takeoutToggleLayout;
      LinearLayout takeoutToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeoutToggleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.unintTv;
      TextView unintTv = ViewBindings.findChildViewById(rootView, id);
      if (unintTv == null) {
        break missingId;
      }

      // Last required lookup. For example, if every view before countTv is present but countTv is
      // absent, the block breaks at countTv with id equal to R.id.countTv, and none of the later
      // lookups run.
      id = R.id.waitTv;
      TextView waitTv = ViewBindings.findChildViewById(rootView, id);
      if (waitTv == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a RelativeLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityConfrimDishsBinding((RelativeLayout) rootView, amtLl, backBtn, billInfoLy,
          bottomLayout, cartPromotionTipView, casiherRlL, casiherTv, clearTv, countTv, dineInBtn,
          eatAfterPayBtn, goBillTv, hintTv, kitchenPrintCb, kitchenPrintFl, memberAmtTv,
          memberInfoView, midRl, operateFl, operateTv, payAmtTv, posPrintLl, posRintCheckIv,
          productListView, remarkLayout, remarkTxtEt, ringIv, selectTableTv, takeoutBtn,
          takeoutToggleLayout, title, titleTv, topRl, totalAmtTv, unintTv, waitTv);
    }
    // getResourceName turns the failing id into its full resource name in the form
    // package:type/entry, so a missing countTv is reported with a name ending in id/countTv
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a binding with null fields, so code that
    // receives a binding can rely on the non-null annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
