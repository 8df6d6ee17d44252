/*
 * Binds the fragment_stock layout to a product-type list and a product grid, both RecyclerViews,
 * plus the root LinearLayout. inflate builds the view tree and passes its root to bind. bind casts
 * the root, looks up the two lists by id, and throws naming the first absent one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainProductLy;

  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RecyclerView productTypeListView;

  private FragmentStockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainProductLy,
      @NonNull RecyclerView productGridView, @NonNull RecyclerView productTypeListView) {
    this.rootView = rootView;
    this.mainProductLy = mainProductLy;
    this.productGridView = productGridView;
    this.productTypeListView = productTypeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockBinding bind(@NonNull View rootView) {
    // Casting before the lookups makes a root that is not a LinearLayout fail with
    // ClassCastException before any id is checked; no lookup is needed for mainProductLy because
    // it is this root.
    LinearLayout rootView_ = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.productGridView;
      RecyclerView productGridView = rootView.findViewById(id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.productTypeListView;
      RecyclerView productTypeListView = rootView.findViewById(id);
      if (productTypeListView == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot() and mainProductLy return one
      // view.
      return new FragmentStockBinding((LinearLayout) rootView, rootView_, productGridView,
          productTypeListView);
    }
    // id still holds whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
