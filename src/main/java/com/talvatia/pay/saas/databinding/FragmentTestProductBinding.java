/*
 * Binds the fragment_test_product layout, whose root must be a LinearLayout, to its two
 * RecyclerViews, prductRw and typeRw. inflate builds the view tree and passes its root to bind.
 * bind looks up both ids and either returns the binding or throws naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentTestProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches the layout id exactly, so renaming the id in the layout changes this
   * field name.
   */
  @NonNull
  public final RecyclerView prductRw;

  @NonNull
  public final RecyclerView typeRw;

  private FragmentTestProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView prductRw, @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.prductRw = prductRw;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_test_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.prductRw;
      RecyclerView prductRw = rootView.findViewById(id);
      if (prductRw == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = rootView.findViewById(id);
      if (typeRw == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTestProductBinding((LinearLayout) rootView, prductRw, typeRw);
    }
    // If prductRw is missing, typeRw is never looked up, so the message names only prductRw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
