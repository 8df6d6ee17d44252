/*
 * Inflates the activity_stock_plan_list layout and returns one object holding its LinearLayout
 * root and seven child views: a TitleBarView, a NoDataView, a RecyclerView, a SmartRefreshLayout
 * and three TextViews. Both inflate overloads end in bind, which looks up the seven ids in
 * declared order and calls the private constructor only when none is missing, so no field of a
 * returned instance is null. A missing id ends the lookups and bind throws with that id's resource
 * name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterCode;

  @NonNull
  public final TextView tvFilterTime;

  /**
   * Only bind calls this, after its seven null checks have passed.
   */
  private ActivityStockPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noDataView,
      @NonNull RecyclerView rw, @NonNull SmartRefreshLayout srf, @NonNull TextView tvFilter,
      @NonNull TextView tvFilterCode, @NonNull TextView tvFilterTime) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.rw = rw;
    this.srf = srf;
    this.tvFilter = tvFilter;
    this.tvFilterCode = tvFilterCode;
    this.tvFilterTime = tvFilterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is added to parent by hand below when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_stock_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockPlanListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.include_title_bar_layout;
      // include_title_bar_layout is looked up first, so if it and tv_filter are both absent the
      // error names include_title_bar_layout.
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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_code;
      TextView tvFilterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCode == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityStockPlanListBinding((LinearLayout) rootView, includeTitleBarLayout,
          noDataView, rw, srf, tvFilter, tvFilterCode, tvFilterTime);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.srf when the
    // SmartRefreshLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
