/*
 * Binds the dialog_pay_barcode layout, a ConstraintLayout root holding a FrameLayout, an
 * ImageView, a SelectImageView, a LinearLayout and four TextViews, to typed fields. The inflate
 * methods create the tree and pass the root to bind. Bind looks up those eight views by id in
 * order and either constructs the binding or throws NullPointerException naming the first absent
 * id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class DialogPayBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barCodeFl and barCodeIv are separate lookups, so both ids must be present under the root for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout barCodeFl;

  @NonNull
  public final ImageView barCodeIv;

  /**
   * Declared as the custom SelectImageView type. The generic result of findChildViewById is cast
   * on assignment, so a view with this id but another class throws ClassCastException in bind
   * instead of the missing-view error.
   */
  @NonNull
  public final SelectImageView closeIv;

  @NonNull
  public final LinearLayout errorLl;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final TextView titleTv;

  private DialogPayBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout barCodeFl, @NonNull ImageView barCodeIv,
      @NonNull SelectImageView closeIv, @NonNull LinearLayout errorLl, @NonNull TextView errorTv,
      @NonNull TextView payAmtTv, @NonNull TextView refreshBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.barCodeFl = barCodeFl;
    this.barCodeIv = barCodeIv;
    this.closeIv = closeIv;
    this.errorLl = errorLl;
    this.errorTv = errorTv;
    this.payAmtTv = payAmtTv;
    this.refreshBtn = refreshBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the ConstraintLayout root comes back for bind to cast; addView
    // then attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barCodeFl;
      FrameLayout barCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (barCodeFl == null) {
        break missingId;
      }

      id = R.id.barCodeIv;
      ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      SelectImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // A layout with errorLl but no errorTv passes this lookup and fails at the next one,
      // reporting id/errorTv.
      id = R.id.errorLl;
      LinearLayout errorLl = ViewBindings.findChildViewById(rootView, id);
      if (errorLl == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All eight lookups have succeeded by here; only a root of the wrong class can still fail,
      // with ClassCastException from this cast.
      return new DialogPayBarcodeBinding((ConstraintLayout) rootView, barCodeFl, barCodeIv, closeIv,
          errorLl, errorTv, payAmtTv, refreshBtn, titleTv);
    }
    // The full resource name, such as <package>:id/refreshBtn, makes the thrown message point at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
