/*
 * Inflates the dialog_main_query_customer layout, or binds a view from it, keeping typed
 * references under a LinearLayout root to two RelativeLayouts, a ListView, a NoDataView, two
 * buttons, a SmartRefreshLayout and the binding of an included search layout. bind walks the ids
 * in a fixed order and stops at the first missing one. The included layout is found as a plain
 * View and passed to IncludeSearchLayoutBinding.bind, whose result, not the view, is stored.
 * Fields are final and set once by the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogMainQueryCustomerBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout customerListRL;

  @NonNull
  public final ListView customerListView;

  @NonNull
  public final NoDataView noDataViewListView;

  @NonNull
  public final Button queryBtn;

  /**
   * Holds the nested binding built in bind from the view under searchLy, not the included view
   * itself.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final Button selectCustomserBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titleBaseView;

  /**
   * Private, so only bind creates instances, and only after every lookup and the nested bind have
   * succeeded.
   */
  private DialogMainQueryCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customerListRL, @NonNull ListView customerListView,
      @NonNull NoDataView noDataViewListView, @NonNull Button queryBtn,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull Button selectCustomserBtn,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout titleBaseView) {
    this.rootView = rootView;
    this.customerListRL = customerListRL;
    this.customerListView = customerListView;
    this.noDataViewListView = noDataViewListView;
    this.queryBtn = queryBtn;
    this.searchLy = searchLy;
    this.selectCustomserBtn = selectCustomserBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainQueryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and attachToParent false; the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainQueryCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView below attaches only when asked, and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_main_query_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainQueryCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Checks follow this order, so with customerListView and titleBaseView both missing the
    // message names customerListView, the second checked.
    missingId: {
      id = R.id.customerListRL;
      RelativeLayout customerListRL = rootView.findViewById(id);
      if (customerListRL == null) {
        break missingId;
      }

      id = R.id.customerListView;
      ListView customerListView = rootView.findViewById(id);
      if (customerListView == null) {
        break missingId;
      }

      id = R.id.noDataViewListView;
      NoDataView noDataViewListView = rootView.findViewById(id);
      if (noDataViewListView == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = rootView.findViewById(id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.searchLy;
      // Looked up as a plain View because only the nested binding needs a specific type; a null
      // here still breaks out with the searchLy id.
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown while binding the included layout
      // surfaces ahead of a later missing id such as titleBaseView.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.selectCustomserBtn;
      Button selectCustomserBtn = rootView.findViewById(id);
      if (selectCustomserBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // The cast comes after all lookups; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogMainQueryCustomerBinding((LinearLayout) rootView, customerListRL,
          customerListView, noDataViewListView, queryBtn, binding_searchLy, selectCustomserBtn,
          smartRefreshLayout, titleBaseView);
    }
    // Only a break gets here, with id set to the failed lookup; getResourceName renders it as
    // package:type/entry, for example package:id/queryBtn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
