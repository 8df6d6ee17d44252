/*
 * Wraps the activity_select_shop layout, whose root FrameLayout is exposed both by getRoot and as
 * contentFl. Both inflate overloads delegate to bind, which looks up no children.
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

public final class ActivitySelectShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  private ActivitySelectShopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFl) {
    this.rootView = rootView;
    this.contentFl = contentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind rather than the parent. When attachToParent is true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFl and rootView refer to one object. A root of another type fails this cast with
    // ClassCastException.
    FrameLayout contentFl = (FrameLayout) rootView;

    return new ActivitySelectShopBinding((FrameLayout) rootView, contentFl);
  }
}
