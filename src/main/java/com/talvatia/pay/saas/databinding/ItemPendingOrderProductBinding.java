/*
 * Binds the item_pending_order_product layout to typed view references. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up the three required
 * TextViews by id and stores them, with the LinearLayout root, in final fields. Callers can either
 * inflate a fresh tree or bind a view they already have, then read the public fields instead of
 * calling findViewById again; a missing child fails at once with an exception.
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

public final class ItemPendingOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  private ItemPendingOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productCountTv, @NonNull TextView productNameTv,
      @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.productCountTv = productCountTv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build the root's layout params
    // from that parent without attaching it; the attach is then done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pending_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingOrderProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so leaving the block early always points
    // at the view that was missing.
    missingId: {
      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      return new ItemPendingOrderProductBinding((LinearLayout) rootView, productCountTv,
          productNameTv, productPriceTv);
    }
    // If, say, productCountTv is found but productNameTv is not, id still holds productNameTv's id
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
