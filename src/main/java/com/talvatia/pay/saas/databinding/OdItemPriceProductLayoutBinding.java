/*
 * Gives typed access to the five text views of the od_item_price_product_layout layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each required child by id and returns a binding whose fields are all non-null, or throws with
 * the name of the first id it could not find. getRoot returns that root so a caller can add it to
 * a container or show it.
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

public final class OdItemPriceProductLayoutBinding implements ViewBinding {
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

  private OdItemPriceProductLayoutBinding(@NonNull LinearLayout rootView,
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
  public static OdItemPriceProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemPriceProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // kept false here and done below, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.od_item_price_product_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemPriceProductLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so when several views are missing the message names the first
      // one. For example, with countTv present but nameTv and priceTv absent, it reports nameTv.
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

      return new OdItemPriceProductLayoutBinding((LinearLayout) rootView, countTv, nameTv,
          orderCreaterTv, priceTv, productRemarkTv);
    }
    // Reached only through a break, with id still holding the lookup that failed; that id is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
