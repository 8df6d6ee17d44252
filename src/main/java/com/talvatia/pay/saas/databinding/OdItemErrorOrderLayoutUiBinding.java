/*
 * Binds a layout rooted at a CardView to fifteen fields: nine TextViews, two ListViewForScrollView
 * lists, a SmallOrderInfoView, a FrameLayout, a LinearLayout and a nested
 * LayoutOrderBottomBtnBinding. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves every id in a fixed order and wraps the btnView subtree in its own binding. It
 * calls the private constructor only when all fifteen lookups have succeeded. Any absent view ends
 * the lookup at once, and the NullPointerException that follows names that view's id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.SmallOrderInfoView;

public final class OdItemErrorOrderLayoutUiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout btnLl;

  /**
   * Typed as a nested binding rather than a View; bind builds it by passing the view found under
   * id btnView to LayoutOrderBottomBtnBinding.bind.
   */
  @NonNull
  public final LayoutOrderBottomBtnBinding btnView;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ListViewForScrollView errorListView;

  @NonNull
  public final TextView morePrintTv;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final ListViewForScrollView productListView;

  @NonNull
  public final SmallOrderInfoView smallOrderInfoView;

  @NonNull
  public final TextView userMemoTv;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind: many parameters share the TextView type, so swapping two of them would still
   * compile but wire the wrong views.
   */
  private OdItemErrorOrderLayoutUiBinding(@NonNull CardView rootView, @NonNull FrameLayout btnLl,
      @NonNull LayoutOrderBottomBtnBinding btnView, @NonNull TextView channelTv,
      @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
      @NonNull LinearLayout errorLayout, @NonNull ListViewForScrollView errorListView,
      @NonNull TextView morePrintTv, @NonNull TextView orderErrorTv,
      @NonNull TextView orderStatusTv, @NonNull TextView orderTypeTv, @NonNull TextView payAmtTv,
      @NonNull ListViewForScrollView productListView,
      @NonNull SmallOrderInfoView smallOrderInfoView, @NonNull TextView userMemoTv) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.btnView = btnView;
    this.channelTv = channelTv;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.errorLayout = errorLayout;
    this.errorListView = errorListView;
    this.morePrintTv = morePrintTv;
    this.orderErrorTv = orderErrorTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTypeTv = orderTypeTv;
    this.payAmtTv = payAmtTv;
    this.productListView = productListView;
    this.smallOrderInfoView = smallOrderInfoView;
    this.userMemoTv = userMemoTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemErrorOrderLayoutUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemErrorOrderLayoutUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, with attach set to false. The root is
    // added below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.od_item_error_order_layout_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemErrorOrderLayoutUiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Ids are checked in field order; with btnLl present and channelTv absent, id holds
      // R.id.channelTv at the break, and the message names it.
      id = R.id.btnLl;
      FrameLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.btnView;
      // Looked up as a plain View because only its presence is tested here; typed access comes
      // from the nested binding built next.
      View btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }
      // Placed after the null check, so the nested bind is reached only with a view that was
      // found. id still equals R.id.btnView at this point and is overwritten by the next lookup.
      LayoutOrderBottomBtnBinding binding_btnView = LayoutOrderBottomBtnBinding.bind(btnView);

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.countProductTv;
      TextView countProductTv = ViewBindings.findChildViewById(rootView, id);
      if (countProductTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorListView;
      ListViewForScrollView errorListView = ViewBindings.findChildViewById(rootView, id);
      if (errorListView == null) {
        break missingId;
      }

      id = R.id.morePrintTv;
      TextView morePrintTv = ViewBindings.findChildViewById(rootView, id);
      if (morePrintTv == null) {
        break missingId;
      }

      id = R.id.orderErrorTv;
      TextView orderErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.smallOrderInfoView;
      SmallOrderInfoView smallOrderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (smallOrderInfoView == null) {
        break missingId;
      }

      id = R.id.userMemoTv;
      TextView userMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (userMemoTv == null) {
        break missingId;
      }

      // Casting to CardView assumes the layout's root is a CardView; any other root type raises
      // ClassCastException after every lookup has passed.
      return new OdItemErrorOrderLayoutUiBinding((CardView) rootView, btnLl, binding_btnView,
          channelTv, countProductTv, createTimeTv, errorLayout, errorListView, morePrintTv,
          orderErrorTv, orderStatusTv, orderTypeTv, payAmtTv, productListView, smallOrderInfoView,
          userMemoTv);
    }
    // getResourceName converts the int id back to package:type/entry text so that the message
    // names the view, for example ending in id/payAmtTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
