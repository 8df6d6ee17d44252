/*
 * Wraps layout_content_loading_view, whose root is a ContentLoadingProgressBar; contentLoading
 * refers to that same root, so the binding exposes one view under two names.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;

public final class LayoutContentLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ContentLoadingProgressBar rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  private LayoutContentLoadingViewBinding(@NonNull ContentLoadingProgressBar rootView,
      @NonNull ContentLoadingProgressBar contentLoading) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
  }

  @Override
  @NonNull
  public ContentLoadingProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the progress bar itself.
    View root = inflater.inflate(R.layout.layout_content_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentLoadingViewBinding bind(@NonNull View rootView) {
    // No children are looked up, so the null check is the only validation and fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ContentLoadingProgressBar makes this cast throw ClassCastException.
    ContentLoadingProgressBar contentLoading = (ContentLoadingProgressBar) rootView;

    // Both constructor arguments are the same object.
    return new LayoutContentLoadingViewBinding((ContentLoadingProgressBar) rootView, contentLoading);
  }
}
