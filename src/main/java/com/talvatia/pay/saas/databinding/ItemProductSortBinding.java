/*
 * Binds the item_product_sort layout, a RelativeLayout root holding two ImageViews and three
 * TextViews. inflate creates the tree and delegates to bind, and bind may also be called on a row
 * that was already inflated. bind finds each child by id in field order, returns an instance only
 * when all five exist, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemProductSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like sortUpIv, an ImageView, so only image methods apply without a cast.
   */
  @NonNull
  public final ImageView longClickSortUpIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ImageView sortUpIv;

  @NonNull
  public final TextView stockAndSellNmTv;

  private ItemProductSortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView longClickSortUpIv, @NonNull TextView priceTv,
      @NonNull TextView productNameTv, @NonNull ImageView sortUpIv,
      @NonNull TextView stockAndSellNmTv) {
    this.rootView = rootView;
    this.longClickSortUpIv = longClickSortUpIv;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.sortUpIv = sortUpIv;
    this.stockAndSellNmTv = stockAndSellNmTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matched to parent
    // without adding it.
    View root = inflater.inflate(R.layout.item_product_sort, parent, false);
    if (attachToParent) {
      // Adds the root only on request; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The first null stops the lookups: if longClickSortUpIv and stockAndSellNmTv are both
      // missing, only longClickSortUpIv is reported.
      id = R.id.longClickSortUpIv;
      ImageView longClickSortUpIv = ViewBindings.findChildViewById(rootView, id);
      if (longClickSortUpIv == null) {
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

      id = R.id.sortUpIv;
      ImageView sortUpIv = ViewBindings.findChildViewById(rootView, id);
      if (sortUpIv == null) {
        break missingId;
      }

      id = R.id.stockAndSellNmTv;
      TextView stockAndSellNmTv = ViewBindings.findChildViewById(rootView, id);
      if (stockAndSellNmTv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ItemProductSortBinding((RelativeLayout) rootView, longClickSortUpIv, priceTv,
          productNameTv, sortUpIv, stockAndSellNmTv);
    }
    // id is whichever lookup broke out of the block, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
