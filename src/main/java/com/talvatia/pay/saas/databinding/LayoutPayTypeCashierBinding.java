/*
 * Binds the layout_pay_type_cashier layout, a LinearLayout root holding a GridViewForScrollView
 * named payTypeGridView. inflate builds the tree and passes the root to bind. bind finds the grid
 * by id beneath the root and returns the binding, or throws a NullPointerException naming the id
 * if the grid is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.GridViewForScrollView;

public final class LayoutPayTypeCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own GridViewForScrollView type. The generic result of
   * findChildViewById is cast to this type on assignment, so a view of another class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final GridViewForScrollView payTypeGridView;

  private LayoutPayTypeCashierBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewForScrollView payTypeGridView) {
    this.rootView = rootView;
    this.payTypeGridView = payTypeGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned, not parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pay_type_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeCashierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.payTypeGridView;
      GridViewForScrollView payTypeGridView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGridView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new LayoutPayTypeCashierBinding((LinearLayout) rootView, payTypeGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
