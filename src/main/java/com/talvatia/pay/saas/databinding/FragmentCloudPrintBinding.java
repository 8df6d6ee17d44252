/*
 * Gives typed access to the fragment_cloud_print layout: a refreshable RecyclerView, an
 * empty-state NoDataView, a search area, and a bottom bar with an add label. inflate builds the
 * view tree and passes it to bind. bind resolves seven required entries in order, and wraps the
 * included search layout in its own IncludeSearchLayoutBinding. The holder then exposes every
 * entry as a public final field under a RelativeLayout root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCloudPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCloudPrintTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView printRw;

  @NonNull
  public final FrameLayout searchFl;

  /**
   * Holds the nested binding for the include under R.id.searchLy, rather than the include's root
   * view.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final SmartRefreshLayout srf;

  private FragmentCloudPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCloudPrintTv, @NonNull LinearLayout bottomLy,
      @NonNull NoDataView noDataView, @NonNull RecyclerView printRw, @NonNull FrameLayout searchFl,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.addCloudPrintTv = addCloudPrintTv;
    this.bottomLy = bottomLy;
    this.noDataView = noDataView;
    this.printRw = printRw;
    this.searchFl = searchFl;
    this.searchLy = searchLy;
    this.srf = srf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, the root is added to parent here,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_cloud_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is assigned before its lookup, so after a break, id names the absent child. For
    // example, if printRw is missing, addCloudPrintTv, bottomLy and noDataView have already
    // resolved, id equals R.id.printRw, and searchFl and the rest are never checked.
    missingId: {
      id = R.id.addCloudPrintTv;
      TextView addCloudPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (addCloudPrintTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.printRw;
      RecyclerView printRw = ViewBindings.findChildViewById(rootView, id);
      if (printRw == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchLy;
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      // The nested bind runs only once the include's root has been found, so an absent include is
      // reported as R.id.searchLy.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentCloudPrintBinding((RelativeLayout) rootView, addCloudPrintTv, bottomLy,
          noDataView, printRw, searchFl, binding_searchLy, srf);
    }
    // Turns the failing numeric ID into a resource name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
