/*
 * Binds R.layout.item_layout_cart_order_new_product_test to typed references for its LinearLayout
 * root and seventeen children. The flow is the same as the other row bindings: an inflate overload
 * builds the tree, and bind looks each child up by id. bind throws on the first child that is
 * missing and otherwise builds the object through the private constructor. Compared with the
 * non-test row binding, this class adds hurryDishIv and productTimeTv and lacks the coupon,
 * delete, barcode and several layout fields. Code that switches between the two bindings therefore
 * cannot share every field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemLayoutCartOrderNewProductTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final LinearLayout addDesLl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView dishCashierNameTv;

  @NonNull
  public final ImageView hurryDishIv;

  @NonNull
  public final LinearLayout nameLl;

  /**
   * Declared as ListViewForScrollView, so the layout must place that class, or a subclass of it,
   * under pckProductListView.
   */
  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  @NonNull
  public final TextView productTimeTv;

  @NonNull
  public final TextView promotionInfoTv;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final LinearLayout rowActionLayout;

  @NonNull
  public final ImageView showPckBtn;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores each reference
   * as given and trusts bind to have checked it for null.
   */
  private ItemLayoutCartOrderNewProductTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addBtn, @NonNull LinearLayout addDesLl, @NonNull TextView countTv,
      @NonNull ImageView descBtn, @NonNull TextView discountTv,
      @NonNull TextView dishCashierNameTv, @NonNull ImageView hurryDishIv,
      @NonNull LinearLayout nameLl, @NonNull ListViewForScrollView pckProductListView,
      @NonNull TextView priceTv, @NonNull TextView productNameTv,
      @NonNull TextView productRemarkTv, @NonNull TextView productTimeTv,
      @NonNull TextView promotionInfoTv, @NonNull TextView promotionTv,
      @NonNull LinearLayout rowActionLayout, @NonNull ImageView showPckBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addDesLl = addDesLl;
    this.countTv = countTv;
    this.descBtn = descBtn;
    this.discountTv = discountTv;
    this.dishCashierNameTv = dishCashierNameTv;
    this.hurryDishIv = hurryDishIv;
    this.nameLl = nameLl;
    this.pckProductListView = pckProductListView;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.productTimeTv = productTimeTv;
    this.promotionInfoTv = promotionInfoTv;
    this.promotionTv = promotionTv;
    this.rowActionLayout = rowActionLayout;
    this.showPckBtn = showPckBtn;
  }

  /**
   * Gives the same root instance each time. Callers use it as the row view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no layout params for the root from its XML
   * attributes.
   */
  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_layout_cart_order_new_product_test, parent, false);
    // With a null parent, a true attachToParent cannot be satisfied. The single-argument overload
    // avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched for in the order below. Each call repeats all seventeen lookups, so a
   * caller normally binds once per row view and keeps the result.
   */
  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addDesLl;
      LinearLayout addDesLl = ViewBindings.findChildViewById(rootView, id);
      if (addDesLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      ImageView descBtn = ViewBindings.findChildViewById(rootView, id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.dishCashierNameTv;
      TextView dishCashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishCashierNameTv == null) {
        break missingId;
      }

      // hurryDishIv and productTimeTv are required by this binding only. A layout without them
      // fails at these lookups, even if every other child is present.
      id = R.id.hurryDishIv;
      ImageView hurryDishIv = ViewBindings.findChildViewById(rootView, id);
      if (hurryDishIv == null) {
        break missingId;
      }

      id = R.id.nameLl;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      ListViewForScrollView pckProductListView = ViewBindings.findChildViewById(rootView, id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.productTimeTv;
      TextView productTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (productTimeTv == null) {
        break missingId;
      }

      id = R.id.promotionInfoTv;
      TextView promotionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.rowActionLayout;
      LinearLayout rowActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowActionLayout == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPckBtn == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemLayoutCartOrderNewProductTestBinding((LinearLayout) rootView, addBtn, addDesLl,
          countTv, descBtn, discountTv, dishCashierNameTv, hurryDishIv, nameLl, pckProductListView,
          priceTv, productNameTv, productRemarkTv, productTimeTv, promotionInfoTv, promotionTv,
          rowActionLayout, showPckBtn);
    }
    // id still holds the identifier of the lookup that broke out of the block. getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child becomes an immediate exception, so no instance with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
