/*
 * Gives typed access to twenty-seven views of the od_item_error_order_layout layout: buttons, text
 * views, image views, container layouts and two ListViewForScrollView lists. Both inflate
 * overloads end in bind. bind looks up each view by id in a fixed order, throws on the first one
 * that is absent, and only then calls the private constructor. An instance therefore always holds
 * every view. The root must be a LinearLayout and is returned by getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class OdItemErrorOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container fields are bound with their exact classes. If an id declared as LinearLayout or
   * RelativeLayout here becomes another ViewGroup type in the layout, bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout bottomBtnLy;

  @NonNull
  public final ImageView callMealCodeIv;

  @NonNull
  public final Button changleRealAmtBtn;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final Button errorOrderRefundBtn;

  @NonNull
  public final TextView errorOrderTitleTv;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final Button handleDishBtn;

  @NonNull
  public final TextView inTagTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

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

  /**
   * Both list fields use the project's ListViewForScrollView type, so the layout must declare that
   * class or a subclass for these ids. A plain ListView there fails the implicit cast in bind.
   */
  @NonNull
  public final ListViewForScrollView payListView;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final ListViewForScrollView productListView;

  /**
   * refreshBtn is typed ImageView, not Button, so only ImageView and View methods are available on
   * it without a cast.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button showPayListBtn;

  @NonNull
  public final Button showProductsBtn;

  @NonNull
  public final TextView termNameTv;

  @NonNull
  public final FrameLayout userMemoFy;

  @NonNull
  public final TextView userMemoTv;

  /**
   * Twenty-seven view arguments follow the root, and eleven of them are TextView. Arguments
   * swapped in bind's call still compile but would bind the wrong views, so the order must stay
   * aligned with the parameter list.
   */
  private OdItemErrorOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLy, @NonNull ImageView callMealCodeIv,
      @NonNull Button changleRealAmtBtn, @NonNull TextView countProductTv,
      @NonNull TextView createTimeTv, @NonNull Button errorOrderRefundBtn,
      @NonNull TextView errorOrderTitleTv, @NonNull TextView finishTimeTv,
      @NonNull TextView guestsCountTv, @NonNull Button handleDishBtn, @NonNull TextView inTagTv,
      @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv, @NonNull TextView orderStatusTv,
      @NonNull RelativeLayout orderTimeLayout, @NonNull TextView orderTypeTv,
      @NonNull LinearLayout payInfoLayout, @NonNull RelativeLayout payListLy,
      @NonNull ListViewForScrollView payListView, @NonNull TextView payStatusTv,
      @NonNull ListViewForScrollView productListView, @NonNull ImageView refreshBtn,
      @NonNull Button showPayListBtn, @NonNull Button showProductsBtn, @NonNull TextView termNameTv,
      @NonNull FrameLayout userMemoFy, @NonNull TextView userMemoTv) {
    // Every field is final and set only here, so the references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.bottomBtnLy = bottomBtnLy;
    this.callMealCodeIv = callMealCodeIv;
    this.changleRealAmtBtn = changleRealAmtBtn;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.errorOrderRefundBtn = errorOrderRefundBtn;
    this.errorOrderTitleTv = errorOrderTitleTv;
    this.finishTimeTv = finishTimeTv;
    this.guestsCountTv = guestsCountTv;
    this.handleDishBtn = handleDishBtn;
    this.inTagTv = inTagTv;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeLayout = orderTimeLayout;
    this.orderTypeTv = orderTypeTv;
    this.payInfoLayout = payInfoLayout;
    this.payListLy = payListLy;
    this.payListView = payListView;
    this.payStatusTv = payStatusTv;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.showPayListBtn = showPayListBtn;
    this.showProductsBtn = showProductsBtn;
    this.termNameTv = termNameTv;
    this.userMemoFy = userMemoFy;
    this.userMemoTv = userMemoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemErrorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemErrorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params for the root. It
    // also keeps the returned view as the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.od_item_error_order_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; otherwise addView throws
      // NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemErrorOrderLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported in the exception below.
    int id;
    // The labelled block lets any failed lookup jump to the error code. id is declared outside the
    // block, so it still holds the failing resource ID.
    missingId: {
      id = R.id.bottomBtnLy;
      // The order of these lookups decides which id is reported when several are absent. For
      // example, if both bottomBtnLy and userMemoTv are missing, only bottomBtnLy appears in the
      // message.
      LinearLayout bottomBtnLy = rootView.findViewById(id);
      if (bottomBtnLy == null) {
        break missingId;
      }

      id = R.id.callMealCodeIv;
      ImageView callMealCodeIv = rootView.findViewById(id);
      if (callMealCodeIv == null) {
        break missingId;
      }

      id = R.id.changleRealAmtBtn;
      Button changleRealAmtBtn = rootView.findViewById(id);
      if (changleRealAmtBtn == null) {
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

      id = R.id.errorOrderRefundBtn;
      Button errorOrderRefundBtn = rootView.findViewById(id);
      if (errorOrderRefundBtn == null) {
        break missingId;
      }

      id = R.id.errorOrderTitleTv;
      TextView errorOrderTitleTv = rootView.findViewById(id);
      if (errorOrderTitleTv == null) {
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

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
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

      id = R.id.payListView;
      // findViewById's generic result is cast on assignment. A view of the wrong class under this
      // id throws ClassCastException here instead of yielding null, so the missing-view message is
      // bypassed.
      ListViewForScrollView payListView = rootView.findViewById(id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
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

      id = R.id.termNameTv;
      TextView termNameTv = rootView.findViewById(id);
      if (termNameTv == null) {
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

      // The root is cast to LinearLayout only after all twenty-seven lookups succeed, so a root of
      // another type fails here and not earlier.
      return new OdItemErrorOrderLayoutBinding((LinearLayout) rootView, bottomBtnLy, callMealCodeIv,
          changleRealAmtBtn, countProductTv, createTimeTv, errorOrderRefundBtn, errorOrderTitleTv,
          finishTimeTv, guestsCountTv, handleDishBtn, inTagTv, orderAmtTv, orderNoTv, orderStatusTv,
          orderTimeLayout, orderTypeTv, payInfoLayout, payListLy, payListView, payStatusTv,
          productListView, refreshBtn, showPayListBtn, showProductsBtn, termNameTv, userMemoFy,
          userMemoTv);
    }
    // The message uses the full resource name in package:type/entry form, for example type id with
    // entry userMemoTv when that last view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
