/*
 * Wraps the view tree inflated from the od_item_order_layout resource and exposes 55 of its child
 * views, found by id, as typed final fields, so callers reach them without repeated lookups.
 * Control enters through either inflate overload, which builds the tree and then delegates to
 * bind, or through bind directly for a tree that already exists. bind resolves every id under the
 * given root in one fixed order and builds an instance only once all of them are found. The first
 * absent id aborts the whole binding with an exception that names it. After construction no field
 * is reassigned, and getRoot hands back the same LinearLayout that bind received.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot. Because
 * the constructor is private, bind is the only way to obtain an instance.
 */
public final class OdItemOrderLayoutBinding implements ViewBinding {
  /**
   * Holds the outer element of the layout. bind casts the view it receives to LinearLayout, so the
   * layout's top element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the id of the same name. Its declared type, not
   * its name, decides what bind casts the found view to. If a widget's tag changes in the layout,
   * the type here must change with it, or bind throws ClassCastException.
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
   * Typed as the app's own ListViewForScrollView, so the layout element with this id must be that
   * class or a subclass of it. A plain ListView there fails the cast in bind.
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
  public final ImageView channelIv;

  @NonNull
  public final Button confirmOrderTv;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final ImageButton customerVipIv;

  @NonNull
  public final Button finishOrderTv;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final TextView guestsCountTv;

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
  public final LinearLayout orderTimeLayout;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final LinearLayout payInfoLayout;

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

  /**
   * Has the same type requirement as cellStatusListView: the element with this id must be a
   * ListViewForScrollView.
   */
  @NonNull
  public final ListViewForScrollView productListView;

  /**
   * Declared as ImageView, so any ImageView subclass in the layout satisfies the cast, ImageButton
   * included.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button showCellStatusBtn;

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

  private OdItemOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button actionBuyTv,
      @NonNull Button actionOrderTv, @NonNull Button actionPayTv, @NonNull TextView addressTv,
      @NonNull Button antiCheckoutTv, @NonNull ImageView callMealCodeIv,
      @NonNull Button cancelAgreeTv, @NonNull Button cancelExpressTv, @NonNull Button cancelOrderTv,
      @NonNull Button cancelRejectTv, @NonNull TextView cellAmtTv,
      @NonNull LinearLayout cellContentLayout, @NonNull ImageButton cellPhoneBtn,
      @NonNull ListViewForScrollView cellStatusListView, @NonNull TextView cellStatusTv,
      @NonNull LinearLayout cellUserLayout, @NonNull TextView cellUserTv,
      @NonNull ImageView channelIv, @NonNull Button confirmOrderTv, @NonNull TextView countProductTv,
      @NonNull TextView createTimeTv, @NonNull LinearLayout customerLayout,
      @NonNull ImageButton customerVipIv, @NonNull Button finishOrderTv,
      @NonNull TextView finishTimeTv, @NonNull TextView guestsCountTv, @NonNull TextView inTagTv,
      @NonNull ImageView invoiceStateIv, @NonNull TextView newTimeTv,
      @NonNull TextView orderAmtTv, @NonNull TextView orderErrorTv,
      @NonNull TextView orderIndexTagTv, @NonNull Button orderInvoiceTv,
      @NonNull TextView orderNoTv, @NonNull Button orderRefundTv,
      @NonNull TextView orderStatusTv, @NonNull LinearLayout orderTimeLayout,
      @NonNull TextView orderTypeTv, @NonNull LinearLayout payInfoLayout,
      @NonNull TextView payStatusTv, @NonNull TextView printBackTv, @NonNull TextView printLabelTv,
      @NonNull LinearLayout printLayout, @NonNull TextView printOrderTv,
      @NonNull ListViewForScrollView productListView, @NonNull ImageView refreshBtn,
      @NonNull Button showCellStatusBtn, @NonNull Button showProductsBtn, @NonNull TextView sortNoTv,
      @NonNull TextView termNameTv, @NonNull ImageButton userAddressBtn,
      @NonNull FrameLayout userMemoFy, @NonNull TextView userMemoTv, @NonNull TextView userNameTv,
      @NonNull ImageButton userPhoneBtn) {
    // These are plain reference assignments, with no copying and no second lookup. Each field
    // aliases a live view inside rootView, so changes made through a field show up in the
    // displayed tree.
    this.rootView = rootView;
    this.actionBuyTv = actionBuyTv;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.addressTv = addressTv;
    this.antiCheckoutTv = antiCheckoutTv;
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
    this.channelIv = channelIv;
    this.confirmOrderTv = confirmOrderTv;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.customerLayout = customerLayout;
    this.customerVipIv = customerVipIv;
    this.finishOrderTv = finishOrderTv;
    this.finishTimeTv = finishTimeTv;
    this.guestsCountTv = guestsCountTv;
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
    this.payStatusTv = payStatusTv;
    this.printBackTv = printBackTv;
    this.printLabelTv = printLabelTv;
    this.printLayout = printLayout;
    this.printOrderTv = printOrderTv;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.showCellStatusBtn = showCellStatusBtn;
    this.showProductsBtn = showProductsBtn;
    this.sortNoTv = sortNoTv;
    this.termNameTv = termNameTv;
    this.userAddressBtn = userAddressBtn;
    this.userMemoFy = userMemoFy;
    this.userMemoTv = userMemoTv;
    this.userNameTv = userNameTv;
    this.userPhoneBtn = userPhoneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very object that bind was given, so it is identical to the view that inflate
    // produced.
    return rootView;
  }

  @NonNull
  public static OdItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached. With no parent, the inflater cannot
    // build layout params for the root, so the root's layout_ attributes from the XML are not
    // applied until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used for layout params even if attachToParent is false. Passing
   * true adds the root as the parent's last child before binding.
   */
  @NonNull
  public static OdItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent is still handed
    // over so the inflater can create matching layout params for the root. With attach set to
    // false, inflate returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.od_item_order_layout, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, because addView is
    // called on it directly. With a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If an id is missing, the exception is thrown even though root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any existing tree, such as one inflated elsewhere or a recycled list row, as long as
   * every id below is present under rootView with a compatible type. Only the first missing id is
   * ever reported, because the lookups run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static OdItemOrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // In this labeled block, any break jumps past the return at its end and leaves id holding the
    // id that failed. The label and the String local further down can share a name because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      // findViewById checks rootView itself and then its descendants. Its generic result is cast
      // to the declared local type, so a view of the wrong class throws ClassCastException on the
      // assignment instead of breaking out to the missing-id report.
      id = R.id.actionBuyTv;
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

