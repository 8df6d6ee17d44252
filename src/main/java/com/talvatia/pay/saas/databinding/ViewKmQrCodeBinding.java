/*
 * Binds the view_km_qr_code layout, whose ConstraintLayout root holds an ImageView and a plain
 * View. inflate creates the tree and passes it to bind. bind resolves the two children and exposes
 * the root twice: through getRoot() and as qrCodeCl.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * @noinspection ALL
 */
public final class ViewKmQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final View barcodeMaskView;

  /**
   * Same object as rootView. It is filled from a cast of the root in bind, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout qrCodeCl;

  private ViewKmQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCodeIv,
      @NonNull View barcodeMaskView, @NonNull ConstraintLayout qrCodeCl) {
    this.rootView = rootView;
    this.barCodeIv = barCodeIv;
    this.barcodeMaskView = barcodeMaskView;
    this.qrCodeCl = qrCodeCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKmQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKmQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params only. The explicit
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_km_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKmQrCodeBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out with its id.
    int id;
    // Only two ids are looked up here. A break means barCodeIv or barcodeMaskView was not found
    // below the root.
    missingId: {
      id = R.id.barCodeIv;
      ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.barcodeMaskView;
      View barcodeMaskView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeMaskView == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so qrCodeCl, which is the root, is taken by
      // casting rather than by lookup.
      ConstraintLayout qrCodeCl = (ConstraintLayout) rootView;

      return new ViewKmQrCodeBinding((ConstraintLayout) rootView, barCodeIv, barcodeMaskView,
          qrCodeCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
