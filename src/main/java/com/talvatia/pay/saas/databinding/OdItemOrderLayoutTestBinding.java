/*
 * Gives typed, direct access to every required child view of the od_item_order_layout_test layout,
 * whose root must be a LinearLayout. The inflate overloads build the view tree from that layout
 * and pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * up each view by ID in a fixed order. It either builds one instance holding all of them or throws
 * on the first ID it cannot find, so a returned binding never has a null field. The object holds
 * only these final view references and changes nothing in the tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Each public field is final and set once by the private constructor, so callers read views
 * straight from the fields instead of repeating findViewById. An instance stays tied to the one
 * view tree it was bound to.
 */
public final class OdItemOrderLayoutTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed view to LinearLayout, so
   * the layout's root element has to stay a LinearLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other Button fields whose names end in Tv are typed as Button. Because Button
   * extends TextView, setText and similar calls still apply, but the layout element under each of
   * these IDs must be a Button or a subclass for bind to succeed.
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

  /**
   * Typed only as View, so bind accepts any kind of view under this ID, and callers need a cast
   * for anything beyond the base View methods.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final LinearLayout btnLl;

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
   * Uses the project's own ListViewForScrollView type, so the layout element under this ID must be
   * that class or a subclass; a plain ListView there would make bind fail on the typed assignment.
   */
  @NonNull
  public final ListViewForScrollView cellStatusListView;

  @NonNull
  public final TextView cellStatusTv;

  @NonNull
  public final RelativeLayout cellUserLayout;

  @NonNull
  public final TextView cellUserTv;

  @NonNull
  public final ImageButton cellZanBtn;

  @NonNull
  public final ImageView channelIv;

  @NonNull
  public final Button confirmOrderTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout customerLayout;

  /**
   * An ImageButton despite the Iv suffix; ImageButton extends ImageView, but changing the layout
   * element to a plain ImageView would make the typed lookup in bind throw.
   */
  @NonNull
  public final ImageButton customerVipIv;

  @NonNull
  public final TextView deliverTmTv;

  @NonNull
  public final Button finishOrderTv;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final TextView inTagTv;

  @NonNull
  public final ImageView invoiceStateIv;

  @NonNull
  public final TextView memberPoinTv;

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
  public final TextView orderRefundTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView printBackTv;

  @NonNull
  public final TextView printLabelTv;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final TextView printOrderTv;

  /**
   * Second field of the same custom list type as cellStatusListView, so both lookups depend on the
   * layout using that class.
   */
  @NonNull
  public final ListViewForScrollView productListView;

  /**
   * Typed as ImageView despite the Btn suffix, so only ImageView and View methods are available
   * without a cast; click listeners still work because they are set through View.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button showCellStatusBtn;

  @NonNull
  public final Button showProductsBtn;

  /**
   * Like bottomLineView, this is a plain View, so any view type under this ID passes binding.
   */
  @NonNull
  public final View sortLineView;

  @NonNull
  public final TextView sortNoTv;

  @NonNull
  public final TextView termNameTv;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ImageButton userAddressBtn;

  @NonNull
  public final TextView userMemoTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageButton userPhoneBtn;

  @NonNull
  public final TextView userPhoneTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The
   * parameters must stay in the same order as the argument list at the end of bind. Many
   * neighbouring parameters share a type, such as the runs of TextView, so swapping two of them
   * would still compile but wire the wrong view to a field.
   */
  private OdItemOrderLayoutTestBinding(@NonNull LinearLayout rootView, @NonNull Button actionBuyTv,
      @NonNull Button actionOrderTv, @NonNull Button actionPayTv, @NonNull TextView addressTv,
      @NonNull Button antiCheckoutTv, @NonNull View bottomLineView, @NonNull LinearLayout btnLl,
      @NonNull ImageView callMealCodeIv, @NonNull Button cancelAgreeTv,
      @NonNull Button cancelExpressTv, @NonNull Button cancelOrderTv,
      @NonNull Button cancelRejectTv, @NonNull TextView cellAmtTv,
      @NonNull LinearLayout cellContentLayout, @NonNull ImageButton cellPhoneBtn,
      @NonNull ListViewForScrollView cellStatusListView, @NonNull TextView cellStatusTv,
      @NonNull RelativeLayout cellUserLayout, @NonNull TextView cellUserTv,
      @NonNull ImageButton cellZanBtn, @NonNull ImageView channelIv,
      @NonNull Button confirmOrderTv, @NonNull LinearLayout contentLayout,
      @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
      @NonNull LinearLayout customerLayout, @NonNull ImageButton customerVipIv,
      @NonNull TextView deliverTmTv, @NonNull Button finishOrderTv, @NonNull TextView finishTimeTv,
      @NonNull TextView inTagTv, @NonNull ImageView invoiceStateIv, @NonNull TextView memberPoinTv,
      @NonNull TextView newTimeTv, @NonNull TextView orderAmtTv, @NonNull TextView orderErrorTv,
      @NonNull TextView orderIndexTagTv, @NonNull Button orderInvoiceTv,
      @NonNull TextView orderNoTv, @NonNull TextView orderRefundTv, @NonNull TextView orderStatusTv,
      @NonNull TextView orderTypeTv, @NonNull TextView payAmtTv, @NonNull TextView payStatusTv,
      @NonNull LinearLayout priceLayout, @NonNull TextView printBackTv,
      @NonNull TextView printLabelTv, @NonNull LinearLayout printLayout,
      @NonNull TextView printOrderTv, @NonNull ListViewForScrollView productListView,
      @NonNull ImageView refreshBtn, @NonNull Button showCellStatusBtn,
      @NonNull Button showProductsBtn, @NonNull View sortLineView, @NonNull TextView sortNoTv,
      @NonNull TextView termNameTv, @NonNull LinearLayout timeLayout,
      @NonNull ImageButton userAddressBtn, @NonNull TextView userMemoTv,
      @NonNull TextView userNameTv, @NonNull ImageButton userPhoneBtn,
      @NonNull TextView userPhoneTv) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.actionBuyTv = actionBuyTv;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.addressTv = addressTv;
    this.antiCheckoutTv = antiCheckoutTv;
    this.bottomLineView = bottomLineView;
    this.btnLl = btnLl;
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
    this.cellZanBtn = cellZanBtn;
    this.channelIv = channelIv;
    this.confirmOrderTv = confirmOrderTv;
    this.contentLayout = contentLayout;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.customerLayout = customerLayout;
    this.customerVipIv = customerVipIv;
    this.deliverTmTv = deliverTmTv;
    this.finishOrderTv = finishOrderTv;
    this.finishTimeTv = finishTimeTv;
    this.inTagTv = inTagTv;
    this.invoiceStateIv = invoiceStateIv;
    this.memberPoinTv = memberPoinTv;
    this.newTimeTv = newTimeTv;
    this.orderAmtTv = orderAmtTv;
    this.orderErrorTv = orderErrorTv;
    this.orderIndexTagTv = orderIndexTagTv;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderNoTv = orderNoTv;
    this.orderRefundTv = orderRefundTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTypeTv = orderTypeTv;
    this.payAmtTv = payAmtTv;
    this.payStatusTv = payStatusTv;
    this.priceLayout = priceLayout;
    this.printBackTv = printBackTv;
    this.printLabelTv = printLabelTv;
    this.printLayout = printLayout;
    this.printOrderTv = printOrderTv;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.showCellStatusBtn = showCellStatusBtn;
    this.showProductsBtn = showProductsBtn;
    this.sortLineView = sortLineView;
    this.sortNoTv = sortNoTv;
    this.termNameTv = termNameTv;
    this.timeLayout = timeLayout;
    this.userAddressBtn = userAddressBtn;
    this.userMemoTv = userMemoTv;
    this.userNameTv = userNameTv;
    this.userPhoneBtn = userPhoneBtn;
    this.userPhoneTv = userPhoneTv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout attributes have no parent to build
   * LayoutParams from; the caller has to supply params when adding the view somewhere.
   */
  @NonNull
  public static OdItemOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced by the addView call.
   */
  @NonNull
  public static OdItemOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent generate LayoutParams from
    // the root's layout attributes without adding the view yet; attaching is then done separately
    // below.
    View root = inflater.inflate(R.layout.od_item_order_layout_test, parent, false);
    // With false, the returned root has no parent and the caller is responsible for placing it.
    if (attachToParent) {
      // Adds the root as the last child of parent; the binding still wraps that same root.
      parent.addView(root);
    }
    // Hands the inflated root straight to bind, so a layout that lost one of the IDs fails here
    // with the NullPointerException rather than later at a field access.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all of its descendants. rootView may therefore come
   * from inflate or from elsewhere, as long as it is a LinearLayout containing every ID looked up
   * below.
   */
  @NonNull
  public static OdItemOrderLayoutTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, and id
    // always holds the last ID tried, which on a break is the one not found. Example: if the tree
    // has every view up to channelIv but lacks confirmOrderTv, the block exits after the
    // confirmOrderTv lookup with id equal to R.id.confirmOrderTv, and the later IDs are never
    // checked.
    missingId: {
      id = R.id.actionBuyTv;
      // findViewById is generic, so this assignment casts the result to Button. A view of an
      // unrelated type under this ID throws ClassCastException here instead of taking the
      // missing-ID path.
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

      id = R.id.bottomLineView;
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = rootView.findViewById(id);
      if (btnLl == null) {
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
      // Same typed lookup for the project's own list view class; a view of another class under
      // this ID throws ClassCastException here.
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
      RelativeLayout cellUserLayout = rootView.findViewById(id);
      if (cellUserLayout == null) {
        break missingId;
      }

      id = R.id.cellUserTv;
      TextView cellUserTv = rootView.findViewById(id);
      if (cellUserTv == null) {
        break missingId;
      }

      id = R.id.cellZanBtn;
      ImageButton cellZanBtn = rootView.findViewById(id);
      if (cellZanBtn == null) {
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

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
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

      id = R.id.deliverTmTv;
      TextView deliverTmTv = rootView.findViewById(id);
      if (deliverTmTv == null) {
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

      id = R.id.memberPoinTv;
      TextView memberPoinTv = rootView.findViewById(id);
      if (memberPoinTv == null) {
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
      TextView orderRefundTv = rootView.findViewById(id);
      if (orderRefundTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = rootView.findViewById(id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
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

      id = R.id.sortLineView;
      View sortLineView = rootView.findViewById(id);
      if (sortLineView == null) {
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

      id = R.id.timeLayout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.userAddressBtn;
      ImageButton userAddressBtn = rootView.findViewById(id);
      if (userAddressBtn == null) {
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

      id = R.id.userPhoneBtn;
      ImageButton userPhoneBtn = rootView.findViewById(id);
      if (userPhoneBtn == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local holds a non-null view of the declared type.
      id = R.id.userPhoneTv;
      TextView userPhoneTv = rootView.findViewById(id);
      if (userPhoneTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to LinearLayout happens only
      // here, so a wrong root type is reported only after every child ID was found, and it
      // surfaces as a ClassCastException rather than the missing-view message.
      return new OdItemOrderLayoutTestBinding((LinearLayout) rootView, actionBuyTv, actionOrderTv,
          actionPayTv, addressTv, antiCheckoutTv, bottomLineView, btnLl, callMealCodeIv,
          cancelAgreeTv, cancelExpressTv, cancelOrderTv, cancelRejectTv, cellAmtTv, cellContentLayout,
          cellPhoneBtn, cellStatusListView, cellStatusTv, cellUserLayout, cellUserTv, cellZanBtn,
          channelIv, confirmOrderTv, contentLayout, countProductTv, createTimeTv, customerLayout,
          customerVipIv, deliverTmTv, finishOrderTv, finishTimeTv, inTagTv, invoiceStateIv,
          memberPoinTv, newTimeTv, orderAmtTv, orderErrorTv, orderIndexTagTv, orderInvoiceTv,
          orderNoTv, orderRefundTv, orderStatusTv, orderTypeTv, payAmtTv, payStatusTv, priceLayout,
          printBackTv, printLabelTv, printLayout, printOrderTv, productListView, refreshBtn,
          showCellStatusBtn, showProductsBtn, sortLineView, sortNoTv, termNameTv, timeLayout,
          userAddressBtn, userMemoTv, userNameTv, userPhoneBtn, userPhoneTv);
    }
    // Converts the failed ID into its resource name in package:type/entry form, which ends in
    // id/confirmOrderTv for the example above. getResourceName throws Resources.NotFoundException
    // if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so callers never receive a partially filled binding; nothing
    // here catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
