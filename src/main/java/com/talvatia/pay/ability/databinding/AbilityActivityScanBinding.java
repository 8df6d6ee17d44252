/*
 * Binds the views of the ability_activity_scan layout, whose root is a FrameLayout, to eleven
 * typed final fields so callers reach them without their own lookups. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind; both
 * paths end in bind, which looks up every required child id in a fixed order and builds the
 * instance only when all of them are found. A missing id ends in a NullPointerException naming
 * that id, so a layout that drops or renames a view fails at bind time.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ability.R;

public final class AbilityActivityScanBinding implements ViewBinding {
  /**
   * Kept only for getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Switch continuousScanCb;

  @NonNull
  public final LinearLayout continuousScanRl;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final TextView manualInputTv;

  @NonNull
  public final LinearLayout scanActionsLl;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView scanHint;

  @NonNull
  public final ImageView selectPhone;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private so that instances come only from bind, after every view has been checked as non-null.
   */
  private AbilityActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout container, @NonNull Switch continuousScanCb,
      @NonNull LinearLayout continuousScanRl, @NonNull ImageView flushBtn,
      @NonNull TextView manualInputTv, @NonNull LinearLayout scanActionsLl,
      @NonNull ImageView scanArea, @NonNull TextView scanHint, @NonNull ImageView selectPhone,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.container = container;
    this.continuousScanCb = continuousScanCb;
    this.continuousScanRl = continuousScanRl;
    this.flushBtn = flushBtn;
    this.manualInputTv = manualInputTv;
    this.scanActionsLl = scanActionsLl;
    this.scanArea = scanArea;
    this.scanHint = scanHint;
    this.selectPhone = selectPhone;
    this.topRl = topRl;
  }

  /**
   * Returns the root view given to bind; each child field sits under it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, while a non-null parent
    // still supplies layout params for the root. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.ability_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityActivityScanBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view; e.g. if
    // back_iv is found but container is not, id is R.id.container when the block is left.
    int id;
    // Each lookup that returns null breaks out of this labelled block to the throw below; reaching
    // the end of the block means every view was found.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continuousScanCb;
      Switch continuousScanCb = ViewBindings.findChildViewById(rootView, id);
      if (continuousScanCb == null) {
        break missingId;
      }

      id = R.id.continuousScanRl;
      LinearLayout continuousScanRl = ViewBindings.findChildViewById(rootView, id);
      if (continuousScanRl == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.manualInputTv;
      TextView manualInputTv = ViewBindings.findChildViewById(rootView, id);
      if (manualInputTv == null) {
        break missingId;
      }

      id = R.id.scanActionsLl;
      LinearLayout scanActionsLl = ViewBindings.findChildViewById(rootView, id);
      if (scanActionsLl == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      TextView scanHint = ViewBindings.findChildViewById(rootView, id);
      if (scanHint == null) {
        break missingId;
      }

      id = R.id.select_phone;
      ImageView selectPhone = ViewBindings.findChildViewById(rootView, id);
      if (selectPhone == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new AbilityActivityScanBinding((FrameLayout) rootView, backIv, container,
          continuousScanCb, continuousScanRl, flushBtn, manualInputTv, scanActionsLl, scanArea,
          scanHint, selectPhone, topRl);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
