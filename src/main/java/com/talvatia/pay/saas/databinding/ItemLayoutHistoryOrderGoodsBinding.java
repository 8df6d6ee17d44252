/*
 * Wraps one goods row of the history-order layout in references to four TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind searches the inflated tree for
 * the goods_name, goods_num, goods_total_money and goods_unit_money ids in that order. It either
 * returns a complete binding or throws, naming the first id it could not find.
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

public final class ItemLayoutHistoryOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyOrderItemGoodsName;

  @NonNull
  public final TextView historyOrderItemGoodsNum;

  @NonNull
  public final TextView historyOrderItemGoodsTotalMoney;

  @NonNull
  public final TextView historyOrderItemGoodsUnitMoney;

  private ItemLayoutHistoryOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyOrderItemGoodsName, @NonNull TextView historyOrderItemGoodsNum,
      @NonNull TextView historyOrderItemGoodsTotalMoney,
      @NonNull TextView historyOrderItemGoodsUnitMoney) {
    this.rootView = rootView;
    this.historyOrderItemGoodsName = historyOrderItemGoodsName;
    this.historyOrderItemGoodsNum = historyOrderItemGoodsNum;
    this.historyOrderItemGoodsTotalMoney = historyOrderItemGoodsTotalMoney;
    this.historyOrderItemGoodsUnitMoney = historyOrderItemGoodsUnitMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the row itself, not the parent. The parent only
    // lends layout params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_history_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if only history_order_item_goods_unit_money is missing, the first three lookups
    // succeed, id is left at that last id, and the exception names it.
    missingId: {
      id = R.id.history_order_item_goods_name;
      TextView historyOrderItemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderItemGoodsName == null) {
        break missingId;
      }

      id = R.id.history_order_item_goods_num;
      TextView historyOrderItemGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderItemGoodsNum == null) {
        break missingId;
      }

      id = R.id.history_order_item_goods_total_money;
      TextView historyOrderItemGoodsTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderItemGoodsTotalMoney == null) {
        break missingId;
      }

      id = R.id.history_order_item_goods_unit_money;
      TextView historyOrderItemGoodsUnitMoney = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderItemGoodsUnitMoney == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another type throws
      // ClassCastException here rather than earlier.
      return new ItemLayoutHistoryOrderGoodsBinding((ConstraintLayout) rootView,
          historyOrderItemGoodsName, historyOrderItemGoodsNum, historyOrderItemGoodsTotalMoney,
          historyOrderItemGoodsUnitMoney);
    }
    // The numeric id is resolved to its full resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
