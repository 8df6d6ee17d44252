/*
 * Binds the fragment_recharge_vip layout, whose root is a RelativeLayout, to typed fields. The
 * fields cover date text views, a RecyclerView list inside a SmartRefreshLayout from the
 * SmartRefresh library, an empty-state NoDataView, a query button, search and title containers,
 * and a nested search binding. inflate creates the view tree and passes it to bind. bind checks
 * thirteen ids in alphabetical order and builds the binding only when each one is found, otherwise
 * it throws naming the first id that failed. searchLy is the only field built through another
 * binding's bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRechargeVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final RelativeLayout customerListRL;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataViewListView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final FrameLayout searchFy;

  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titleBaseView;

  @NonNull
  public final FrameLayout titleLy;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Private and reached only from bind, which passes fourteen non-null arguments in the same order
   * as the fields.
   */
  private FragmentRechargeVipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beginTimeTv, @NonNull RelativeLayout customerListRL,
      @NonNull TextView endTimeTv, @NonNull TextView line, @NonNull RecyclerView listView,
      @NonNull NoDataView noDataViewListView, @NonNull Button queryBtn,
      @NonNull FrameLayout searchFy, @NonNull IncludeSearchLayoutBinding searchLy,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout titleBaseView,
      @NonNull FrameLayout titleLy, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.beginTimeTv = beginTimeTv;
    this.customerListRL = customerListRL;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.listView = listView;
    this.noDataViewListView = noDataViewListView;
    this.queryBtn = queryBtn;
    this.searchFy = searchFy;
    this.searchLy = searchLy;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBaseView = titleBaseView;
    this.titleLy = titleLy;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches through addView below, so parent is used only
    // for layout parameters; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_recharge_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.beginTimeTv;
      // findViewById searches rootView and all its descendants, so these ids only need to be
      // unique within this tree, not direct children of the root.
      TextView beginTimeTv = rootView.findViewById(id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.customerListRL;
      RelativeLayout customerListRL = rootView.findViewById(id);
      if (customerListRL == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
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

      id = R.id.searchFy;
      FrameLayout searchFy = rootView.findViewById(id);
      if (searchFy == null) {
        break missingId;
      }

      id = R.id.searchLy;
      // Found as a plain View and converted on the next line by the nested layout's bind, which
      // reads that view's children.
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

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

      id = R.id.titleLy;
      FrameLayout titleLy = rootView.findViewById(id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root passed in is not a
      // RelativeLayout.
      return new FragmentRechargeVipBinding((RelativeLayout) rootView, beginTimeTv,
          customerListRL, endTimeTv, line, listView, noDataViewListView, queryBtn, searchFy,
          binding_searchLy, smartRefreshLayout, titleBaseView, titleLy, topLy);
    }
    // The label block is left only by break, so id names the failed lookup; with line and topLy
    // both absent, the message names line because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
