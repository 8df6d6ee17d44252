/*
 * Binds a layout whose only view is a TextView, exposing it through getRoot and no other field.
 * bind checks the root for null and casts it; it performs no child lookups.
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

public final class ItemSelectTimeTwoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSelectTimeTwoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTimeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTimeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the TextView itself. The addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_time_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTimeTwoBinding bind(@NonNull View rootView) {
    // Explicitly rejects a null root rather than letting a null TextView reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView self = (TextView) rootView;
    return new ItemSelectTimeTwoBinding(self);
  }
}
