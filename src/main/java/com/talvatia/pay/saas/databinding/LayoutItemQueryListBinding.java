/*
 * Binds the three TextViews of the layout_item_query_list row layout, query_name, query_price and
 * query_stock, to final fields alongside its LinearLayout root. inflate builds the row from the
 * resource and passes it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all three are found; otherwise it throws with the resource name of the first
 * absent id.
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

public final class LayoutItemQueryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queryName;

  @NonNull
  public final TextView queryPrice;

  @NonNull
  public final TextView queryStock;

  private LayoutItemQueryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView queryName, @NonNull TextView queryPrice, @NonNull TextView queryStock) {
    this.rootView = rootView;
    this.queryName = queryName;
    this.queryPrice = queryPrice;
    this.queryStock = queryStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the row is added
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_query_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemQueryListBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported below.
    int id;
    // Lookups run in the order name, price, stock; for example, if only query_stock is absent, the
    // first two succeed and id ends as query_stock, which the message then reports.
    missingId: {
      id = R.id.query_name;
      TextView queryName = ViewBindings.findChildViewById(rootView, id);
      if (queryName == null) {
        break missingId;
      }

      id = R.id.query_price;
      TextView queryPrice = ViewBindings.findChildViewById(rootView, id);
      if (queryPrice == null) {
        break missingId;
      }

      id = R.id.query_stock;
      TextView queryStock = ViewBindings.findChildViewById(rootView, id);
      if (queryStock == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutItemQueryListBinding((LinearLayout) rootView, queryName, queryPrice,
          queryStock);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
