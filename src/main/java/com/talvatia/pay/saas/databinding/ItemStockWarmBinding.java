/*
 * Wraps the item_stock_warm row layout: a LinearLayout root and four TextViews inside it, for
 * product name, product count, unit and warning count. A caller either inflates the layout through
 * inflate, which always ends in bind, or passes an existing view straight to bind. bind looks up
 * each child by id and fails with NullPointerException naming the first id it cannot find.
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

/**
 * 预警库存
 */
public final class ItemStockWarmBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stockProductCountTv;

  @NonNull
  public final TextView stockProductNameTv;

  @NonNull
  public final TextView stockUnitTv;

  @NonNull
  public final TextView stockWarmCountTv;

  /**
   * Private, so instances come only from bind, and only after all four children were found; no
   * field can end up null.
   */
  private ItemStockWarmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stockProductCountTv, @NonNull TextView stockProductNameTv,
      @NonNull TextView stockUnitTv, @NonNull TextView stockWarmCountTv) {
    this.rootView = rootView;
    this.stockProductCountTv = stockProductCountTv;
    this.stockProductNameTv = stockProductNameTv;
    this.stockUnitTv = stockUnitTv;
    this.stockWarmCountTv = stockWarmCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockWarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_stock_warm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockWarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.stockProductCountTv;
      TextView stockProductCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockProductCountTv == null) {
        break missingId;
      }

      id = R.id.stockProductNameTv;
      TextView stockProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockProductNameTv == null) {
        break missingId;
      }

      id = R.id.stockUnitTv;
      TextView stockUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (stockUnitTv == null) {
        break missingId;
      }

      id = R.id.stockWarmCountTv;
      TextView stockWarmCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockWarmCountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // child ids were found under it.
      return new ItemStockWarmBinding((LinearLayout) rootView, stockProductCountTv,
          stockProductNameTv, stockUnitTv, stockWarmCountTv);
    }
    // Reached only through a break; getResourceName turns the failing int id into its readable
    // resource name, such as one ending in id/stockUnitTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
