/*
 * Binds an order amounts and payment screen to typed fields: a ConstraintLayout root holding
 * amount rows of TitleValueView, pay and cancel buttons, invoice and extension check boxes,
 * payment record and group pay lists, a pay type grid, a tax fee RecyclerView, a VIP summary view
 * and a ViewStub. Both inflate overloads create the root and pass it to bind, which resolves every
 * child once and stores it, so later code reads fields instead of searching the tree. Three
 * children may be absent and stay null; any other missing child makes bind throw before a binding
 * exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.GridViewForScrollView;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.TitleValueView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;

/**
 * Instances come only from bind, reached through the inflate methods or called directly on an
 * already inflated view, and every field is final, so the set of views is fixed for the binding's
 * lifetime.
 */
public final class ViewCashierOrderDisInfoBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it for
   * adding to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleValueView befourPayAmtTv;

  @NonNull
  public final TextView billDetailInfoTv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TitleValueView cashierDiscountTv;

  @NonNull
  public final TitleValueView dgyTv;

  @NonNull
  public final TextView doneOrderBtn;

  /**
   * May be null, since bind accepts a layout with no view of this id; any use needs a null check
   * first.
   */
  @Nullable
  public final TitleValueView expressAmtTv;

  @NonNull
  public final LinearLayout extFlow;

  @NonNull
  public final TextView fapiaoHintTv;

  @NonNull
  public final TitleValueView fixAmtTv;

  @NonNull
  public final TitleValueView groupPayDiscountTv;

  @NonNull
  public final FrameLayout groupPayListFl;

  @NonNull
  public final ListViewForScrollView groupPayListView;

  /**
   * Nullable for the same reason as expressAmtTv; bind never fails over it.
   */
  @Nullable
  public final TextView hintTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TitleValueView memberDisAmtInfo1Tv;

  @NonNull
  public final TitleValueView memberDisAmtInfo2Tv;

  @NonNull
  public final LinearLayout memberDisAmtInfoLl;

  @NonNull
  public final TitleValueView memberDisAmtTv;

  /**
   * Holds the stub itself, not the view it later inflates; after ViewStub.inflate replaces the
   * stub in its parent, this field refers to a detached view, and the inflated content has to be
   * bound from the view that inflate returns.
   */
  @NonNull
  public final ViewStub moreOperateViewStub;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final TitleValueView orderAmtTv;

  @NonNull
  public final TitleValueView orderDisAmtTv;

  @NonNull
  public final TitleValueView payAmtTv;

  @NonNull
  public final TextView payBtn;

  /**
   * A ConstraintLayout helper rather than a container; the views it arranges stay children of the
   * enclosing ConstraintLayout and are reached through their own fields.
   */
  @NonNull
  public final Flow payBtnFLow;

  @NonNull
  public final CheckBox payExtCb;

  @NonNull
  public final FrameLayout payRecordListFl;

  @NonNull
  public final ListViewForScrollView payRecordListView;

  @NonNull
  public final GridViewForScrollView payTypeGridView;

  /**
   * Third optional view; a layout without it still binds and this stays null, unlike
   * payTypeGridView, which is required.
   */
  @Nullable
  public final LinearLayout payTypeSectionLl;

  @NonNull
  public final CheckBox printInvoiceCb;

  @NonNull
  public final ConstraintLayout printInvoiceLl;

  @NonNull
  public final TitleValueView productCountTv;

  /**
   * bind only finds this view and attaches no adapter, so callers set one before it can show rows.
   */
  @NonNull
  public final RecyclerView taxFeeRecycler;

  @NonNull
  public final VipSimpleView vipInfoView;

  @NonNull
  public final TitleValueView zeroPointTv;

  /**
   * Private so that a binding only comes from bind, after every required child was found; the
   * argument order must match the call in bind, where many neighbouring parameters share the type
   * TitleValueView and a swap would still compile.
   */
  private ViewCashierOrderDisInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleValueView befourPayAmtTv, @NonNull TextView billDetailInfoTv,
      @NonNull TextView cancelBtn, @NonNull TitleValueView cashierDiscountTv,
      @NonNull TitleValueView dgyTv, @NonNull TextView doneOrderBtn,
      @Nullable TitleValueView expressAmtTv, @NonNull LinearLayout extFlow,
      @NonNull TextView fapiaoHintTv, @NonNull TitleValueView fixAmtTv,
      @NonNull TitleValueView groupPayDiscountTv, @NonNull FrameLayout groupPayListFl,
      @NonNull ListViewForScrollView groupPayListView, @Nullable TextView hintTv,
      @NonNull View line1, @NonNull View line2, @NonNull TitleValueView memberDisAmtInfo1Tv,
      @NonNull TitleValueView memberDisAmtInfo2Tv, @NonNull LinearLayout memberDisAmtInfoLl,
      @NonNull TitleValueView memberDisAmtTv, @NonNull ViewStub moreOperateViewStub,
      @NonNull NestedScrollView ns, @NonNull TitleValueView orderAmtTv,
      @NonNull TitleValueView orderDisAmtTv, @NonNull TitleValueView payAmtTv,
      @NonNull TextView payBtn, @NonNull Flow payBtnFLow, @NonNull CheckBox payExtCb,
      @NonNull FrameLayout payRecordListFl, @NonNull ListViewForScrollView payRecordListView,
      @NonNull GridViewForScrollView payTypeGridView, @Nullable LinearLayout payTypeSectionLl,
      @NonNull CheckBox printInvoiceCb, @NonNull ConstraintLayout printInvoiceLl,
      @NonNull TitleValueView productCountTv, @NonNull RecyclerView taxFeeRecycler,
      @NonNull VipSimpleView vipInfoView, @NonNull TitleValueView zeroPointTv) {
    this.rootView = rootView;
    this.befourPayAmtTv = befourPayAmtTv;
    this.billDetailInfoTv = billDetailInfoTv;
    this.cancelBtn = cancelBtn;
    this.cashierDiscountTv = cashierDiscountTv;
    this.dgyTv = dgyTv;
    this.doneOrderBtn = doneOrderBtn;
    this.expressAmtTv = expressAmtTv;
    this.extFlow = extFlow;
    this.fapiaoHintTv = fapiaoHintTv;
    this.fixAmtTv = fixAmtTv;
    this.groupPayDiscountTv = groupPayDiscountTv;
    this.groupPayListFl = groupPayListFl;
    this.groupPayListView = groupPayListView;
    this.hintTv = hintTv;
    this.line1 = line1;
    this.line2 = line2;
    this.memberDisAmtInfo1Tv = memberDisAmtInfo1Tv;
    this.memberDisAmtInfo2Tv = memberDisAmtInfo2Tv;
    this.memberDisAmtInfoLl = memberDisAmtInfoLl;
    this.memberDisAmtTv = memberDisAmtTv;
    this.moreOperateViewStub = moreOperateViewStub;
    this.ns = ns;
    this.orderAmtTv = orderAmtTv;
    this.orderDisAmtTv = orderDisAmtTv;
    this.payAmtTv = payAmtTv;
    this.payBtn = payBtn;
    this.payBtnFLow = payBtnFLow;
    this.payExtCb = payExtCb;
    this.payRecordListFl = payRecordListFl;
    this.payRecordListView = payRecordListView;
    this.payTypeGridView = payTypeGridView;
    this.payTypeSectionLl = payTypeSectionLl;
    this.printInvoiceCb = printInvoiceCb;
    this.printInvoiceLl = printInvoiceLl;
    this.productCountTv = productCountTv;
    this.taxFeeRecycler = taxFeeRecycler;
    this.vipInfoView = vipInfoView;
    this.zeroPointTv = zeroPointTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attach; the root then has no layout params from a
   * parent and sits outside any hierarchy until the caller adds it.
   */
  @NonNull
  public static ViewCashierOrderDisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashierOrderDisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params from it without
    // adding the view, so attaching is left to the flag below.
    View root = inflater.inflate(R.layout.view_cashier_order_dis_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it; the root is
    // attached before binding, which does not change what bind finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView, and the
   * children are resolved in field order, so when several are missing only the first in that order
   * is named, for instance cancelBtn before payBtn.
   */
  @NonNull
  public static ViewCashierOrderDisInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing;
    // expressAmtTv, hintTv and payTypeSectionLl are optional.
    int id;
    missingId: {
      // id is set before each required lookup so that, on a break, it still names the view that
      // was not found.
      id = R.id.befourPayAmtTv;
      TitleValueView befourPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (befourPayAmtTv == null) {
        break missingId;
      }

      id = R.id.billDetailInfoTv;
      TextView billDetailInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailInfoTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierDiscountTv;
      TitleValueView cashierDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierDiscountTv == null) {
        break missingId;
      }

      id = R.id.dgyTv;
      TitleValueView dgyTv = ViewBindings.findChildViewById(rootView, id);
      if (dgyTv == null) {
        break missingId;
      }

      id = R.id.doneOrderBtn;
      TextView doneOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneOrderBtn == null) {
        break missingId;
      }

      // Looked up with the id inline and no null check, so id keeps the last required id and a
      // missing expressAmtTv can never be reported.
      TitleValueView expressAmtTv = ViewBindings.findChildViewById(rootView, R.id.expressAmtTv);

      id = R.id.extFlow;
      LinearLayout extFlow = ViewBindings.findChildViewById(rootView, id);
      if (extFlow == null) {
        break missingId;
      }

      id = R.id.fapiaoHintTv;
      TextView fapiaoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (fapiaoHintTv == null) {
        break missingId;
      }

      id = R.id.fixAmtTv;
      TitleValueView fixAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (fixAmtTv == null) {
        break missingId;
      }

      id = R.id.groupPayDiscountTv;
      TitleValueView groupPayDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (groupPayDiscountTv == null) {
        break missingId;
      }

      id = R.id.groupPayListFl;
      FrameLayout groupPayListFl = ViewBindings.findChildViewById(rootView, id);
      if (groupPayListFl == null) {
        break missingId;
      }

      id = R.id.groupPayListView;
      ListViewForScrollView groupPayListView = ViewBindings.findChildViewById(rootView, id);
      if (groupPayListView == null) {
        break missingId;
      }

      TextView hintTv = ViewBindings.findChildViewById(rootView, R.id.hintTv);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.memberDisAmtInfo1Tv;
      TitleValueView memberDisAmtInfo1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtInfo1Tv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtInfo2Tv;
      TitleValueView memberDisAmtInfo2Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtInfo2Tv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtInfoLl;
      LinearLayout memberDisAmtInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtInfoLl == null) {
        break missingId;
      }

      id = R.id.memberDisAmtTv;
      TitleValueView memberDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      // Required, and a ViewStub leaves the tree once inflated, so binding a root whose stub was
      // already inflated reaches this break unless a view with the same id took its place.
      id = R.id.moreOperateViewStub;
      ViewStub moreOperateViewStub = ViewBindings.findChildViewById(rootView, id);
      if (moreOperateViewStub == null) {
        break missingId;
      }

      id = R.id.ns;
      // The scroll container is required too; the list and grid views are separate fields found by
      // their own ids, wherever they sit in the tree.
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TitleValueView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderDisAmtTv;
      TitleValueView orderDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDisAmtTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TitleValueView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnFLow;
      Flow payBtnFLow = ViewBindings.findChildViewById(rootView, id);
      if (payBtnFLow == null) {
        break missingId;
      }

      id = R.id.payExtCb;
      CheckBox payExtCb = ViewBindings.findChildViewById(rootView, id);
      if (payExtCb == null) {
        break missingId;
      }

      id = R.id.payRecordListFl;
      FrameLayout payRecordListFl = ViewBindings.findChildViewById(rootView, id);
      if (payRecordListFl == null) {
        break missingId;
      }

      id = R.id.payRecordListView;
      ListViewForScrollView payRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (payRecordListView == null) {
        break missingId;
      }

      id = R.id.payTypeGridView;
      GridViewForScrollView payTypeGridView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGridView == null) {
        break missingId;
      }

      // Optional like expressAmtTv; it sits between required lookups, so id still holds
      // R.id.payTypeGridView at this point.
      LinearLayout payTypeSectionLl = ViewBindings.findChildViewById(rootView, R.id.payTypeSectionLl);

      id = R.id.printInvoiceCb;
      CheckBox printInvoiceCb = ViewBindings.findChildViewById(rootView, id);
      if (printInvoiceCb == null) {
        break missingId;
      }

      id = R.id.printInvoiceLl;
      ConstraintLayout printInvoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (printInvoiceLl == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TitleValueView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.taxFeeRecycler;
      RecyclerView taxFeeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (taxFeeRecycler == null) {
        break missingId;
      }

      id = R.id.vipInfoView;
      VipSimpleView vipInfoView = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoView == null) {
        break missingId;
      }

      id = R.id.zeroPointTv;
      TitleValueView zeroPointTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroPointTv == null) {
        break missingId;
      }

      // Casting rootView relies on the layout's root being a ConstraintLayout; any other root view
      // makes this throw ClassCastException, even when every child was found.
      return new ViewCashierOrderDisInfoBinding((ConstraintLayout) rootView, befourPayAmtTv,
          billDetailInfoTv, cancelBtn, cashierDiscountTv, dgyTv, doneOrderBtn, expressAmtTv,
          extFlow, fapiaoHintTv, fixAmtTv, groupPayDiscountTv, groupPayListFl, groupPayListView,
          hintTv, line1, line2, memberDisAmtInfo1Tv, memberDisAmtInfo2Tv, memberDisAmtInfoLl,
          memberDisAmtTv, moreOperateViewStub, ns, orderAmtTv, orderDisAmtTv, payAmtTv, payBtn,
          payBtnFLow, payExtCb, payRecordListFl, payRecordListView, payTypeGridView, payTypeSectionLl,
          printInvoiceCb, printInvoiceLl, productCountTv, taxFeeRecycler, vipInfoView, zeroPointTv);
    }
    // getResourceName turns the id into the package:type/entry form, so a layout lacking only
    // zeroPointTv fails with a message ending in id/zeroPointTv; the exception type is
    // NullPointerException although no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
