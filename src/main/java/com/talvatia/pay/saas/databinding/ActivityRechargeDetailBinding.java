/*
 * Binds the R.layout.activity_recharge_detail view tree and exposes its LinearLayout root and four
 * required descendants: a NoDataView, a TitleBarView, a RecyclerView and a SmartRefreshLayout.
 * Either inflate overload inflates without attaching, optionally adds the root to the parent, and
 * passes it to bind. bind looks up each id in a fixed order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first id not found.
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
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView rechargeRw;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private and called only from bind, so no binding can exist with a missing view. Every field is
   * final and is set once here.
   */
  private ActivityRechargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataView emptyDataView, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull RecyclerView rechargeRw, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.rechargeRw = rechargeRw;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters from the layout are not applied and
    // the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind needs.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.rechargeRw;
      RecyclerView rechargeRw = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRw == null) {
        break missingId;
      }

      // If the RecyclerView is found but this lookup fails, id was reassigned just above, so the
      // exception names smartRefreshLayout and not an earlier view.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityRechargeDetailBinding((LinearLayout) rootView, emptyDataView,
          includeTitleBarLayout, rechargeRw, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
