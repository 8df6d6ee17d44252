/*
 * Binds layout_set_switch, whose root is itself a Switch: inflate builds the view and passes it to
 * bind, which casts the root once and stores that same object as both rootView and onOffSw.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSetSwitchBinding implements ViewBinding {
  @NonNull
  private final Switch rootView;

  @NonNull
  public final Switch onOffSw;

  private LayoutSetSwitchBinding(@NonNull Switch rootView, @NonNull Switch onOffSw) {
    this.rootView = rootView;
    this.onOffSw = onOffSw;
  }

  @Override
  @NonNull
  public Switch getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated Switch instead of the parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.layout_set_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSwitchBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException labelled rootView, before the cast below would fail
    // less clearly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up, so onOffSw and getRoot return the same Switch; a root of
    // any other type throws ClassCastException.
    Switch onOffSw = (Switch) rootView;

    return new LayoutSetSwitchBinding((Switch) rootView, onOffSw);
  }
}
