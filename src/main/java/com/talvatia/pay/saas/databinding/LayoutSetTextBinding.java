/*
 * Binds layout_set_text, whose root is a single TextView: inflate builds it and passes it to bind,
 * which casts the root and stores that one object as both rootView and valueTv.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSetTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView valueTv;

  private LayoutSetTextBinding(@NonNull TextView rootView, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the TextView itself rather than the parent, so bind can cast it
    // directly.
    View root = inflater.inflate(R.layout.layout_set_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetTextBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because valueTv and getRoot are the same TextView; a root of
    // another type throws ClassCastException here.
    TextView valueTv = (TextView) rootView;

    return new LayoutSetTextBinding((TextView) rootView, valueTv);
  }
}
