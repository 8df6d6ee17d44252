/*
 * Binds the view_pager_common_func layout: a FrameLayout root holding a NoDataView, a RecyclerView
 * and a TextView. inflate builds the tree and passes the root to bind. bind resolves the three
 * children in order and returns a binding only when all of them are present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * @noinspection ALL
 */
public final class ViewPagerCommonFuncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup result is assigned to this custom type without a check, so a view with this id of
   * another class throws ClassCastException in bind.
   */
  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final RecyclerView funcRw;

  @NonNull
  public final TextView titleTv;

  private ViewPagerCommonFuncBinding(@NonNull FrameLayout rootView,
      @NonNull NoDataView emptyDataView, @NonNull RecyclerView funcRw, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.funcRw = funcRw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerCommonFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerCommonFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only shapes layout params. When attachToParent is
    // true, addView runs on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_pager_common_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerCommonFuncBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out with its id.
    int id;
    // If funcRw is missing, emptyDataView resolves, id is left at R.id.funcRw, and the exception
    // names funcRw. titleTv is not searched.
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewPagerCommonFuncBinding((FrameLayout) rootView, emptyDataView, funcRw, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
