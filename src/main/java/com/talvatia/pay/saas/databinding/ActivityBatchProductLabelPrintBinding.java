/*
 * Wraps the activity_batch_product_label_print layout, whose root must be a FrameLayout, and
 * exposes only that root through getRoot. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated; no child views are looked up.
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

public final class ActivityBatchProductLabelPrintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBatchProductLabelPrintBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchProductLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchProductLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind always gets the FrameLayout. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_batch_product_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchProductLabelPrintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBatchProductLabelPrintBinding((FrameLayout) rootView);
  }
}
