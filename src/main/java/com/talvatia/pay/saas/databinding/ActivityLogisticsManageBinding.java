/*
 * Binds the logistics management layout. Either inflate variant builds
 * R.layout.activity_logistics_manage and passes its root to bind, which checks three child views
 * by id and builds the binding only if all of them exist. The root LinearLayout also serves as the
 * content field, so getRoot and content return the same view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLogisticsManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout historyTvTitle;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  private ActivityLogisticsManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RelativeLayout historyTvTitle,
      @NonNull RecyclerView orderRv, @NonNull SmartRefreshLayout refreshRl) {
    this.rootView = rootView;
    this.content = content;
    this.historyTvTitle = historyTvTitle;
    this.orderRv = orderRv;
    this.refreshRl = refreshRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attach is forced off so the layout's own root is returned, and the
    // parent only supplies layout params. The caller must pass a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logistics_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Taken by casting rather than by id, because the child lookup searches only beneath
      // rootView and could never match the root. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup runs.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.history_tv_title;
      RelativeLayout historyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTvTitle == null) {
        break missingId;
      }

      id = R.id.orderRv;
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      SmartRefreshLayout refreshRl = ViewBindings.findChildViewById(rootView, id);
      if (refreshRl == null) {
        break missingId;
      }

      return new ActivityLogisticsManageBinding((LinearLayout) rootView, content, historyTvTitle,
          orderRv, refreshRl);
    }
    // Names the first missing id, checked in the order history_tv_title, orderRv, refreshRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
