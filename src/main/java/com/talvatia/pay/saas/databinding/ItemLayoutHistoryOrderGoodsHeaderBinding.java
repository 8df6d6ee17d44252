/*
 * Wraps the history-order goods header layout, a LinearLayout root with two TextViews, in typed
 * references. inflate builds item_layout_history_order_goods_header and passes the result to bind.
 * bind requires both children and throws, naming the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutHistoryOrderGoodsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyOrderGoodsCashier;

  @NonNull
  public final TextView historyOrderGoodsDate;

  private ItemLayoutHistoryOrderGoodsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyOrderGoodsCashier, @NonNull TextView historyOrderGoodsDate) {
    this.rootView = rootView;
    this.historyOrderGoodsCashier = historyOrderGoodsCashier;
    this.historyOrderGoodsDate = historyOrderGoodsDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the header root is returned. The parent only provides layout params,
    // and the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_history_order_goods_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // With only two lookups, a missing cashier view is always the one reported, even if the date
    // view is also absent.
    missingId: {
      id = R.id.history_order_goods_cashier;
      TextView historyOrderGoodsCashier = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderGoodsCashier == null) {
        break missingId;
      }

      id = R.id.history_order_goods_date;
      TextView historyOrderGoodsDate = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderGoodsDate == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLayoutHistoryOrderGoodsHeaderBinding((LinearLayout) rootView,
          historyOrderGoodsCashier, historyOrderGoodsDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
