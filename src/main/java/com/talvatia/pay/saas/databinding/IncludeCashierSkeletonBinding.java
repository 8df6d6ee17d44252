/*
 * Wraps the include_cashier_skeleton layout, whose root is itself the only view exposed. bind does
 * no id lookup: it checks rootView for null and casts it to LinearLayout, so rootView and
 * skeletonLoadingView refer to the same object.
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

public final class IncludeCashierSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, made public because rootView is private.
   */
  @NonNull
  public final LinearLayout skeletonLoadingView;

  private IncludeCashierSkeletonBinding(@NonNull LinearLayout rootView,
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
  public static IncludeCashierSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCashierSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_cashier_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCashierSkeletonBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a binding holding null would be returned
    // despite the @NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout skeletonLoadingView = (LinearLayout) rootView;

    return new IncludeCashierSkeletonBinding((LinearLayout) rootView, skeletonLoadingView);
  }
}
