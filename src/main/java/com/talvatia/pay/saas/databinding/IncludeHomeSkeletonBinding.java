/*
 * Wraps the include_home_skeleton layout by exposing its LinearLayout root as skeletonLoadingView.
 * bind performs no id lookup: after a null check it casts the given root, so rootView and
 * skeletonLoadingView are the same object.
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

public final class IncludeHomeSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout skeletonLoadingView;

  private IncludeHomeSkeletonBinding(@NonNull LinearLayout rootView,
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
  public static IncludeHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeSkeletonBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what keeps a binding with null fields from
    // being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout skeletonLoadingView = (LinearLayout) rootView;

    return new IncludeHomeSkeletonBinding((LinearLayout) rootView, skeletonLoadingView);
  }
}
