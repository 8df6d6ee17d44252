/*
 * Ties the layout_input_num layout's EditText inputNumTv and TextView unitTv, under a FrameLayout
 * root, to final fields. inflate builds the tree and passes its root to bind, which requires both
 * ids and throws on the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutInputNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText inputNumTv;

  @NonNull
  public final TextView unitTv;

  private LayoutInputNumBinding(@NonNull FrameLayout rootView, @NonNull EditText inputNumTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.inputNumTv = inputNumTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is neither attached nor given container layout params, so the caller
   * must place it.
   */
  @NonNull
  public static LayoutInputNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // inputNumTv is searched before unitTv, so when both are absent id stays R.id.inputNumTv at
    // the break and that name appears in the exception.
    missingId: {
      id = R.id.inputNumTv;
      EditText inputNumTv = ViewBindings.findChildViewById(rootView, id);
      if (inputNumTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The FrameLayout cast here fails with a ClassCastException if the root is another view
      // type, even though both children were found.
      return new LayoutInputNumBinding((FrameLayout) rootView, inputNumTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
