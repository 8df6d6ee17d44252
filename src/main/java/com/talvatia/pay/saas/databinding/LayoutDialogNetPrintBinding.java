/*
 * Binds the layout_dialog_net_print layout: a LinearLayout root with an ImageView, a NoDataView, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads build the tree and pass it to bind,
 * which finds the four views by id in that order. If one cannot be found, bind throws a
 * NullPointerException naming the first missing view. Otherwise the private constructor stores the
 * views in final fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutDialogNetPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView netPrintCloseIv;

  @NonNull
  public final NoDataView netPrintNoDataView;

  @NonNull
  public final RecyclerView netPrintRecyclerView;

  @NonNull
  public final SmartRefreshLayout netPrintSmartRefreshLayout;

  private LayoutDialogNetPrintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView netPrintCloseIv, @NonNull NoDataView netPrintNoDataView,
      @NonNull RecyclerView netPrintRecyclerView,
      @NonNull SmartRefreshLayout netPrintSmartRefreshLayout) {
    this.rootView = rootView;
    this.netPrintCloseIv = netPrintCloseIv;
    this.netPrintNoDataView = netPrintNoDataView;
    this.netPrintRecyclerView = netPrintRecyclerView;
    this.netPrintSmartRefreshLayout = netPrintSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNetPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNetPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind always gets the layout's own root. If attachToParent
    // is true, the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_net_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNetPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.netPrintCloseIv;
      ImageView netPrintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintCloseIv == null) {
        break missingId;
      }

      id = R.id.netPrintNoDataView;
      // A view of a type other than NoDataView under this id would throw ClassCastException at
      // this assignment instead of reaching the null check.
      NoDataView netPrintNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (netPrintNoDataView == null) {
        break missingId;
      }

      id = R.id.netPrintRecyclerView;
      RecyclerView netPrintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (netPrintRecyclerView == null) {
        break missingId;
      }

      id = R.id.netPrintSmartRefreshLayout;
      // findChildViewById searches the descendants of rootView but not rootView itself. The
      // SmartRefreshLayout is therefore found wherever it sits below the root.
      SmartRefreshLayout netPrintSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (netPrintSmartRefreshLayout == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; any other root type throws ClassCastException.
      return new LayoutDialogNetPrintBinding((LinearLayout) rootView, netPrintCloseIv,
          netPrintNoDataView, netPrintRecyclerView, netPrintSmartRefreshLayout);
    }
    // Only reached via a break, so id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
