/*
 * Binds the item_cart_product_select layout, whose root is a RelativeLayout, to typed references
 * for its CheckBox and its TextView. The inflate overloads create the views from that layout and
 * pass the root to bind. bind resolves chechBox and then productNameTv by id, and builds the
 * binding only when both are found.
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

public final class ItemCartProductSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chechBox;

  @NonNull
  public final TextView productNameTv;

  private ItemCartProductSelectBinding(@NonNull RelativeLayout rootView,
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
  public static ItemCartProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that a failed lookup is reported for exactly this
      // view. If both views are absent, the message names chechBox, since it is tried first.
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

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemCartProductSelectBinding((RelativeLayout) rootView, chechBox, productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
