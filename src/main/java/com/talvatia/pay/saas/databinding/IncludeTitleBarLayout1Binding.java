/*
 * Binds include_title_bar_layout1, whose root is a single TitleBarView. bind checks the root for
 * null, casts it, and stores it both as the root and as includeTitleBarLayout. With no child
 * lookups, the only ways to fail are a null root or a root that is not a TitleBarView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class IncludeTitleBarLayout1Binding implements ViewBinding {
  @NonNull
  private final TitleBarView rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  private IncludeTitleBarLayout1Binding(@NonNull TitleBarView rootView,
      @NonNull TitleBarView includeTitleBarLayout) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
  }

  @Override
  @NonNull
  public TitleBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the TitleBarView itself; the optional addView
    // below attaches it to parent.
    View root = inflater.inflate(R.layout.include_title_bar_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarLayout1Binding bind(@NonNull View rootView) {
    // Guards against a null root, which would otherwise pass both casts and produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding this same TitleBarView.
    TitleBarView includeTitleBarLayout = (TitleBarView) rootView;

    return new IncludeTitleBarLayout1Binding((TitleBarView) rootView, includeTitleBarLayout);
  }
}
