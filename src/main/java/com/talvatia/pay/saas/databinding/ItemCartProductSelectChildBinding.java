/*
 * Binds the item_cart_product_select_child layout in the same way as the select layout: a
 * RelativeLayout root with a required CheckBox, chechBox, and a required TextView, productNameTv.
 * The inflate overloads produce the view tree and bind looks both children up by id. The resulting
 * object exposes them as final fields that cannot be reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemCartProductSelectChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chechBox;

  @NonNull
  public final TextView productNameTv;

  private ItemCartProductSelectChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chechBox, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.chechBox = chechBox;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout parameters apply
    // while still returning this layout's root. The no-parent overload passes null, so no such
    // parameters apply.
    View root = inflater.inflate(R.layout.item_cart_product_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductSelectChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chechBox;
      CheckBox chechBox = ViewBindings.findChildViewById(rootView, id);
      if (chechBox == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      return new ItemCartProductSelectChildBinding((RelativeLayout) rootView, chechBox,
          productNameTv);
    }
    // getResourceName turns the numeric id into its full resource name, for example
    // package:id/productNameTv, so the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
