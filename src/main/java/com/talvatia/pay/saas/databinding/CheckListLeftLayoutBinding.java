/*
 * Gives typed access to the children of the check_list_left_layout resource: a LinearLayout root
 * holding three TextViews, an ImageView and a plain View. Both inflate overloads end in bind,
 * which looks up each child by ID and either builds the binding or throws. As a result, an
 * instance never holds a null view, and callers read the public fields directly.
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

public final class CheckListLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkStock;

  @NonNull
  public final TextView checkStockChange;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private CheckListLeftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView checkStock,
      @NonNull TextView checkStockChange, @NonNull ImageView deleteIv, @NonNull View lineView,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.checkStock = checkStock;
    this.checkStockChange = checkStockChange;
    this.deleteIv = deleteIv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens below under the caller's flag, and parent must then be non-null.
    View root = inflater.inflate(R.layout.check_list_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListLeftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. Because id is
    // assigned before each lookup, it still holds the missing ID after the break.
    missingId: {
      // Lookups run in this order, so if several views are absent, the one checked first is the
      // one reported.
      id = R.id.check_stock;
      TextView checkStock = ViewBindings.findChildViewById(rootView, id);
      if (checkStock == null) {
        break missingId;
      }

      id = R.id.check_stock_change;
      TextView checkStockChange = ViewBindings.findChildViewById(rootView, id);
      if (checkStockChange == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type ends in
      // ClassCastException instead of a missing-ID error.
      return new CheckListLeftLayoutBinding((LinearLayout) rootView, checkStock, checkStockChange,
          deleteIv, lineView, productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
