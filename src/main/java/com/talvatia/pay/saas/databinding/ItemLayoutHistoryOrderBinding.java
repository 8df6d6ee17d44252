/*
 * Wraps the history-order item layout, rooted in a ConstraintLayout, in references to five
 * TextViews. inflate turns item_layout_history_order into a view tree and hands it to bind, which
 * resolves each child by id, casts the root and returns the binding. If any child is absent it
 * throws instead, so every public field of a returned binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView historyOrderItemTvData;

  @NonNull
  public final TextView historyOrderItemTvId;

  @NonNull
  public final TextView historyOrderItemTvMoney;

  @NonNull
  public final TextView orderStatus;

  private ItemLayoutHistoryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelTv, @NonNull TextView historyOrderItemTvData,
      @NonNull TextView historyOrderItemTvId, @NonNull TextView historyOrderItemTvMoney,
      @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.channelTv = channelTv;
    this.historyOrderItemTvData = historyOrderItemTvData;
    this.historyOrderItemTvId = historyOrderItemTvId;
    this.historyOrderItemTvMoney = historyOrderItemTvMoney;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false even when attaching is asked for. The parent only
    // supplies layout params here and addView below performs the attach, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_layout_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups stop at the first gap: if channelTv resolves but history_order_item_tv_data does
    // not, the three later ids are skipped and the exception names history_order_item_tv_data.
    missingId: {
      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      // Underscored resource ids map to the camel-case fields, for example
      // history_order_item_tv_data to historyOrderItemTvData.
      id = R.id.history_order_item_tv_data;
      TextView historyOrderItemTvData = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderItemTvData == null) {
        break missingId;
      }

      id = R.id.history_order_item_tv_id;
      TextView historyOrderItemTvId = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderItemTvId == null) {
        break missingId;
      }

      id = R.id.history_order_item_tv_money;
      TextView historyOrderItemTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderItemTvMoney == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and only fails here with a
      // ClassCastException.
      return new ItemLayoutHistoryOrderBinding((ConstraintLayout) rootView, channelTv,
          historyOrderItemTvData, historyOrderItemTvId, historyOrderItemTvMoney, orderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
