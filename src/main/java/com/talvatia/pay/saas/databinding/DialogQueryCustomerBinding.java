/*
 * Inflates the dialog_query_customer layout, or binds a view from it, and holds the same entries
 * as the dialog_main_query_customer binding plus one more, customerPayView, which like searchLy is
 * an included layout kept as a nested binding. Under a LinearLayout root it keeps two
 * RelativeLayouts, a ListView, a NoDataView, two buttons, a SmartRefreshLayout and the two nested
 * bindings. bind resolves ids in a fixed order, turns each included view into its binding as soon
 * as it is found, and throws on the first absent id before the private constructor runs.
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

public final class DialogQueryCustomerBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout customerListRL;

  @NonNull
  public final ListView customerListView;

  /**
   * Nested binding built by DialogScanQueryCustomerBinding.bind from the view under
   * customerPayView; the field holds that binding, not the view.
   */
  @NonNull
  public final DialogScanQueryCustomerBinding customerPayView;

  @NonNull
  public final NoDataView noDataViewListView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final Button selectCustomserBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titleBaseView;

  /**
   * Private, so instances exist only after bind has found every view and built both nested
   * bindings.
   */
  private DialogQueryCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customerListRL, @NonNull ListView customerListView,
      @NonNull DialogScanQueryCustomerBinding customerPayView,
      @NonNull NoDataView noDataViewListView, @NonNull Button queryBtn,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull Button selectCustomserBtn,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout titleBaseView) {
    this.rootView = rootView;
    this.customerListRL = customerListRL;
    this.customerListView = customerListView;
    this.customerPayView = customerPayView;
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
  public static DialogQueryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueryCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, done only when attachToParent is true; a null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_query_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueryCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Checks run in this order, so customerPayView, third in line, is the one named when it and
    // queryBtn are both missing.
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

      id = R.id.customerPayView;
      // Found as a plain View and bound right away, before noDataViewListView is looked up, so
      // anything thrown while binding it comes ahead of any later missing id.
      View customerPayView = rootView.findViewById(id);
      if (customerPayView == null) {
        break missingId;
      }
      DialogScanQueryCustomerBinding binding_customerPayView = DialogScanQueryCustomerBinding.bind(customerPayView);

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
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      // The second nested binding, built the same way from the view under searchLy.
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

      // The cast runs only after all lookups and both nested binds; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogQueryCustomerBinding((LinearLayout) rootView, customerListRL, customerListView,
          binding_customerPayView, noDataViewListView, queryBtn, binding_searchLy, selectCustomserBtn,
          smartRefreshLayout, titleBaseView);
    }
    // Only a break reaches here, with id holding the failed lookup; getResourceName gives
    // package:type/entry, for example package:id/customerPayView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
