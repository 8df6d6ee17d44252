/*
 * Gives typed access to the five text views of the od_item_price_product_layout_for_detail layout,
 * with the same field names and checks as the non-detail product row. inflate creates the view
 * tree from that layout and passes it to bind. bind then confirms each child exists before
 * building the binding, so a layout missing any of the five ids fails at bind time instead of
 * leaving a null field. getRoot returns the LinearLayout root for display.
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

public final class OdItemPriceProductLayoutForDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orderCreaterTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productRemarkTv;

  /**
   * Private, so every instance comes from bind after all five views have been found.
   */
  private OdItemPriceProductLayoutForDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull TextView orderCreaterTv,
      @NonNull TextView priceTv, @NonNull TextView productRemarkTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.orderCreaterTv = orderCreaterTv;
    this.priceTv = priceTv;
    this.productRemarkTv = productRemarkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemPriceProductLayoutForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemPriceProductLayoutForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.od_item_price_product_layout_for_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation, not inside inflate, keeps the view that is bound identical to
      // the one that is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemPriceProductLayoutForDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countTv;
      // findChildViewById searches the views below rootView and skips rootView itself, so the root
      // cannot stand in for a missing child.
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderCreaterTv;
      TextView orderCreaterTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCreaterTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (productRemarkTv == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a root of any other type throws ClassCastException
      // here, even though every child was found.
      return new OdItemPriceProductLayoutForDetailBinding((LinearLayout) rootView, countTv, nameTv,
          orderCreaterTv, priceTv, productRemarkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
