/*
 * Holds typed references to the LinearLayout root of activity_edit_main_common_report and its two
 * children, a TitleBarView and a RecyclerView. inflate passes the new root to bind, which looks up
 * both children by ID and throws, naming the first one absent, if either is missing; otherwise it
 * returns an object whose fields stay fixed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityEditMainCommonReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityEditMainCommonReportBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMainCommonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMainCommonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that LayoutInflater returns this layout's root and not
    // the parent; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_edit_main_common_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMainCommonReportBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind receives a root of another type,
      // even when both children were found.
      return new ActivityEditMainCommonReportBinding((LinearLayout) rootView, includeTitleBarLayout,
          recyclerView);
    }
    // Reached only after a break, when id holds the ID whose lookup returned null; for example, it
    // holds R.id.recyclerView when only the title bar was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
