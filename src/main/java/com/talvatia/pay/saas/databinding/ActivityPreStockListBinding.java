/*
 * Wraps the activity_pre_stock_list layout in typed view references. inflate builds the tree under
 * a LinearLayout root and passes it to bind. bind looks up an add button, a title bar, an
 * empty-state view, a RecyclerView and a SmartRefreshLayout. The result either has all five fields
 * set or bind throws a NullPointerException naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPreStockListBinding implements ViewBinding {
  /**
   * Private, and returned as LinearLayout by getRoot; it is the same view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Only bind calls this, after each child was found, so every public field is non-null for the
   * object's whole life.
   */
  private ActivityPreStockListBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noDataView,
      @NonNull RecyclerView rw, @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.rw = rw;
    this.srf = srf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so that it can be added explicitly below. A null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_pre_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreStockListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.add_btn;
      // The add button is searched first; if it and the list are both missing, only add_btn
      // appears in the error.
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityPreStockListBinding((LinearLayout) rootView, addBtn, includeTitleBarLayout,
          noDataView, rw, srf);
    }
    // The integer id is turned back into its resource name so the thrown message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
