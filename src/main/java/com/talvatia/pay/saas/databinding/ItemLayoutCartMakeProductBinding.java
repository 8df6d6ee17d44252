/*
 * Binds the item_layout_cart_make_product layout, a LinearLayout row with count, product name and
 * error texts, a delete ImageView and a plain View. Callers inflate through either overload or
 * pass an inflated root to bind. bind checks the five children in the order countTv, deleteIv,
 * errorTv, lineView, productNameTv, and constructs the binding only when all are present.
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

public final class ItemLayoutCartMakeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartMakeProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView deleteIv, @NonNull TextView errorTv,
      @NonNull View lineView, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.errorTv = errorTv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the row root, not parent, so
    // bind receives the view it expects. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_cart_make_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that failed. If
    // errorTv is missing, the message names errorTv even though countTv and deleteIv were found.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Declared as View, so this lookup accepts a view of any type that carries the lineView id.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      return new ItemLayoutCartMakeProductBinding((LinearLayout) rootView, countTv, deleteIv,
          errorTv, lineView, productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
