/*
 * Binds layout_shop_filter_pop, a LinearLayout holding a RecyclerView found by id. inflate creates
 * the tree and calls bind, which finds rvFilter and stores it with the root. If that child is
 * absent, bind throws a NullPointerException naming the missing resource instead of returning a
 * binding with a null field.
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
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutShopFilterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilter;

  private LayoutShopFilterPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated LinearLayout itself; attaching is done separately, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.layout_shop_filter_pop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopFilterPopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_filter;
      // Searches under rootView; a null result leaves the labeled block with id still set to
      // R.id.rv_filter.
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new LayoutShopFilterPopBinding((LinearLayout) rootView, rvFilter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/rv_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
