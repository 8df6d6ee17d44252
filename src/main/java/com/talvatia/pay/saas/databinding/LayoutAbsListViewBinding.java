/*
 * Binds a list layout rooted in a FrameLayout, exposing a SmartRefreshLayout, a RecyclerView, a
 * NoDataView and an included loading layout as typed fields. Either inflate overload hands the
 * root to bind. bind finds each view by id in a fixed order and throws on the first one that is
 * absent. The included layout is wrapped in its own binding class rather than kept as a raw view,
 * so callers reach its contents through loaddingView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.ui.databinding.LayoutContentLoadingViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutAbsListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final RecyclerView funcRw;

  /**
   * Binding for an included layout. bind builds it from the view found under R.id.loaddingView, so
   * this field is not that view itself.
   */
  @NonNull
  public final LayoutContentLoadingViewBinding loaddingView;

  @NonNull
  public final SmartRefreshLayout srf;

  private LayoutAbsListViewBinding(@NonNull FrameLayout rootView,
      @NonNull NoDataView emptyDataView, @NonNull RecyclerView funcRw,
      @NonNull LayoutContentLoadingViewBinding loaddingView, @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.funcRw = funcRw;
    this.loaddingView = loaddingView;
    this.srf = srf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_abs_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbsListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.funcRw;
      RecyclerView funcRw = ViewBindings.findChildViewById(rootView, id);
      if (funcRw == null) {
        break missingId;
      }

      id = R.id.loaddingView;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from wrapping it in the next step.
      View loaddingView = ViewBindings.findChildViewById(rootView, id);
      if (loaddingView == null) {
        break missingId;
      }
      LayoutContentLoadingViewBinding binding_loaddingView = LayoutContentLoadingViewBinding.bind(loaddingView);

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. Any other root class throws
      // ClassCastException instead of the missing-view error.
      return new LayoutAbsListViewBinding((FrameLayout) rootView, emptyDataView, funcRw,
          binding_loaddingView, srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
