/*
 * Binds the views of the ability_fragme_cont_scan layout, whose root is a FrameLayout, to five
 * typed fields, among them a ScanFrameView from the scan package. Both inflate methods funnel into
 * bind, which checks the ids in field order and throws a NullPointerException naming the first one
 * absent, so an instance exists only when all five views were found.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ability.R;
import com.talvatia.pay.ability.scan.ScanFrameView;

public final class AbilityFragmeContScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button conScanBbtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ScanFrameView scanFrameView;

  @NonNull
  public final Button stopScanBtn;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private AbilityFragmeContScanBinding(@NonNull FrameLayout rootView,
      @NonNull Button conScanBbtn, @NonNull FrameLayout container, @NonNull ImageView flushBtn,
      @NonNull ScanFrameView scanFrameView, @NonNull Button stopScanBtn) {
    this.rootView = rootView;
    this.conScanBbtn = conScanBbtn;
    this.container = container;
    this.flushBtn = flushBtn;
    this.scanFrameView = scanFrameView;
    this.stopScanBtn = stopScanBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityFragmeContScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityFragmeContScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach; attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ability_fragme_cont_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityFragmeContScanBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed; e.g. with conScanBbtn and container
    // present but flush_btn absent, the message names flush_btn.
    int id;
    missingId: {
      id = R.id.conScanBbtn;
      Button conScanBbtn = ViewBindings.findChildViewById(rootView, id);
      if (conScanBbtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.scanFrameView;
      ScanFrameView scanFrameView = ViewBindings.findChildViewById(rootView, id);
      if (scanFrameView == null) {
        break missingId;
      }

      id = R.id.stopScanBtn;
      Button stopScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopScanBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new AbilityFragmeContScanBinding((FrameLayout) rootView, conScanBbtn, container,
          flushBtn, scanFrameView, stopScanBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
