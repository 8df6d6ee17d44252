/*
 * Wraps the search-product title layout, whose LinearLayout root has no children bound by id, so
 * the binding holds only the root. inflate builds the tree and bind just checks and casts it.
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

public final class ItemLayoutSearchProductTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLayoutSearchProductTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSearchProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when attachToParent is true; the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_layout_search_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchProductTitleBinding bind(@NonNull View rootView) {
    // The only validation bind performs, since there are no child views to find; a null root fails
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout.
    return new ItemLayoutSearchProductTitleBinding((LinearLayout) rootView);
  }
}
