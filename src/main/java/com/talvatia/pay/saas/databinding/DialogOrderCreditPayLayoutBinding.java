/*
 * Holds typed references to the views of the dialog_order_credit_pay_layout resource, so callers
 * reach each child without their own findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required child by id, stops at the first one
 * it cannot find and throws; otherwise it passes every found view to the private constructor. The
 * resulting object keeps the RelativeLayout root and one final field per child, so a binding stays
 * tied to the tree it was built from and a new tree needs a new bind call.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.talvatia.pay.saas.views.GridViewForScrollView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Implementing ViewBinding lets code that only knows the interface fetch the root through getRoot,
 * while code that knows this class reads the public fields directly.
 */
public final class DialogOrderCreditPayLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as the
   * RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView, so only TextView methods are available on it without a cast, whatever its
   * name suggests.
   */
  @NonNull
  public final TextView accountAmtEt;

  @NonNull
  public final TextView accountAmtTitleTv;

  @NonNull
  public final TextView accountAmtTv;

  /**
   * Typed as EditText, so callers get the editing API on this view, unlike the neighbouring fields
   * that are plain TextViews.
   */
  @NonNull
  public final EditText accountDisAmtEt;

  @NonNull
  public final TextView accountInfoTitleTv;

  @NonNull
  public final TextView accountInfoTv;

  @NonNull
  public final Button cancelScanPayBtn;

  @NonNull
  public final TextView cashierTitleTv;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final RelativeLayout creditDiscountLayout;

  @NonNull
  public final TextView customerBalanceTv;

  @NonNull
  public final TextView customerDisAmtTv;

  @NonNull
  public final FrameLayout customerDiscountLayout;

  @NonNull
  public final TextView customerLevelTv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final TextView discountAmtTitleTv;

  /**
   * The field name is the camel-cased form of the resource id include_title_bar_layout, which is
   * what bind actually looks up.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView orderAmtTitleTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderDisAmtTv;

  @NonNull
  public final TextView orderNoTitleTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout payBtnLayout;

  @NonNull
  public final LinearLayout payLayout;

  /**
   * bind only accepts a GridViewForScrollView or subclass under this id; a plain GridView in the
   * layout would fail the cast in bind.
   */
  @NonNull
  public final GridViewForScrollView payTypeListView;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView queryCustomerEt;

  @NonNull
  public final LinearLayout queryLayout;

  @NonNull
  public final TextView realPayAmtTitleTv;

  /**
   * Typed as CheckBox, which extends TextView, so callers get checked-state methods as well as
   * text ones.
   */
  @NonNull
  public final CheckBox timeCardAmtTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView waitAccountAmtTitleTv;

  @NonNull
  public final TextView waitAccountAmtTv;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null, matching the NonNull annotations. Arguments are positional and many share the TextView
   * type, so any swap in the order bind passes them would compile and silently point fields at the
   * wrong views.
   */
  private DialogOrderCreditPayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountAmtEt, @NonNull TextView accountAmtTitleTv,
      @NonNull TextView accountAmtTv, @NonNull EditText accountDisAmtEt,
      @NonNull TextView accountInfoTitleTv, @NonNull TextView accountInfoTv,
      @NonNull Button cancelScanPayBtn, @NonNull TextView cashierTitleTv,
      @NonNull TextView cashierTv, @NonNull RelativeLayout creditDiscountLayout,
      @NonNull TextView customerBalanceTv, @NonNull TextView customerDisAmtTv,
      @NonNull FrameLayout customerDiscountLayout, @NonNull TextView customerLevelTv,
      @NonNull TextView customerNameTv, @NonNull TextView discountAmtTitleTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull LinearLayout infoLayout,
      @NonNull TextView orderAmtTitleTv, @NonNull TextView orderAmtTv,
      @NonNull TextView orderDisAmtTv, @NonNull TextView orderNoTitleTv,
      @NonNull TextView orderNoTv, @NonNull LinearLayout payBtnLayout,
      @NonNull LinearLayout payLayout, @NonNull GridViewForScrollView payTypeListView,
      @NonNull ImageView qrCodeIv, @NonNull TextView queryCustomerEt,
      @NonNull LinearLayout queryLayout, @NonNull TextView realPayAmtTitleTv,
      @NonNull CheckBox timeCardAmtTv, @NonNull TextView timeTitleTv, @NonNull TextView timeTv,
      @NonNull TextView waitAccountAmtTitleTv, @NonNull TextView waitAccountAmtTv) {
    this.rootView = rootView;
    this.accountAmtEt = accountAmtEt;
    this.accountAmtTitleTv = accountAmtTitleTv;
    this.accountAmtTv = accountAmtTv;
    this.accountDisAmtEt = accountDisAmtEt;
    this.accountInfoTitleTv = accountInfoTitleTv;
    this.accountInfoTv = accountInfoTv;
    this.cancelScanPayBtn = cancelScanPayBtn;
    this.cashierTitleTv = cashierTitleTv;
    this.cashierTv = cashierTv;
    this.creditDiscountLayout = creditDiscountLayout;
    this.customerBalanceTv = customerBalanceTv;
    this.customerDisAmtTv = customerDisAmtTv;
    this.customerDiscountLayout = customerDiscountLayout;
    this.customerLevelTv = customerLevelTv;
    this.customerNameTv = customerNameTv;
    this.discountAmtTitleTv = discountAmtTitleTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.infoLayout = infoLayout;
    this.orderAmtTitleTv = orderAmtTitleTv;
    this.orderAmtTv = orderAmtTv;
    this.orderDisAmtTv = orderDisAmtTv;
    this.orderNoTitleTv = orderNoTitleTv;
    this.orderNoTv = orderNoTv;
    this.payBtnLayout = payBtnLayout;
    this.payLayout = payLayout;
    this.payTypeListView = payTypeListView;
    this.qrCodeIv = qrCodeIv;
    this.queryCustomerEt = queryCustomerEt;
    this.queryLayout = queryLayout;
    this.realPayAmtTitleTv = realPayAmtTitleTv;
    this.timeCardAmtTv = timeCardAmtTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.waitAccountAmtTitleTv = waitAccountAmtTitleTv;
    this.waitAccountAmtTv = waitAccountAmtTv;
  }

  /**
   * Overrides the View-typed ViewBinding method with a narrower RelativeLayout return type, which
   * matches the cast applied in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes get no LayoutParams from a parent, and the
   * caller must attach the returned root themselves.
   */
  @NonNull
  public static DialogOrderCreditPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCreditPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from its XML while still returning the layout's own root, not parent, which is the view bind
    // has to receive.
    View root = inflater.inflate(R.layout.dialog_order_credit_pay_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a RelativeLayout. Each lookup searches below
   * rootView by id, so a tree lacking one of these ids ends in an exception rather than a partly
   * filled binding.
   */
  @NonNull
  public static DialogOrderCreditPayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after any break it still holds the id that came back null.
    // The labelled block gives all checks one shared exit to the error code below.
    missingId: {
      // findChildViewById returns its result through an unchecked generic cast, so the assignment
      // to a TextView local throws ClassCastException if the layout holds, say, an ImageView under
      // this id.
      id = R.id.accountAmtEt;
      TextView accountAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (accountAmtEt == null) {
        break missingId;
      }

      id = R.id.accountAmtTitleTv;
      TextView accountAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.accountAmtTv;
      TextView accountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (accountAmtTv == null) {
        break missingId;
      }

      id = R.id.accountDisAmtEt;
      EditText accountDisAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (accountDisAmtEt == null) {
        break missingId;
      }

      id = R.id.accountInfoTitleTv;
      TextView accountInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.accountInfoTv;
      TextView accountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTv == null) {
        break missingId;
      }

      id = R.id.cancelScanPayBtn;
      Button cancelScanPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelScanPayBtn == null) {
        break missingId;
      }

      id = R.id.cashierTitleTv;
      TextView cashierTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTitleTv == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.creditDiscountLayout;
      RelativeLayout creditDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditDiscountLayout == null) {
        break missingId;
      }

      id = R.id.customerBalanceTv;
      TextView customerBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (customerBalanceTv == null) {
        break missingId;
      }

      id = R.id.customerDisAmtTv;
      TextView customerDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (customerDisAmtTv == null) {
        break missingId;
      }

      id = R.id.customerDiscountLayout;
      FrameLayout customerDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerDiscountLayout == null) {
        break missingId;
      }

      id = R.id.customerLevelTv;
      TextView customerLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (customerLevelTv == null) {
        break missingId;
      }

      id = R.id.customerNameTv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTitleTv;
      TextView discountAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.orderAmtTitleTv;
      TextView orderAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderDisAmtTv;
      TextView orderDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDisAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTitleTv;
      TextView orderNoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTitleTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payBtnLayout;
      LinearLayout payBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBtnLayout == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payTypeListView;
      GridViewForScrollView payTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeListView == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.queryCustomerEt;
      TextView queryCustomerEt = ViewBindings.findChildViewById(rootView, id);
      if (queryCustomerEt == null) {
        break missingId;
      }

      id = R.id.queryLayout;
      LinearLayout queryLayout = ViewBindings.findChildViewById(rootView, id);
      if (queryLayout == null) {
        break missingId;
      }

      id = R.id.realPayAmtTitleTv;
      TextView realPayAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (realPayAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.timeCardAmtTv;
      CheckBox timeCardAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCardAmtTv == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.waitAccountAmtTitleTv;
      TextView waitAccountAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (waitAccountAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.waitAccountAmtTv;
      TextView waitAccountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (waitAccountAmtTv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogOrderCreditPayLayoutBinding((RelativeLayout) rootView, accountAmtEt,
          accountAmtTitleTv, accountAmtTv, accountDisAmtEt, accountInfoTitleTv, accountInfoTv,
          cancelScanPayBtn, cashierTitleTv, cashierTv, creditDiscountLayout, customerBalanceTv,
          customerDisAmtTv, customerDiscountLayout, customerLevelTv, customerNameTv,
          discountAmtTitleTv, includeTitleBarLayout, infoLayout, orderAmtTitleTv, orderAmtTv,
          orderDisAmtTv, orderNoTitleTv, orderNoTv, payBtnLayout, payLayout, payTypeListView,
          qrCodeIv, queryCustomerEt, queryLayout, realPayAmtTitleTv, timeCardAmtTv, timeTitleTv,
          timeTv, waitAccountAmtTitleTv, waitAccountAmtTv);
    }
    // Reached only through a break, with id naming the first view not found. For example, if
    // accountAmtEt is found but accountAmtTitleTv is not, the message ends in
    // id/accountAmtTitleTv. getResourceName returns the package:type/entry form and itself throws
    // Resources.NotFoundException for an id unknown to these resources. The local String may share
    // the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it is thrown whenever the layout lacks
    // a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
