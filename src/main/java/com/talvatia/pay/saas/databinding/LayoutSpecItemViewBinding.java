/*
 * Binds layout_spec_item_view, whose root is a single CheckBox: inflate builds it and passes it to
 * bind, which casts the root and stores that one object as both rootView and specItemCb.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSpecItemViewBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox specItemCb;

  private LayoutSpecItemViewBinding(@NonNull CheckBox rootView, @NonNull CheckBox specItemCb) {
    this.rootView = rootView;
    this.specItemCb = specItemCb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the CheckBox itself rather than the parent, so bind can cast it.
    View root = inflater.inflate(R.layout.layout_spec_item_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecItemViewBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: specItemCb and getRoot are the same CheckBox, and a root of another
    // type throws ClassCastException.
    CheckBox specItemCb = (CheckBox) rootView;

    return new LayoutSpecItemViewBinding((CheckBox) rootView, specItemCb);
  }
}
