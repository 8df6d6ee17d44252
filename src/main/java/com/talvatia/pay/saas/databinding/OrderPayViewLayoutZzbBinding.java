/*
 * Wraps the order_pay_view_layout_zzb layout and gives typed, non-null access to its child views.
 * The two inflate methods build the view tree and pass its root to bind. bind looks up every
 * required child by id, then casts the root to ConstraintLayout and hands everything to the
 * private constructor. That is the only path that creates an instance, so a binding either has
 * every field filled or is never created. getRoot returns the same root view that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.TitleValueView;

/**
 * Implements ViewBinding, so getRoot is the view callers attach to a window or return from a
 * fragment, while the public fields give direct access to the children.
 */
public final class OrderPayViewLayoutZzbBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child fields are final and set once in the constructor. They can be marked non-null
   * because bind throws before construction if any lookup comes back null.
   */
  @NonNull
  public final TitleValueView befourPayAmtTv;

  @NonNull
  public final TitleValueView cashierDiscountTv;

  @NonNull
  public final TextView customerBalanceTv;

  @NonNull
  public final TextView customerCardNoTv;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references, so this field lets
   * code reach the helper itself, not the views it positions.
   */
  @NonNull
  public final Flow customerDisItemFlow;

  @NonNull
  public final FrameLayout customerInfoLayout;

  /**
   * A second ConstraintLayout nested under the root, looked up like any other child rather than
   * being the binding's root.
   */
  @NonNull
  public final ConstraintLayout customerInfoView;

  @NonNull
  public final TextView customerLevelTv;

  @NonNull
  public final ImageView customerLogoIv;

  @NonNull
  public final Flow customerNameFlow;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final Button doneOrderBtn;

  @NonNull
  public final Button exitCustomerBtn;

  @NonNull
  public final LinearLayout extFlow;

  @NonNull
  public final TitleValueView fixAmtTv;

  @NonNull
  public final ListViewForScrollView groupPayListView;

  @NonNull
  public final Flow leftFlow;

  @NonNull
  public final Button memberChangeAmtView;

  @NonNull
  public final TitleValueView memberDisAmtInfoTv;

  @NonNull
  public final TitleValueView memberDisAmtTv;

  @NonNull
  public final LinearLayout noCustomerView;

  @NonNull
  public final TitleValueView orderAmtTv;

  @NonNull
  public final Button orderChangeAmtView;

  @NonNull
  public final Button orderChangeDisView;

  @NonNull
  public final TitleValueView orderDisAmtTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View orderInView;

  @NonNull
  public final Button orderZeroView;

  @NonNull
  public final TitleValueView payAmtTv;

  @NonNull
  public final Button payBtn;

  /**
   * The field name matches the id R.id.payBtnFLow exactly, including its capitalisation, so
   * renaming one without the other breaks the lookup in bind.
   */
  @NonNull
  public final Flow payBtnFLow;

  @NonNull
  public final CheckBox payExtCb;

  @NonNull
  public final View payLine;

  @NonNull
  public final View payRecordLine;

  @NonNull
  public final ListViewForScrollView payRecordListView;

  @NonNull
  public final ScrollView payRecordScrollView;

  @NonNull
  public final GridView payTypeGridView;

  @NonNull
  public final CheckBox printInvoiceCb;

  @NonNull
  public final Flow rightAmtFlow;

  /**
   * Like customerInfoView, this is a nested ConstraintLayout found by id under the root.
   */
  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TitleValueView zeroPointTv;

  /**
   * Private, so bind is the only caller. Many parameters share a type, such as the several
   * TitleValueView and Button views, so swapping two arguments at the call in bind would still
   * compile but wire the wrong view to a field; the order here and there must match.
   */
  private OrderPayViewLayoutZzbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleValueView befourPayAmtTv, @NonNull TitleValueView cashierDiscountTv,
      @NonNull TextView customerBalanceTv, @NonNull TextView customerCardNoTv,
      @NonNull Flow customerDisItemFlow, @NonNull FrameLayout customerInfoLayout,
      @NonNull ConstraintLayout customerInfoView, @NonNull TextView customerLevelTv,
      @NonNull ImageView customerLogoIv, @NonNull Flow customerNameFlow,
      @NonNull TextView customerNameTv, @NonNull Button doneOrderBtn, @NonNull Button exitCustomerBtn,
      @NonNull LinearLayout extFlow, @NonNull TitleValueView fixAmtTv,
      @NonNull ListViewForScrollView groupPayListView, @NonNull Flow leftFlow,
      @NonNull Button memberChangeAmtView, @NonNull TitleValueView memberDisAmtInfoTv,
      @NonNull TitleValueView memberDisAmtTv, @NonNull LinearLayout noCustomerView,
      @NonNull TitleValueView orderAmtTv, @NonNull Button orderChangeAmtView,
      @NonNull Button orderChangeDisView, @NonNull TitleValueView orderDisAmtTv,
      @NonNull View orderInView, @NonNull Button orderZeroView, @NonNull TitleValueView payAmtTv,
      @NonNull Button payBtn, @NonNull Flow payBtnFLow, @NonNull CheckBox payExtCb,
      @NonNull View payLine, @NonNull View payRecordLine,
      @NonNull ListViewForScrollView payRecordListView, @NonNull ScrollView payRecordScrollView,
      @NonNull GridView payTypeGridView, @NonNull CheckBox printInvoiceCb,
      @NonNull Flow rightAmtFlow, @NonNull ConstraintLayout rightLayout,
      @NonNull TitleValueView zeroPointTv) {
    // No null checks happen here; the constructor relies on bind having already rejected any
    // missing view.
    this.rootView = rootView;
    this.befourPayAmtTv = befourPayAmtTv;
    this.cashierDiscountTv = cashierDiscountTv;
    this.customerBalanceTv = customerBalanceTv;
    this.customerCardNoTv = customerCardNoTv;
    this.customerDisItemFlow = customerDisItemFlow;
    this.customerInfoLayout = customerInfoLayout;
    this.customerInfoView = customerInfoView;
    this.customerLevelTv = customerLevelTv;
    this.customerLogoIv = customerLogoIv;
    this.customerNameFlow = customerNameFlow;
    this.customerNameTv = customerNameTv;
    this.doneOrderBtn = doneOrderBtn;
    this.exitCustomerBtn = exitCustomerBtn;
    this.extFlow = extFlow;
    this.fixAmtTv = fixAmtTv;
    this.groupPayListView = groupPayListView;
    this.leftFlow = leftFlow;
    this.memberChangeAmtView = memberChangeAmtView;
    this.memberDisAmtInfoTv = memberDisAmtInfoTv;
    this.memberDisAmtTv = memberDisAmtTv;
    this.noCustomerView = noCustomerView;
    this.orderAmtTv = orderAmtTv;
    this.orderChangeAmtView = orderChangeAmtView;
    this.orderChangeDisView = orderChangeDisView;
    this.orderDisAmtTv = orderDisAmtTv;
    this.orderInView = orderInView;
    this.orderZeroView = orderZeroView;
    this.payAmtTv = payAmtTv;
    this.payBtn = payBtn;
    this.payBtnFLow = payBtnFLow;
    this.payExtCb = payExtCb;
    this.payLine = payLine;
    this.payRecordLine = payRecordLine;
    this.payRecordListView = payRecordListView;
    this.payRecordScrollView = payRecordScrollView;
    this.payTypeGridView = payTypeGridView;
    this.printInvoiceCb = printInvoiceCb;
    this.rightAmtFlow = rightAmtFlow;
    this.rightLayout = rightLayout;
    this.zeroPointTv = zeroPointTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPayViewLayoutZzbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPayViewLayoutZzbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false,
    // LayoutInflater returns the layout's own top view rather than the parent, which bind needs to
    // cast to ConstraintLayout. Passing the parent still lets the inflater create fitting layout
    // params.
    View root = inflater.inflate(R.layout.order_pay_view_layout_zzb, parent, false);
    // The view is attached manually after inflation. When attachToParent is true, parent must not
    // be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run on the freshly inflated tree, so a layout that lacks a required id
    // fails here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static OrderPayViewLayoutZzbBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The success path returns from inside this block. Code after it runs only when a break skips
    // the return, so reaching the end of the method always means one view was missing.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first one is
      // reported. For example, if both befourPayAmtTv and zeroPointTv are absent, the message
      // names befourPayAmtTv.
      id = R.id.befourPayAmtTv;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type by generic inference, so a view with this id but a different
      // class throws ClassCastException here rather than reporting a missing id.
      TitleValueView befourPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (befourPayAmtTv == null) {
        break missingId;
      }

      id = R.id.cashierDiscountTv;
      TitleValueView cashierDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierDiscountTv == null) {
        break missingId;
      }

      id = R.id.customerBalanceTv;
      TextView customerBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (customerBalanceTv == null) {
        break missingId;
      }

      id = R.id.customerCardNoTv;
      TextView customerCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (customerCardNoTv == null) {
        break missingId;
      }

      id = R.id.customerDisItemFlow;
      Flow customerDisItemFlow = ViewBindings.findChildViewById(rootView, id);
      if (customerDisItemFlow == null) {
        break missingId;
      }

      id = R.id.customerInfoLayout;
      FrameLayout customerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoLayout == null) {
        break missingId;
      }

      id = R.id.customerInfoView;
      ConstraintLayout customerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoView == null) {
        break missingId;
      }

      id = R.id.customerLevelTv;
      TextView customerLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (customerLevelTv == null) {
        break missingId;
      }

      id = R.id.customerLogoIv;
      ImageView customerLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (customerLogoIv == null) {
        break missingId;
      }

      id = R.id.customerNameFlow;
      Flow customerNameFlow = ViewBindings.findChildViewById(rootView, id);
      if (customerNameFlow == null) {
        break missingId;
      }

      id = R.id.customerNameTv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.doneOrderBtn;
      Button doneOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneOrderBtn == null) {
        break missingId;
      }

      id = R.id.exitCustomerBtn;
      Button exitCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitCustomerBtn == null) {
        break missingId;
      }

      id = R.id.extFlow;
      LinearLayout extFlow = ViewBindings.findChildViewById(rootView, id);
      if (extFlow == null) {
        break missingId;
      }

      id = R.id.fixAmtTv;
      TitleValueView fixAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (fixAmtTv == null) {
        break missingId;
      }

      // ListViewForScrollView is a project view type. The lookup treats it like any other child,
      // so the layout element with this id must be that class or a subclass.
      id = R.id.groupPayListView;
      ListViewForScrollView groupPayListView = ViewBindings.findChildViewById(rootView, id);
      if (groupPayListView == null) {
        break missingId;
      }

      id = R.id.leftFlow;
      Flow leftFlow = ViewBindings.findChildViewById(rootView, id);
      if (leftFlow == null) {
        break missingId;
      }

      id = R.id.memberChangeAmtView;
      Button memberChangeAmtView = ViewBindings.findChildViewById(rootView, id);
      if (memberChangeAmtView == null) {
        break missingId;
      }

      id = R.id.memberDisAmtInfoTv;
      TitleValueView memberDisAmtInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtInfoTv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtTv;
      TitleValueView memberDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      id = R.id.noCustomerView;
      LinearLayout noCustomerView = ViewBindings.findChildViewById(rootView, id);
      if (noCustomerView == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TitleValueView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderChangeAmtView;
      Button orderChangeAmtView = ViewBindings.findChildViewById(rootView, id);
      if (orderChangeAmtView == null) {
        break missingId;
      }

      id = R.id.orderChangeDisView;
      Button orderChangeDisView = ViewBindings.findChildViewById(rootView, id);
      if (orderChangeDisView == null) {
        break missingId;
      }

      id = R.id.orderDisAmtTv;
      TitleValueView orderDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDisAmtTv == null) {
        break missingId;
      }

      id = R.id.orderInView;
      // The target is View, so any view class with this id is accepted here and this lookup can
      // fail only when the id is absent.
      View orderInView = ViewBindings.findChildViewById(rootView, id);
      if (orderInView == null) {
        break missingId;
      }

      id = R.id.orderZeroView;
      Button orderZeroView = ViewBindings.findChildViewById(rootView, id);
      if (orderZeroView == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TitleValueView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.payLine;
      View payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.payRecordLine;
      View payRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (payRecordLine == null) {
        break missingId;
      }

      id = R.id.payRecordListView;
      ListViewForScrollView payRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (payRecordListView == null) {
        break missingId;
      }

      id = R.id.payRecordScrollView;
      // Both payRecordScrollView and payRecordListView are found by id from the same root, so the
      // lookups do not depend on one being nested in the other.
      ScrollView payRecordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (payRecordScrollView == null) {
        break missingId;
      }

      id = R.id.payTypeGridView;
      GridView payTypeGridView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGridView == null) {
        break missingId;
      }

      id = R.id.printInvoiceCb;
      CheckBox printInvoiceCb = ViewBindings.findChildViewById(rootView, id);
      if (printInvoiceCb == null) {
        break missingId;
      }

      id = R.id.rightAmtFlow;
      Flow rightAmtFlow = ViewBindings.findChildViewById(rootView, id);
      if (rightAmtFlow == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means every child is present with a
      // compatible type.
      id = R.id.zeroPointTv;
      TitleValueView zeroPointTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroPointTv == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a missing child is reported
      // before a wrong root type would be. The arguments follow the constructor's parameter order
      // one for one.
      return new OrderPayViewLayoutZzbBinding((ConstraintLayout) rootView, befourPayAmtTv,
          cashierDiscountTv, customerBalanceTv, customerCardNoTv, customerDisItemFlow,
          customerInfoLayout, customerInfoView, customerLevelTv, customerLogoIv, customerNameFlow,
          customerNameTv, doneOrderBtn, exitCustomerBtn, extFlow, fixAmtTv, groupPayListView,
          leftFlow, memberChangeAmtView, memberDisAmtInfoTv, memberDisAmtTv, noCustomerView,
          orderAmtTv, orderChangeAmtView, orderChangeDisView, orderDisAmtTv, orderInView,
          orderZeroView, payAmtTv, payBtn, payBtnFLow, payExtCb, payLine, payRecordLine,
          payRecordListView, payRecordScrollView, payTypeGridView, printInvoiceCb, rightAmtFlow,
          rightLayout, zeroPointTv);
    }
    // getResourceName turns the failing id into package:type/entry form, for example something
    // ending in :id/payBtn, so the message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as this NullPointerException carrying the resource name. Callers that
    // want to recover must catch it, since no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
