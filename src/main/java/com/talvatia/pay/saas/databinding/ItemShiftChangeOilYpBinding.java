/*
 * Binds the item_shift_change_oil_yp layout: a LinearLayout root holding a ListViewForScrollView
 * and six TextViews, all exposed as final fields. The two inflate overloads inflate the layout and
 * pass its root to bind; bind can also be called directly on an already inflated view. bind
 * resolves the seven children in field order and creates the binding only after every lookup has
 * returned a view, so no field of a returned instance is null.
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
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemShiftChangeOilYpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView oilListView;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView title3Tv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalOilAmtTV;

  @NonNull
  public final TextView totalOilSTV;

  private ItemShiftChangeOilYpBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView oilListView, @NonNull TextView title1Tv,
      @NonNull TextView title2Tv, @NonNull TextView title3Tv, @NonNull TextView titleTv,
      @NonNull TextView totalOilAmtTV, @NonNull TextView totalOilSTV) {
    this.rootView = rootView;
    this.oilListView = oilListView;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.title3Tv = title3Tv;
    this.titleTv = titleTv;
    this.totalOilAmtTV = totalOilAmtTV;
    this.totalOilSTV = totalOilSTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftChangeOilYpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root without layout parameters
    // from its XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftChangeOilYpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching happens only through the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shift_change_oil_yp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftChangeOilYpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.oilListView;
      // The result is typed by the variable it is assigned to, so a view with this id of an
      // unrelated class fails with ClassCastException rather than with the missing-view error.
      ListViewForScrollView oilListView = ViewBindings.findChildViewById(rootView, id);
      if (oilListView == null) {
        break missingId;
      }

      id = R.id.title1Tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2Tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.title3Tv;
      TextView title3Tv = ViewBindings.findChildViewById(rootView, id);
      if (title3Tv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalOilAmtTV;
      TextView totalOilAmtTV = ViewBindings.findChildViewById(rootView, id);
      if (totalOilAmtTV == null) {
        break missingId;
      }

      id = R.id.totalOilSTV;
      TextView totalOilSTV = ViewBindings.findChildViewById(rootView, id);
      if (totalOilSTV == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout.
      return new ItemShiftChangeOilYpBinding((LinearLayout) rootView, oilListView, title1Tv,
          title2Tv, title3Tv, titleTv, totalOilAmtTV, totalOilSTV);
    }
    // Example: if only totalOilSTV is missing, six lookups succeed and id is left at
    // R.id.totalOilSTV. The exception message then ends with its package:id/totalOilSTV name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
