/*
 * Binds the item_stock_warm_title layout, whose root is a LinearLayout with no children referenced
 * by id, so getRoot is the only view the binding gives out. inflate creates the view and passes it
 * to bind, which checks for null and casts.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 预警库存的标题行
 */
public final class ItemStockWarmTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this, after its null check, so rootView is never null.
   */
  private ItemStockWarmTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockWarmTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockWarmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind expects; attaching, if
    // asked for, is done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_warm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockWarmTitleBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root, so the null case is rejected
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ItemStockWarmTitleBinding((LinearLayout) rootView);
  }
}
