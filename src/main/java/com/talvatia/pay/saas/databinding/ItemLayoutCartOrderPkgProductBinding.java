/*
 * Binds R.layout.item_layout_cart_order_pkg_product, a LinearLayout row with seven required
 * children. An inflate overload builds the tree, and bind finds each child by id. bind throws on
 * the first one missing and only then builds the object. The fields never change after
 * construction.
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

public final class ItemLayoutCartOrderPkgProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's root must be a LinearLayout for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView huaOrfinshDishTv;

  /**
   * Declared as plain View, so any view class under lineView passes the lookup, and its assignment
   * cannot fail with a cast error.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  /**
   * Reached only from bind, which has already checked every reference for null.
   */
  private ItemLayoutCartOrderPkgProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView editIv, @NonNull ImageView huaOrfinshDishTv,
      @NonNull View lineView, @NonNull TextView priceTv, @NonNull TextView productNameTv,
      @NonNull TextView productRemarkTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.editIv = editIv;
    this.huaOrfinshDishTv = huaOrfinshDishTv;
    this.lineView = lineView;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartOrderPkgProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderPkgProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The root stays detached until the optional
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_cart_order_pkg_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if countTv and editIv are found but huaOrfinshDishTv is missing, the break leaves id
   * set to R.id.huaOrfinshDishTv. The message names that resource, and the remaining four lookups
   * never run.
   */
  @NonNull
  public static ItemLayoutCartOrderPkgProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.huaOrfinshDishTv;
      ImageView huaOrfinshDishTv = ViewBindings.findChildViewById(rootView, id);
      if (huaOrfinshDishTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemLayoutCartOrderPkgProductBinding((LinearLayout) rootView, countTv, editIv,
          huaOrfinshDishTv, lineView, priceTv, productNameTv, productRemarkTv);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
