/*
 * Binds the item_table_code_scan layout, whose root is a single TextView, so the binding is just
 * that view returned by getRoot. inflate creates it and passes it to bind, which rejects null and
 * casts.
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

public final class ItemTableCodeScanBinding implements ViewBinding {
  /**
   * The whole layout; callers set text on it directly through getRoot.
   */
  @NonNull
  private final TextView rootView;

  private ItemTableCodeScanBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the TextView itself, not the parent; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_table_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableCodeScanBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root, so the null case is rejected
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ItemTableCodeScanBinding((TextView) rootView);
  }
}
