/*
 * Binds the view_main_common_report layout: a LinearLayout root with two TextViews and a
 * RecyclerView. inflate builds the tree from the layout and delegates to bind. bind resolves the
 * three children in order and throws on the first one missing, so every field of a returned
 * instance is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * @noinspection ALL
 */
public final class ViewMainCommonReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defineDataTv;

  /**
   * Bound only as a reference. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView reportRecycler;

  @NonNull
  public final TextView titleTv;

  private ViewMainCommonReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defineDataTv, @NonNull RecyclerView reportRecycler,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.defineDataTv = defineDataTv;
    this.reportRecycler = reportRecycler;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainCommonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainCommonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the parent only shapes layout params. When
    // attachToParent is true, addView runs on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_main_common_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainCommonReportBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out with its id.
    int id;
    // If reportRecycler is absent, defineDataTv resolves, id is left at R.id.reportRecycler,
    // titleTv is never looked up, and the exception names reportRecycler.
    missingId: {
      id = R.id.defineDataTv;
      TextView defineDataTv = ViewBindings.findChildViewById(rootView, id);
      if (defineDataTv == null) {
        break missingId;
      }

      id = R.id.reportRecycler;
      RecyclerView reportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reportRecycler == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException even when all children are present.
      return new ViewMainCommonReportBinding((LinearLayout) rootView, defineDataTv, reportRecycler,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