      // This is where the custom list type is enforced: a different list class under this id fails
      // the cast here, not in the constructor.
      id = R.id.cellStatusListView;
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

      id = R.id.channelIv;
      ImageView channelIv = rootView.findViewById(id);
      if (channelIv == null) {
        break missingId;
      }

      id = R.id.confirmOrderTv;
      Button confirmOrderTv = rootView.findViewById(id);
      if (confirmOrderTv == null) {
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

      id = R.id.customerVipIv;
      ImageButton customerVipIv = rootView.findViewById(id);
      if (customerVipIv == null) {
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
      LinearLayout orderTimeLayout = rootView.findViewById(id);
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

      // This is the last lookup. Example: a layout lacking only userPhoneBtn passes the 54 earlier
      // checks, breaks here with id set to R.id.userPhoneBtn, and the exception below names that
      // id.
      id = R.id.userPhoneBtn;
      ImageButton userPhoneBtn = rootView.findViewById(id);
      if (userPhoneBtn == null) {
        break missingId;
      }

      // Reached only when all 55 lookups returned non-null. The cast of rootView to LinearLayout
      // happens here, after every lookup, so a wrong root type surfaces only once all children
      // have been found.
      return new OdItemOrderLayoutBinding((LinearLayout) rootView, actionBuyTv, actionOrderTv,
          actionPayTv, addressTv, antiCheckoutTv, callMealCodeIv, cancelAgreeTv, cancelExpressTv,
          cancelOrderTv, cancelRejectTv, cellAmtTv, cellContentLayout, cellPhoneBtn,
          cellStatusListView, cellStatusTv, cellUserLayout, cellUserTv, channelIv, confirmOrderTv,
          countProductTv, createTimeTv, customerLayout, customerVipIv, finishOrderTv, finishTimeTv,
          guestsCountTv, inTagTv, invoiceStateIv, newTimeTv, orderAmtTv, orderErrorTv,
          orderIndexTagTv, orderInvoiceTv, orderNoTv, orderRefundTv, orderStatusTv, orderTimeLayout,
          orderTypeTv, payInfoLayout, payStatusTv, printBackTv, printLabelTv, printLayout,
          printOrderTv, productListView, refreshBtn, showCellStatusBtn, showProductsBtn, sortNoTv,
          termNameTv, userAddressBtn, userMemoFy, userMemoTv, userNameTv, userPhoneBtn);
    }
    // getResourceName turns the numeric id into its full resource name, made of package, type and
    // entry, so the message shows the layout id rather than a bare integer. It throws
    // Resources.NotFoundException if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers either get a fully bound instance or an
    // exception, never a partial binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
