/*
 * Binds the fragment_small_spec_unbind_product layout without any child fields. bind checks only
 * that a root was passed and that it is a ConstraintLayout, so no view inside the layout is
 * required.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentSmallSpecUnbindProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSmallSpecUnbindProductBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallSpecUnbindProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallSpecUnbindProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_small_spec_unbind_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallSpecUnbindProductBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure besides the cast below, and it
    // names rootView instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSmallSpecUnbindProductBinding((ConstraintLayout) rootView);
  }
}
