/*
 * Wraps dialog_barcode, exposing an ImageView, an ImageButton and three TextViews as final fields,
 * and a ConstraintLayout root through getRoot(). Both inflate overloads create the view tree and
 * route it through bind. bind finds the five children in order (barCodeIv, closeBtn, contentTv,
 * payAmtTv, titleTv) and builds the binding only when all are present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores references only; each field keeps pointing at the same view for the life of the
   * binding.
   */
  private DialogBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCodeIv,
      @NonNull ImageButton closeBtn, @NonNull TextView contentTv, @NonNull TextView payAmtTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.barCodeIv = barCodeIv;
    this.closeBtn = closeBtn;
    this.contentTv = contentTv;
    this.payAmtTv = payAmtTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null, because addView is called on it
   * unchecked.
   */
  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checks stop at the first gap. If closeBtn is missing, contentTv through titleTv are never
      // looked up, and the message names closeBtn's id.
      id = R.id.barCodeIv;
      ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast happens only after all five views are found, so a missing view is reported
      // before a wrong root type would be.
      return new DialogBarcodeBinding((ConstraintLayout) rootView, barCodeIv, closeBtn, contentTv,
          payAmtTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
