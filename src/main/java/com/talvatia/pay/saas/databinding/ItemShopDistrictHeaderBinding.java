/*
 * Binds the item_shop_district_header layout, which consists of a single TextView. inflate
 * produces that view and passes it to bind. bind exposes it both as the root and as tvDistrict, so
 * there are no child lookups and nothing can be reported as missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemShopDistrictHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so text set through either reference shows on the one view.
   */
  @NonNull
  public final TextView tvDistrict;

  private ItemShopDistrictHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvDistrict) {
    this.rootView = rootView;
    this.tvDistrict = tvDistrict;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDistrictHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDistrictHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the TextView and not the parent.
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_district_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDistrictHeaderBinding bind(@NonNull View rootView) {
    // Fails with the message rootView on null, before the cast could run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the district TextView. A root of any other class throws
    // ClassCastException here.
    TextView tvDistrict = (TextView) rootView;

    return new ItemShopDistrictHeaderBinding((TextView) rootView, tvDistrict);
  }
}
