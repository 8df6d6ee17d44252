/*
 * Wraps a layout whose root is a RelativeLayout and exposes five of its child views as typed
 * fields: a TextView, a ListView, a NoDataView, a LinearLayout and a SmartRefreshLayout. Both
 * inflate overloads end in bind, and bind is the only code that calls the private constructor, so
 * every path runs the same lookup and missing-view check. bind resolves each required id under the
 * root in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OdIncludeListviewBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is RelativeLayout, so callers get
   * the concrete root type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final LinearLayout reconnectLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private OdIncludeListviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView connectTv,
      @NonNull ListView listView, @NonNull NoDataView noDataView,
      @NonNull LinearLayout reconnectLayout, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.connectTv = connectTv;
    this.listView = listView;
    this.noDataView = noDataView;
    this.reconnectLayout = reconnectLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdIncludeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdIncludeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; the add happens on the next lines. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.od_include_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdIncludeListviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed; for
      // example, with connectTv found but listView absent, id holds R.id.listView when the block
      // is left.
      id = R.id.connectTv;
      TextView connectTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.reconnectLayout;
      LinearLayout reconnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (reconnectLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new OdIncludeListviewBinding((RelativeLayout) rootView, connectTv, listView, noDataView,
          reconnectLayout, smartRefreshLayout);
    }
    // getResourceName turns the int id into package:type/entry text, so a missing listView gives a
    // message ending in com.talvatia.pay.saas:id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
