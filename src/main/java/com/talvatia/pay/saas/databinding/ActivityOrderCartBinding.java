/*
 * Binds the activity_order_cart layout, whose root is itself the only bound view. bind checks the
 * root for null and exposes that same object both through getRoot and through the field fl.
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

public final class ActivityOrderCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; no child lookup happens for it.
   */
  @NonNull
  public final FrameLayout fl;

  private ActivityOrderCartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCartBinding bind(@NonNull View rootView) {
    // There is no ID lookup here, so the only checks are this explicit null test and the
    // FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout, so nothing is constructed for a
    // layout whose root type has changed.
    FrameLayout fl = (FrameLayout) rootView;

    return new ActivityOrderCartBinding((FrameLayout) rootView, fl);
  }
}
