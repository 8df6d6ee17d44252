/*
 * Binds the activity_batch_product_label_print_preview layout: a LinearLayout root holding a
 * TitleBarView, a RecyclerView and a TextView, each kept in a public final field. inflate builds
 * the view tree and hands its root to bind. bind looks the three children up by id in a fixed
 * order and builds the binding only when all of them are present. A binding therefore never holds
 * a null child; a missing one shows up as an exception from bind instead.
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
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * 批量打印预览
 */
public final class ActivityBatchProductLabelPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitTv;

  private ActivityBatchProductLabelPrintPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.recyclerView = recyclerView;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchProductLabelPrintPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchProductLabelPrintPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Attaching is done as a separate
    // step, so bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_batch_product_label_print_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchProductLabelPrintPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title_bar_layout;
      // findChildViewById searches under rootView and returns null when no view has the id. A view
      // with the id but of the wrong type fails this typed assignment with ClassCastException.
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      return new ActivityBatchProductLabelPrintPreviewBinding((LinearLayout) rootView,
          includeTitleBarLayout, recyclerView, submitTv);
    }
    // Example: if recyclerView is absent, id still holds R.id.recyclerView, and getResourceName
    // turns it into a "package:id/recyclerView" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
