/*
 * Binds the fragment_query_vip layout, whose root must be a LinearLayout, to typed fields for its
 * list container, list, empty-state view, buttons, search area and title bar. inflate creates the
 * view tree and passes it to bind. bind looks up every child in a fixed order and builds the
 * binding only when all of them are present, otherwise it throws naming the first absent id.
 * searchLy is exposed as a nested binding built from the found include view; the others are the
 * views themselves.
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

public final class FragmentQueryVipBinding implements ViewBinding {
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

  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final Button selectCustomserBtn;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final RelativeLayout titleBaseView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentQueryVipBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customerListRL, @NonNull ListView customerListView,
      @NonNull NoDataView noDataViewListView, @NonNull Button queryBtn,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull Button selectCustomserBtn,
      @NonNull Button testBtn, @NonNull RelativeLayout titleBaseView) {
    this.rootView = rootView;
    this.customerListRL = customerListRL;
    this.customerListView = customerListView;
    this.noDataViewListView = noDataViewListView;
    this.queryBtn = queryBtn;
    this.searchLy = searchLy;
    this.selectCustomserBtn = selectCustomserBtn;
    this.testBtn = testBtn;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false; attaching happens through addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_query_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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
      // Kept as View because it is only handed to the nested bind on the next line.
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.selectCustomserBtn;
      Button selectCustomserBtn = rootView.findViewById(id);
      if (selectCustomserBtn == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentQueryVipBinding((LinearLayout) rootView, customerListRL, customerListView,
          noDataViewListView, queryBtn, binding_searchLy, selectCustomserBtn, testBtn,
          titleBaseView);
    }
    // id was last set before the lookup that failed, so getResourceName turns that id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
