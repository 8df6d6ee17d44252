/*
 * Binds layout_float_success_dialog, whose root is a FrameLayout, and exposes a Button, an
 * ImageView and a TextView found below it. inflate creates the tree and bind resolves the three
 * views in a fixed order, so a fully built instance is the only possible result short of an
 * exception. The references are final, and getRoot returns the same FrameLayout each time.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.R;

public final class LayoutFloatSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button floatBtn;

  @NonNull
  public final ImageView floatDesIv;

  @NonNull
  public final TextView floatDesTv;

  private LayoutFloatSuccessDialogBinding(@NonNull FrameLayout rootView, @NonNull Button floatBtn,
      @NonNull ImageView floatDesIv, @NonNull TextView floatDesTv) {
    this.rootView = rootView;
    this.floatBtn = floatBtn;
    this.floatDesIv = floatDesIv;
    this.floatDesTv = floatDesTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout params; the view is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatSuccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run floatBtn, floatDesIv, floatDesTv. If floatBtn alone is absent, id stays
    // R.id.floatBtn and neither later view is searched.
    missingId: {
      id = R.id.floatBtn;
      Button floatBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.floatDesIv;
      ImageView floatDesIv = ViewBindings.findChildViewById(rootView, id);
      if (floatDesIv == null) {
        break missingId;
      }

      id = R.id.floatDesTv;
      TextView floatDesTv = ViewBindings.findChildViewById(rootView, id);
      if (floatDesTv == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the root has another type, even if
      // all three views were found.
      return new LayoutFloatSuccessDialogBinding((FrameLayout) rootView, floatBtn, floatDesIv,
          floatDesTv);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
