/*
 * Binds the children of the fragment_vip_shop_charge layout to typed fields under a
 * ConstraintLayout root; the children include a SegmentTabLayout, a TextView, a Guideline, a
 * NoDataView, a RecyclerView, a SmartRefreshLayout and an included search layout. inflate always
 * inflates without attaching and then passes the root to bind. bind looks up each child in order
 * and fails on the first one that is absent. The included layout is found as a plain View and
 * bound through IncludeSearchLayoutBinding.bind, so this binding holds a nested binding rather
 * than that view itself.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVipShopChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentTabLayout dateSelectSt;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView orderRw;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding built in bind from the view found under R.id.vipSearch. Its own fields reach
   * the views inside that included layout.
   */
  @NonNull
  public final IncludeSearchLayoutBinding vipSearch;

  private FragmentVipShopChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentTabLayout dateSelectSt, @NonNull TextView dateTv,
      @NonNull Guideline guideline, @NonNull NoDataView noDataView, @NonNull RecyclerView orderRw,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeSearchLayoutBinding vipSearch) {
    this.rootView = rootView;
    this.dateSelectSt = dateSelectSt;
    this.dateTv = dateTv;
    this.guideline = guideline;
    this.noDataView = noDataView;
    this.orderRw = orderRw;
    this.smartRefreshLayout = smartRefreshLayout;
    this.vipSearch = vipSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipShopChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipShopChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False for the same reason as in the register binding: addView below attaches the view by
    // hand, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_vip_shop_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipShopChargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.dateSelectSt;
      SegmentTabLayout dateSelectSt = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectSt == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.orderRw;
      RecyclerView orderRw = ViewBindings.findChildViewById(rootView, id);
      if (orderRw == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vipSearch;
      // Looked up as a plain View because only the included layout's root is needed here. That
      // root is passed on to the nested bind.
      View vipSearch = ViewBindings.findChildViewById(rootView, id);
      if (vipSearch == null) {
        break missingId;
      }
      // Anything IncludeSearchLayoutBinding.bind throws passes straight out of this method, since
      // that call sits outside the null checks that feed the message below.
      IncludeSearchLayoutBinding binding_vipSearch = IncludeSearchLayoutBinding.bind(vipSearch);

      // Reached only when all seven children are present. The ConstraintLayout cast is the only
      // check of the root's type, and it fails with ClassCastException for any other root.
      return new FragmentVipShopChargeBinding((ConstraintLayout) rootView, dateSelectSt, dateTv,
          guideline, noDataView, orderRw, smartRefreshLayout, binding_vipSearch);
    }
    // id still holds the lookup that failed. For example, if orderRw is missing, the message names
    // R.id.orderRw, and the later lookups for smartRefreshLayout and vipSearch are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
