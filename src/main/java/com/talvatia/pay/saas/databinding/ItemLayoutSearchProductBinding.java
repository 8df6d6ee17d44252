/*
 * Binds the search-result product row, a LinearLayout with three TextViews (code, name, price),
 * from R.layout.item_layout_search_product. inflate builds the tree and passes its root to bind,
 * which requires all three children and builds the instance from them.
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

public final class ItemLayoutSearchProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCodeTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  private ItemLayoutSearchProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productCodeTv, @NonNull TextView productNameTv,
      @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.productCodeTv = productCodeTv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent supplies layout params, and addView runs only when
    // attachToParent is true, so it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_layout_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. The first null exits the block, leaving that id
    // to be named in the exception.
    missingId: {
      id = R.id.productCodeTv;
      TextView productCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (productCodeTv == null) {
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

      // A root other than a LinearLayout fails at this cast with ClassCastException.
      return new ItemLayoutSearchProductBinding((LinearLayout) rootView, productCodeTv,
          productNameTv, productPriceTv);
    }
    // Looks up the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
