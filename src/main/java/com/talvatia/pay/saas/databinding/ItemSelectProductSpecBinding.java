/*
 * Binds a product-spec item whose whole layout is a single CheckedTextView. bind performs no child
 * lookups: it casts the root and stores it twice, as the root and as txtTv.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemSelectProductSpecBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView txtTv;

  private ItemSelectProductSpecBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView txtTv) {
    this.rootView = rootView;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the CheckedTextView itself. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProductSpecBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since the casts below would otherwise pass null through
    // into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtTv and rootView are the same object, so changing one changes the other. The cast throws
    // ClassCastException if the root is not a CheckedTextView.
    CheckedTextView txtTv = (CheckedTextView) rootView;
    return new ItemSelectProductSpecBinding((CheckedTextView) rootView, txtTv);
  }
}
