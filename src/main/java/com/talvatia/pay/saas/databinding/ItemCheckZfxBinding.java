/*
 * Wraps the item_check_zfx layout, whose root is itself an AppCompatCheckBox with no child
 * lookups. bind only checks for null and casts, so the binding exposes just that check box through
 * getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCheckZfxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private ItemCheckZfxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckZfxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckZfxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the check box itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_check_zfx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckZfxBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null succeeds in Java; without it a binding
    // holding a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    return new ItemCheckZfxBinding((AppCompatCheckBox) rootView);
  }
}
