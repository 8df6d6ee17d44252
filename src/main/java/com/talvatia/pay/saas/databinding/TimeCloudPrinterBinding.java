/*
 * Binds the time_cloud_printer layout, a CardView with eight TextViews, and exposes each TextView
 * as a public final field. inflate builds the tree from the layout and passes it to bind. bind
 * finds each TextView by id in a fixed order and throws on the first missing one, so every
 * instance it returns has all eight fields set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class TimeCloudPrinterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView despite the Btn suffix. bind accepts any TextView, or a subclass such as
   * Button, that the layout places under this id.
   */
  @NonNull
  public final TextView bindProductBtn;

  @NonNull
  public final TextView printStatusItemIsConnectTv;

  @NonNull
  public final TextView printStatusItemNameTv;

  @NonNull
  public final TextView printTypeTv;

  @NonNull
  public final TextView printerEditTv;

  @NonNull
  public final TextView printerSettingTv;

  @NonNull
  public final TextView printerSnTv;

  @NonNull
  public final TextView printerTestTv;

  /**
   * All eight children share the TextView type, so the compiler accepts them in any order. bind
   * must pass them in exactly this parameter order, or fields would point at the wrong views.
   */
  private TimeCloudPrinterBinding(@NonNull CardView rootView, @NonNull TextView bindProductBtn,
      @NonNull TextView printStatusItemIsConnectTv, @NonNull TextView printStatusItemNameTv,
      @NonNull TextView printTypeTv, @NonNull TextView printerEditTv,
      @NonNull TextView printerSettingTv, @NonNull TextView printerSnTv,
      @NonNull TextView printerTestTv) {
    this.rootView = rootView;
    this.bindProductBtn = bindProductBtn;
    this.printStatusItemIsConnectTv = printStatusItemIsConnectTv;
    this.printStatusItemNameTv = printStatusItemNameTv;
    this.printTypeTv = printTypeTv;
    this.printerEditTv = printerEditTv;
    this.printerSettingTv = printerSettingTv;
    this.printerSnTv = printerSnTv;
    this.printerTestTv = printerTestTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeCloudPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeCloudPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams, and the root stays detached. It is attached only by
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.time_cloud_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TimeCloudPrinterBinding.bind(root);
  }

  @NonNull
  public static TimeCloudPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked from bindProductBtn to printerTestTv. If several are missing, the one
      // earliest in this sequence is the one reported.
      id = R.id.bindProductBtn;
      TextView bindProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindProductBtn == null) {
        break missingId;
      }

      id = R.id.printStatusItemIsConnectTv;
      TextView printStatusItemIsConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (printStatusItemIsConnectTv == null) {
        break missingId;
      }

      id = R.id.printStatusItemNameTv;
      TextView printStatusItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printStatusItemNameTv == null) {
        break missingId;
      }

      id = R.id.printTypeTv;
      TextView printTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (printTypeTv == null) {
        break missingId;
      }

      id = R.id.printerEditTv;
      TextView printerEditTv = ViewBindings.findChildViewById(rootView, id);
      if (printerEditTv == null) {
        break missingId;
      }

      id = R.id.printerSettingTv;
      TextView printerSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (printerSettingTv == null) {
        break missingId;
      }

      id = R.id.printerSnTv;
      TextView printerSnTv = ViewBindings.findChildViewById(rootView, id);
      if (printerSnTv == null) {
        break missingId;
      }

      id = R.id.printerTestTv;
      TextView printerTestTv = ViewBindings.findChildViewById(rootView, id);
      if (printerTestTv == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root class throws ClassCastException here, even
      // after all eight children were found.
      return new TimeCloudPrinterBinding((CardView) rootView, bindProductBtn,
          printStatusItemIsConnectTv, printStatusItemNameTv, printTypeTv, printerEditTv,
          printerSettingTv, printerSnTv, printerTestTv);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
