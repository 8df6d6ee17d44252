/*
 * Binds the item_transfer_product_count layout, a RelativeLayout holding an AmountView and a
 * TextView, to typed fields. inflate builds the view and calls bind, or callers bind an existing
 * root directly. bind resolves both children by id and throws on the first one missing, so an
 * instance always holds both the amount control and the product name view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.amountView.AmountView;

public final class ItemTransferProductCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final TextView productNameTv;

  private ItemTransferProductCountBinding(@NonNull RelativeLayout rootView,
      @NonNull AmountView amountView, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below alone decides attachment; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.item_transfer_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferProductCountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If amountView is absent the break happens at once with id set to amountView, so
    // productNameTv is never looked up and only the first missing name is reported.
    missingId: {
      id = R.id.amountView;
      // The generic lookup returns the child cast to the assigned type, so a view under this id
      // that is not an AmountView throws ClassCastException at this assignment.
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      return new ItemTransferProductCountBinding((RelativeLayout) rootView, amountView,
          productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
