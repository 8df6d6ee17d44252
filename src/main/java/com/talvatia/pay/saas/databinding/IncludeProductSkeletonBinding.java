/*
 * Binds include_product_skeleton, whose root LinearLayout is the only view exposed. bind checks
 * the root for null and stores it both as the root and as skeletonLoadingView. No child lookups
 * happen, so binding cannot fail on a missing ID, only on a null root or a root of another type.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class IncludeProductSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout skeletonLoadingView;

  private IncludeProductSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skeletonLoadingView) {
    this.rootView = rootView;
    this.skeletonLoadingView = skeletonLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_product_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductSkeletonBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose
    // fields are null; instead, a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding this same LinearLayout.
    LinearLayout skeletonLoadingView = (LinearLayout) rootView;

    return new IncludeProductSkeletonBinding((LinearLayout) rootView, skeletonLoadingView);
  }
}
