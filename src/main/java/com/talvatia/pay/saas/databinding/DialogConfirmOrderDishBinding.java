/*
 * Gives typed access to the dish order confirmation dialog layout, which holds eleven required
 * children: an order list and a product list, each a ListView, an empty-state view, a refresh
 * layout from the SmartRefresh library, order and desk text views, and close, pass and reject
 * controls. Inflation loads R.layout.dialog_confirm_order_dish and calls bind. bind checks the
 * children one by one and builds the holder only when all are present. Callers attach adapters to
 * both lists, handle the pass and reject buttons, and pass getRoot() to the dialog.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A holder is either fully populated or never created, because bind throws before reaching the
 * constructor when any child is missing.
 */
public final class DialogConfirmOrderDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the root, actionLayout is a LinearLayout, but it is a separate child found by ID;
   * getRoot() returns the outer layout, not this one.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RelativeLayout orderInfoLayout;

  @NonNull
  public final ListView orderListView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final Button passBtn;

  @NonNull
  public final ListView productListView;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private DialogConfirmOrderDishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ImageView cancelBtn,
      @NonNull TextView deskNameTv, @NonNull NoDataView noDataView,
      @NonNull RelativeLayout orderInfoLayout, @NonNull ListView orderListView,
      @NonNull TextView orderNoTv, @NonNull Button passBtn, @NonNull ListView productListView,
      @NonNull Button rejectBtn, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cancelBtn = cancelBtn;
    this.deskNameTv = deskNameTv;
    this.noDataView = noDataView;
    this.orderInfoLayout = orderInfoLayout;
    this.orderListView = orderListView;
    this.orderNoTv = orderNoTv;
    this.passBtn = passBtn;
    this.productListView = productListView;
    this.rejectBtn = rejectBtn;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmOrderDishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrderDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params for the root; the actual attach is
    // the optional addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_order_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrderDishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order, each first setting id, so the exception reports the
    // earliest absent view; if everything up to productListView exists but rejectBtn does not, id
    // is R.id.rejectBtn and smartRefreshLayout is never searched.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      RelativeLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.passBtn;
      Button passBtn = ViewBindings.findChildViewById(rootView, id);
      if (passBtn == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      Button rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The third-party refresh layout is required like every other child; a layout that drops it
      // makes binding throw rather than leaving the field null.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; a different root class
      // throws ClassCastException even when all children were found.
      return new DialogConfirmOrderDishBinding((LinearLayout) rootView, actionLayout, cancelBtn,
          deskNameTv, noDataView, orderInfoLayout, orderListView, orderNoTv, passBtn,
          productListView, rejectBtn, smartRefreshLayout);
    }
    // Reached only through a break, so id names the missing child and getResourceName turns it
    // into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
