/*
 * Wraps the fragment_wx_select_account layout in a typed holder that exposes its required child
 * views as final fields. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up nine children by id, turns the inclue_search include into
 * an IncludeSearchProductLayoutBinding, and only then calls the private constructor. A lookup that
 * finds nothing stops the process with an exception naming that view, so a partly filled instance
 * is never returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.ScrollExpanbleListView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentWxSelectAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollExpanbleListView accountRw;

  @NonNull
  public final TextView bindOtherAccountTv;

  /**
   * A nested binding built from the view with id inclue_search, not a View itself; the include's
   * own children are reached through its fields.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final LinearLayout llRegionFilter;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView regionFilterTv;

  @NonNull
  public final LinearLayout searchFl;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvRegionFilter;

  private FragmentWxSelectAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollExpanbleListView accountRw, @NonNull TextView bindOtherAccountTv,
      @NonNull IncludeSearchProductLayoutBinding inclueSearch,
      @NonNull LinearLayout llRegionFilter, @NonNull NoDataView noDataView,
      @NonNull TextView regionFilterTv, @NonNull LinearLayout searchFl,
      @NonNull TitleBarView titleBar, @NonNull TextView tvRegionFilter) {
    this.rootView = rootView;
    this.accountRw = accountRw;
    this.bindOtherAccountTv = bindOtherAccountTv;
    this.inclueSearch = inclueSearch;
    this.llRegionFilter = llRegionFilter;
    this.noDataView = noDataView;
    this.regionFilterTv = regionFilterTv;
    this.searchFl = searchFl;
    this.titleBar = titleBar;
    this.tvRegionFilter = tvRegionFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params suited to parent. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wx_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxSelectAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks to the code after this block with id still set to the id just tried.
    // Checks run in field order, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.accountRw;
      ScrollExpanbleListView accountRw = ViewBindings.findChildViewById(rootView, id);
      if (accountRw == null) {
        break missingId;
      }

      id = R.id.bindOtherAccountTv;
      TextView bindOtherAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherAccountTv == null) {
        break missingId;
      }

      // The include is found and null-checked before IncludeSearchProductLayoutBinding.bind wraps
      // it, so an absent include is reported here under inclue_search. An exception from the
      // nested bind instead propagates before llRegionFilter and later views are checked.
      id = R.id.inclue_search;
      View inclueSearch = ViewBindings.findChildViewById(rootView, id);
      if (inclueSearch == null) {
        break missingId;
      }
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.llRegionFilter;
      LinearLayout llRegionFilter = ViewBindings.findChildViewById(rootView, id);
      if (llRegionFilter == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.regionFilterTv;
      TextView regionFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (regionFilterTv == null) {
        break missingId;
      }

      id = R.id.searchFl;
      LinearLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvRegionFilter;
      TextView tvRegionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionFilter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentWxSelectAccountBinding((ConstraintLayout) rootView, accountRw,
          bindOtherAccountTv, binding_inclueSearch, llRegionFilter, noDataView, regionFilterTv,
          searchFl, titleBar, tvRegionFilter);
    }
    // For example, with titleBar absent, id holds R.id.titleBar and getResourceName supplies the
    // full name, package:id/titleBar, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
