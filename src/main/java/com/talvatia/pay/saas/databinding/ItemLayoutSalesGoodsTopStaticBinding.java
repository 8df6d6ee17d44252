/*
 * Binds the item_layout_sales_goods_top_static layout, a LinearLayout holding two TextViews.
 * inflate builds the tree and calls bind, which finds both by id and stops with a
 * NullPointerException naming the first one missing.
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

public final class ItemLayoutSalesGoodsTopStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView valueTv;

  private ItemLayoutSalesGoodsTopStaticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.typeTv = typeTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added to
    // parent afterward, which therefore must not be null.
    View root = inflater.inflate(R.layout.item_layout_sales_goods_top_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding bind(@NonNull View rootView) {
    int id;
    // typeTv is looked up first, so if both views are missing the message names typeTv.
    missingId: {
      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemLayoutSalesGoodsTopStaticBinding((LinearLayout) rootView, typeTv, valueTv);
    }
    // Turns the failed id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
