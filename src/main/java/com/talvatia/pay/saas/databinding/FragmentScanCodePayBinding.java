/*
 * Binds the fragment_scan_code_pay layout to eight typed views under a ConstraintLayout root.
 * Callers either use one of the two inflate overloads or pass an existing view to bind. Either
 * way, each child is looked up by id. The binding is built only if every child is present;
 * otherwise a NullPointerException names the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.TextView.NoPaddingTextView;

public final class FragmentScanCodePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView colltionTitltv;

  @NonNull
  public final TextView iScanPayCodeTv;

  /**
   * Typed as plain View, so bind accepts any view class under this id; only absence can stop its
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView scanMeCodeTv;

  /**
   * The only field typed NoPaddingTextView. A plain TextView with this id would fail the cast in
   * bind rather than be treated as missing.
   */
  @NonNull
  public final NoPaddingTextView scanPayAmtTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views that bind has already checked. Several adjacent parameters are TextView, so
   * the order must match the call at the end of bind, or the fields would silently swap.
   */
  private FragmentScanCodePayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView colltionTitltv, @NonNull TextView iScanPayCodeTv, @NonNull View line,
      @NonNull TextView scanMeCodeTv, @NonNull NoPaddingTextView scanPayAmtTv,
      @NonNull TextView symbolTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.colltionTitltv = colltionTitltv;
    this.iScanPayCodeTv = iScanPayCodeTv;
    this.line = line;
    this.scanMeCodeTv = scanMeCodeTv;
    this.scanPayAmtTv = scanPayAmtTv;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the layout root, then attaches by hand
    // only if asked.
    View root = inflater.inflate(R.layout.fragment_scan_code_pay, parent, false);
    // A null parent combined with attachToParent true throws here, from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCodePayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Order sets the reported id. If both line and titleTv are absent, the message names line,
    // which is checked fourth, ahead of titleTv, which is checked last.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.colltionTitltv;
      TextView colltionTitltv = ViewBindings.findChildViewById(rootView, id);
      if (colltionTitltv == null) {
        break missingId;
      }

      id = R.id.iScanPayCodeTv;
      TextView iScanPayCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (iScanPayCodeTv == null) {
        break missingId;
      }

      // The target type is View, so no cast can fail here.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scanMeCodeTv;
      TextView scanMeCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (scanMeCodeTv == null) {
        break missingId;
      }

      id = R.id.scanPayAmtTv;
      NoPaddingTextView scanPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (scanPayAmtTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new FragmentScanCodePayBinding((ConstraintLayout) rootView, closeIv, colltionTitltv,
          iScanPayCodeTv, line, scanMeCodeTv, scanPayAmtTv, symbolTv, titleTv);
    }
    // id still holds the value tried last, which is the missing one; getResourceName expands it to
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
