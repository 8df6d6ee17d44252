/*
 * Wraps the view_annual_report layout, whose FrameLayout root has no bound children, so the
 * binding only exposes that root through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewAnnualReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only reachable from bind, which rejects a null root first.
   */
  private ViewAnnualReportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnualReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnnualReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_annual_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnnualReportBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, and a null cast would pass
    // silently, so null is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the root is not a FrameLayout.
    return new ViewAnnualReportBinding((FrameLayout) rootView);
  }
}
