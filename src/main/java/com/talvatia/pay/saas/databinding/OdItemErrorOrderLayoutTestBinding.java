/*
 * Binds the views of the od_item_error_order_layout_test layout to typed fields, so callers reach
 * each child view through a field instead of repeated id lookups. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up 63 ids under that root, and only after
 * every lookup succeeds does it call the private constructor, which stores the results. If a
 * single view is missing, a NullPointerException naming its resource id is thrown and no binding
 * is returned, so a returned instance has every field set. The fields are final, so one binding
 * always refers to one inflated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * Implementing ViewBinding lets generic code that only knows that interface reach the inflated
 * tree through getRoot, while code that knows this class uses the typed fields directly.
 */
public final class OdItemErrorOrderLayoutTestBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to LinearLayout there. It stays
   * private and is exposed only through getRoot, so callers cannot swap the root of an existing
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned exactly once in the private constructor. Its value
   * comes from a lookup in bind that was already checked against null. A caller can use a field
   * without a null check, but can never point it at another view.
   */
  @NonNull
  public final Button actionBuyTv;

  @NonNull
  public final Button actionOrderTv;

  @NonNull
  public final Button actionPayTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Button antiCheckoutTv;

  @NonNull
  public final LinearLayout bottomBtnLy;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView callMealCodeIv;

  @NonNull
  public final Button cancelAgreeTv;

  @NonNull
  public final Button cancelExpressTv;

  @NonNull
  public final Button cancelOrderTv;

  @NonNull
  public final Button cancelRejectTv;

  @NonNull
  public final TextView cellAmtTv;

  @NonNull
  public final LinearLayout cellContentLayout;

  @NonNull
  public final ImageButton cellPhoneBtn;

  /**
   * The three list fields (this one, payListView and productListView) are declared with the app's
   * own list class rather than a platform type. Its own members are therefore reachable without a
   * cast. The lookup in bind assigns to this type, so the layout must hold an instance of it under
   * the id.
   */
  @NonNull
  public final ListViewForScrollView cellStatusListView;

  @NonNull
  public final TextView cellStatusTv;

  @NonNull
  public final LinearLayout cellUserLayout;

  @NonNull
  public final TextView cellUserTv;

  @NonNull
  public final Button changleRealAmtBtn;

  @NonNull
  public final ImageView channelIv;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final FrameLayout errorOrderFy;

  @NonNull
  public final Button errorOrderRefundTv;

  @NonNull
  public final TextView errorOrderTitleTv;

  @NonNull
  public final Button finishOrderTv;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final Button handleDishBtn;

  @NonNull
  public final TextView inTagTv;

  @NonNull
  public final ImageView invoiceStateIv;

  @NonNull
  public final TextView newTimeTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderIndexTagTv;

  @NonNull
  public final Button orderInvoiceTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final Button orderRefundTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final RelativeLayout orderTimeLayout;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final LinearLayout payInfoLayout;

  @NonNull
  public final RelativeLayout payListLy;

  @NonNull
  public final ListViewForScrollView payListView;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final TextView printBackTv;

  @NonNull
  public final TextView printLabelTv;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final TextView printOrderTv;

  @NonNull
  public final ListViewForScrollView productListView;

  /**
   * This field is typed ImageView, not ImageButton like cellPhoneBtn or userPhoneBtn. Callers get
   * ImageView methods only, though click listeners are still available because they are defined on
   * View.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button showCellStatusBtn;

  @NonNull
  public final Button showPayListBtn;

  @NonNull
  public final Button showProductsBtn;

  @NonNull
  public final TextView sortNoTv;

  @NonNull
  public final TextView termNameTv;

  @NonNull
  public final ImageButton userAddressBtn;

  @NonNull
  public final FrameLayout userMemoFy;

  @NonNull
  public final TextView userMemoTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageButton userPhoneBtn;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind reaches it
   * only after all lookups pass. Arguments are matched by position. Many neighbouring parameters
   * share a type (Button, TextView, LinearLayout), so swapping two of them in this list or in
   * bind's call would still compile but would silently put a view in the wrong field. The order
   * here and at the call must stay identical.
   */
  private OdItemErrorOrderLayoutTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionBuyTv, @NonNull Button actionOrderTv, @NonNull Button actionPayTv,
      @NonNull TextView addressTv, @NonNull Button antiCheckoutTv,
      @NonNull LinearLayout bottomBtnLy, @NonNull LinearLayout btnLayout,
      @NonNull ImageView callMealCodeIv, @NonNull Button cancelAgreeTv,
      @NonNull Button cancelExpressTv, @NonNull Button cancelOrderTv,
      @NonNull Button cancelRejectTv, @NonNull TextView cellAmtTv,
      @NonNull LinearLayout cellContentLayout, @NonNull ImageButton cellPhoneBtn,
      @NonNull ListViewForScrollView cellStatusListView, @NonNull TextView cellStatusTv,
      @NonNull LinearLayout cellUserLayout, @NonNull TextView cellUserTv,
      @NonNull Button changleRealAmtBtn, @NonNull ImageView channelIv,
      @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
      @NonNull LinearLayout customerLayout, @NonNull FrameLayout errorOrderFy,
      @NonNull Button errorOrderRefundTv, @NonNull TextView errorOrderTitleTv,
      @NonNull Button finishOrderTv, @NonNull TextView finishTimeTv,
      @NonNull TextView guestsCountTv, @NonNull Button handleDishBtn, @NonNull TextView inTagTv,
      @NonNull ImageView invoiceStateIv, @NonNull TextView newTimeTv,
      @NonNull TextView orderAmtTv, @NonNull TextView orderErrorTv,
      @NonNull TextView orderIndexTagTv, @NonNull Button orderInvoiceTv,
      @NonNull TextView orderNoTv, @NonNull Button orderRefundTv,
      @NonNull TextView orderStatusTv, @NonNull RelativeLayout orderTimeLayout,
      @NonNull TextView orderTypeTv, @NonNull LinearLayout payInfoLayout,
      @NonNull RelativeLayout payListLy, @NonNull ListViewForScrollView payListView,
      @NonNull TextView payStatusTv, @NonNull TextView printBackTv, @NonNull TextView printLabelTv,
      @NonNull LinearLayout printLayout, @NonNull TextView printOrderTv,
      @NonNull ListViewForScrollView productListView, @NonNull ImageView refreshBtn,
      @NonNull Button showCellStatusBtn, @NonNull Button showPayListBtn,
      @NonNull Button showProductsBtn, @NonNull TextView sortNoTv, @NonNull TextView termNameTv,
      @NonNull ImageButton userAddressBtn, @NonNull FrameLayout userMemoFy,
      @NonNull TextView userMemoTv, @NonNull TextView userNameTv,
      @NonNull ImageButton userPhoneBtn) {
    // Nothing here checks for null. The non-null guarantee of every field rests entirely on the
    // checks bind makes before calling.
    this.rootView = rootView;
    this.actionBuyTv = actionBuyTv;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.addressTv = addressTv;
    this.antiCheckoutTv = antiCheckoutTv;
    this.bottomBtnLy = bottomBtnLy;
    this.btnLayout = btnLayout;
    this.callMealCodeIv = callMealCodeIv;
    this.cancelAgreeTv = cancelAgreeTv;
    this.cancelExpressTv = cancelExpressTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelRejectTv = cancelRejectTv;
    this.cellAmtTv = cellAmtTv;
    this.cellContentLayout = cellContentLayout;
    this.cellPhoneBtn = cellPhoneBtn;
    this.cellStatusListView = cellStatusListView;
    this.cellStatusTv = cellStatusTv;
    this.cellUserLayout = cellUserLayout;
    this.cellUserTv = cellUserTv;
    this.changleRealAmtBtn = changleRealAmtBtn;
    this.channelIv = channelIv;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.customerLayout = customerLayout;
    this.errorOrderFy = errorOrderFy;
    this.errorOrderRefundTv = errorOrderRefundTv;
    this.errorOrderTitleTv = errorOrderTitleTv;
    this.finishOrderTv = finishOrderTv;
    this.finishTimeTv = finishTimeTv;
    this.guestsCountTv = guestsCountTv;
    this.handleDishBtn = handleDishBtn;
    this.inTagTv = inTagTv;
    this.invoiceStateIv = invoiceStateIv;
    this.newTimeTv = newTimeTv;
    this.orderAmtTv = orderAmtTv;
    this.orderErrorTv = orderErrorTv;
    this.orderIndexTagTv = orderIndexTagTv;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderNoTv = orderNoTv;
    this.orderRefundTv = orderRefundTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeLayout = orderTimeLayout;
    this.orderTypeTv = orderTypeTv;
    this.payInfoLayout = payInfoLayout;
    this.payListLy = payListLy;
    this.payListView = payListView;
    this.payStatusTv = payStatusTv;
    this.printBackTv = printBackTv;
    this.printLabelTv = printLabelTv;
    this.printLayout = printLayout;
    this.printOrderTv = printOrderTv;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.showCellStatusBtn = showCellStatusBtn;
    this.showPayListBtn = showPayListBtn;
    this.showProductsBtn = showProductsBtn;
    this.sortNoTv = sortNoTv;
    this.termNameTv = termNameTv;
    this.userAddressBtn = userAddressBtn;
    this.userMemoFy = userMemoFy;
    this.userMemoTv = userMemoTv;
    this.userNameTv = userNameTv;
    this.userPhoneBtn = userPhoneBtn;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to LinearLayout. Callers get
   * LinearLayout methods without a cast, which holds because bind already cast the root to that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemErrorOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from. The
    // root's layout_ attributes from the XML are therefore not applied until the caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the addView call below throws
   * a NullPointerException after the layout has already been inflated. A non-null parent with
   * attachToParent false is also allowed: it only supplies layout params.
   */
  @NonNull
  public static OdItemErrorOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asked to attach. LayoutInflater
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // top view. So inflation is done detached, and attachment happens separately below.
    View root = inflater.inflate(R.layout.od_item_error_order_layout_test, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs its lookups. If bind then throws for a
      // missing view, the inflated tree has already been added to the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated and externally supplied trees go through the
    // same checks.
    return bind(root);
  }

  /**
   * bind accepts any view tree, including one inflated by other code. rootView must be a
   * LinearLayout: otherwise the cast at the constructor call throws ClassCastException, and that
   * happens only after all 63 lookups have succeeded.
   */
  @NonNull
  public static OdItemErrorOrderLayoutTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup leave the whole sequence with one break. Because id
    // is overwritten before each lookup, it still holds the failing id once control lands after
    // the block. For example, if actionBuyTv and actionOrderTv are found but actionPayTv is not,
    // the break on the third check exits with id equal to R.id.actionPayTv, and that is the name
    // reported.
    missingId: {
      // Lookups run in alphabetical order of the id names. When several views are missing, only
      // the first in this order is reported, so fixing one may reveal the next on the following
      // run.
      id = R.id.actionBuyTv;
      // findViewById checks rootView itself and then its descendants. If an id occurs more than
      // once in the tree, the match the search reaches first is used. The result is cast to the
      // declared local type on assignment, so a view of the wrong class under this id throws
      // ClassCastException here rather than taking the missing-view path.
      Button actionBuyTv = rootView.findViewById(id);
      if (actionBuyTv == null) {
        break missingId;
      }

      id = R.id.actionOrderTv;
      Button actionOrderTv = rootView.findViewById(id);
      if (actionOrderTv == null) {
        break missingId;
      }

      id = R.id.actionPayTv;
      Button actionPayTv = rootView.findViewById(id);
      if (actionPayTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.antiCheckoutTv;
      Button antiCheckoutTv = rootView.findViewById(id);
      if (antiCheckoutTv == null) {
        break missingId;
      }

      id = R.id.bottomBtnLy;
      LinearLayout bottomBtnLy = rootView.findViewById(id);
      if (bottomBtnLy == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.callMealCodeIv;
      ImageView callMealCodeIv = rootView.findViewById(id);
      if (callMealCodeIv == null) {
        break missingId;
      }

      id = R.id.cancelAgreeTv;
      Button cancelAgreeTv = rootView.findViewById(id);
      if (cancelAgreeTv == null) {
        break missingId;
      }

      id = R.id.cancelExpressTv;
      Button cancelExpressTv = rootView.findViewById(id);
      if (cancelExpressTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      Button cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cancelRejectTv;
      Button cancelRejectTv = rootView.findViewById(id);
      if (cancelRejectTv == null) {
        break missingId;
      }

      id = R.id.cellAmtTv;
      TextView cellAmtTv = rootView.findViewById(id);
      if (cellAmtTv == null) {
        break missingId;
      }

      id = R.id.cellContentLayout;
      LinearLayout cellContentLayout = rootView.findViewById(id);
      if (cellContentLayout == null) {
        break missingId;
      }

      id = R.id.cellPhoneBtn;
      ImageButton cellPhoneBtn = rootView.findViewById(id);
      if (cellPhoneBtn == null) {
        break missingId;
      }

      id = R.id.cellStatusListView;
      // The custom list type is looked up the same way as the platform widgets, and the same cast
      // on assignment applies to it.
      ListViewForScrollView cellStatusListView = rootView.findViewById(id);
      if (cellStatusListView == null) {
        break missingId;
      }

      id = R.id.cellStatusTv;
      TextView cellStatusTv = rootView.findViewById(id);
      if (cellStatusTv == null) {
        break missingId;
      }

      id = R.id.cellUserLayout;
      LinearLayout cellUserLayout = rootView.findViewById(id);
      if (cellUserLayout == null) {
        break missingId;
      }

      id = R.id.cellUserTv;
      TextView cellUserTv = rootView.findViewById(id);
      if (cellUserTv == null) {
        break missingId;
      }

      id = R.id.changleRealAmtBtn;
      Button changleRealAmtBtn = rootView.findViewById(id);
      if (changleRealAmtBtn == null) {
        break missingId;
      }

      id = R.id.channelIv;
      ImageView channelIv = rootView.findViewById(id);
      if (channelIv == null) {
        break missingId;
      }

      id = R.id.countProductTv;
      TextView countProductTv = rootView.findViewById(id);
      if (countProductTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      LinearLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      // The FrameLayout lookups here and for userMemoFy are checked like every other: container
      // views are just as required as the leaf widgets.
      id = R.id.errorOrderFy;
      FrameLayout errorOrderFy = rootView.findViewById(id);
      if (errorOrderFy == null) {
        break missingId;
      }

      id = R.id.errorOrderRefundTv;
      Button errorOrderRefundTv = rootView.findViewById(id);
      if (errorOrderRefundTv == null) {
        break missingId;
      }

      id = R.id.errorOrderTitleTv;
      TextView errorOrderTitleTv = rootView.findViewById(id);
      if (errorOrderTitleTv == null) {
        break missingId;
      }

      id = R.id.finishOrderTv;
      Button finishOrderTv = rootView.findViewById(id);
      if (finishOrderTv == null) {
        break missingId;
      }

      id = R.id.finishTimeTv;
      TextView finishTimeTv = rootView.findViewById(id);
      if (finishTimeTv == null) {
        break missingId;
      }

      id = R.id.guestsCountTv;
      TextView guestsCountTv = rootView.findViewById(id);
      if (guestsCountTv == null) {
        break missingId;
      }

      id = R.id.handleDishBtn;
      Button handleDishBtn = rootView.findViewById(id);
      if (handleDishBtn == null) {
        break missingId;
      }

      id = R.id.inTagTv;
      TextView inTagTv = rootView.findViewById(id);
      if (inTagTv == null) {
        break missingId;
      }

      id = R.id.invoiceStateIv;
      ImageView invoiceStateIv = rootView.findViewById(id);
      if (invoiceStateIv == null) {
        break missingId;
      }

      id = R.id.newTimeTv;
      TextView newTimeTv = rootView.findViewById(id);
      if (newTimeTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderErrorTv;
      TextView orderErrorTv = rootView.findViewById(id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderIndexTagTv;
      TextView orderIndexTagTv = rootView.findViewById(id);
      if (orderIndexTagTv == null) {
        break missingId;
      }

      id = R.id.orderInvoiceTv;
      Button orderInvoiceTv = rootView.findViewById(id);
      if (orderInvoiceTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRefundTv;
      Button orderRefundTv = rootView.findViewById(id);
      if (orderRefundTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTimeLayout;
      RelativeLayout orderTimeLayout = rootView.findViewById(id);
      if (orderTimeLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = rootView.findViewById(id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payInfoLayout;
      LinearLayout payInfoLayout = rootView.findViewById(id);
      if (payInfoLayout == null) {
        break missingId;
      }

      id = R.id.payListLy;
      RelativeLayout payListLy = rootView.findViewById(id);
      if (payListLy == null) {
        break missingId;
      }

      // A missing payListView stops the sequence even though payListLy was just found. Each id is
      // independent, and the code does not check that one view sits inside another.
      id = R.id.payListView;
      ListViewForScrollView payListView = rootView.findViewById(id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.printBackTv;
      TextView printBackTv = rootView.findViewById(id);
      if (printBackTv == null) {
        break missingId;
      }

      id = R.id.printLabelTv;
      TextView printLabelTv = rootView.findViewById(id);
      if (printLabelTv == null) {
        break missingId;
      }

      id = R.id.printLayout;
      LinearLayout printLayout = rootView.findViewById(id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.printOrderTv;
      TextView printOrderTv = rootView.findViewById(id);
      if (printOrderTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.showCellStatusBtn;
      Button showCellStatusBtn = rootView.findViewById(id);
      if (showCellStatusBtn == null) {
        break missingId;
      }

      id = R.id.showPayListBtn;
      Button showPayListBtn = rootView.findViewById(id);
      if (showPayListBtn == null) {
        break missingId;
      }

      id = R.id.showProductsBtn;
      Button showProductsBtn = rootView.findViewById(id);
      if (showProductsBtn == null) {
        break missingId;
      }

      id = R.id.sortNoTv;
      TextView sortNoTv = rootView.findViewById(id);
      if (sortNoTv == null) {
        break missingId;
      }

      id = R.id.termNameTv;
      TextView termNameTv = rootView.findViewById(id);
      if (termNameTv == null) {
        break missingId;
      }

      id = R.id.userAddressBtn;
      ImageButton userAddressBtn = rootView.findViewById(id);
      if (userAddressBtn == null) {
        break missingId;
      }

      id = R.id.userMemoFy;
      FrameLayout userMemoFy = rootView.findViewById(id);
      if (userMemoFy == null) {
        break missingId;
      }

      id = R.id.userMemoTv;
      TextView userMemoTv = rootView.findViewById(id);
      if (userMemoTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // This is the last of 63 checks. Reaching the return below means every id resolved to a view
      // of its declared type.
      id = R.id.userPhoneBtn;
      ImageButton userPhoneBtn = rootView.findViewById(id);
      if (userPhoneBtn == null) {
        break missingId;
      }

      // The cast narrows the View parameter to the root field's type. Arguments are listed in the
      // constructor's positional order, and this list must change together with the constructor's
      // parameters.
      return new OdItemErrorOrderLayoutTestBinding((LinearLayout) rootView, actionBuyTv,
          actionOrderTv, actionPayTv, addressTv, antiCheckoutTv, bottomBtnLy, btnLayout,
          callMealCodeIv, cancelAgreeTv, cancelExpressTv, cancelOrderTv, cancelRejectTv, cellAmtTv,
          cellContentLayout, cellPhoneBtn, cellStatusListView, cellStatusTv, cellUserLayout,
          cellUserTv, changleRealAmtBtn, channelIv, countProductTv, createTimeTv, customerLayout,
          errorOrderFy, errorOrderRefundTv, errorOrderTitleTv, finishOrderTv, finishTimeTv,
          guestsCountTv, handleDishBtn, inTagTv, invoiceStateIv, newTimeTv, orderAmtTv,
          orderErrorTv, orderIndexTagTv, orderInvoiceTv, orderNoTv, orderRefundTv, orderStatusTv,
          orderTimeLayout, orderTypeTv, payInfoLayout, payListLy, payListView, payStatusTv,
          printBackTv, printLabelTv, printLayout, printOrderTv, productListView, refreshBtn,
          showCellStatusBtn, showPayListBtn, showProductsBtn, sortNoTv, termNameTv, userAddressBtn,
          userMemoFy, userMemoTv, userNameTv, userPhoneBtn);
    }
    // Control reaches here only through a break, with id holding the first id that was not found.
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/actionPayTv and points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned. Callers never receive a
    // partly filled binding, and the failure appears at bind time instead of at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
