/*
 * Wraps the cloud printer settings dialog layout in a typed holder. Inflation reads
 * R.layout.dialog_cloud_printer_setting, optionally adds the result to a parent, and then calls
 * bind, which checks that all seven expected children exist before building the holder. Callers
 * use the fields to handle the cancel and close text views and the voice spinner, and pass
 * getRoot() to the dialog. Failure to find any child ends binding with an exception, so a returned
 * holder always has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances are created only through bind, which guarantees that the root is a ConstraintLayout
 * and that no field is null.
 */
public final class DialogCloudPrinterSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelPrinterBtn;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView stopTaskTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatSpinner voiceSpinner;

  @NonNull
  public final TextView voiceTitleTv;

  private DialogCloudPrinterSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelPrinterBtn, @NonNull TextView closeTv, @NonNull Guideline guideline,
      @NonNull TextView stopTaskTitleTv, @NonNull TextView titleTv,
      @NonNull AppCompatSpinner voiceSpinner, @NonNull TextView voiceTitleTv) {
    this.rootView = rootView;
    this.cancelPrinterBtn = cancelPrinterBtn;
    this.closeTv = closeTv;
    this.guideline = guideline;
    this.stopTaskTitleTv = stopTaskTitleTv;
    this.titleTv = titleTv;
    this.voiceSpinner = voiceSpinner;
    this.voiceTitleTv = voiceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudPrinterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so the view is attached only
    // through the explicit addView below, and a true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_cloud_printer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudPrinterSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and set id before each search, so the exception always names the
    // first absent view; if cancelPrinterBtn and closeTv are found but guideline is not, the
    // message names guideline.
    missingId: {
      id = R.id.cancelPrinterBtn;
      TextView cancelPrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelPrinterBtn == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline draws nothing, yet it is still required here: a layout without it fails
      // binding exactly like one missing a visible view.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.stopTaskTitleTv;
      TextView stopTaskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTaskTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.voiceSpinner;
      AppCompatSpinner voiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (voiceSpinner == null) {
        break missingId;
      }

      id = R.id.voiceTitleTv;
      TextView voiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitleTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties the holder to that root type; a layout whose root changes
      // to another class fails here with ClassCastException.
      return new DialogCloudPrinterSettingBinding((ConstraintLayout) rootView, cancelPrinterBtn,
          closeTv, guideline, stopTaskTitleTv, titleTv, voiceSpinner, voiceTitleTv);
    }
    // Only reached after a break, so id is the missing view's ID and getResourceName can resolve
    // it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
