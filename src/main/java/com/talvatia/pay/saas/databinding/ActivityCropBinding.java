/*
 * Binds the activity_crop layout, rooted in a ConstraintLayout, to 10 typed child views: cancel
 * and save buttons, two CheckBox rows with tip texts, a crop container and an aspect-ratio row.
 * bind checks each id in a fixed order and builds the object only after every view is found. Both
 * inflate methods route through bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances hold only final view references and are created only by bind.
 */
public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * cashierCb and xcxCb are separate CheckBox views. Nothing here links their states; any coupling
   * between them belongs to the caller.
   */
  @NonNull
  public final CheckBox cashierCb;

  @NonNull
  public final LinearLayout cashierLinearLayout;

  @NonNull
  public final TextView cashierTips;

  @NonNull
  public final FrameLayout cropLy;

  @NonNull
  public final LinearLayout lyAspectRatio;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final LinearLayout smallAppLinearLayout;

  @NonNull
  public final CheckBox xcxCb;

  @NonNull
  public final TextView xcxTips;

  /**
   * Both CheckBox parameters and the four TextView parameters share types, so bind's argument
   * order must stay aligned with this list.
   */
  private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull CheckBox cashierCb, @NonNull LinearLayout cashierLinearLayout,
      @NonNull TextView cashierTips, @NonNull FrameLayout cropLy,
      @NonNull LinearLayout lyAspectRatio, @NonNull TextView saveBtn,
      @NonNull LinearLayout smallAppLinearLayout, @NonNull CheckBox xcxCb,
      @NonNull TextView xcxTips) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cashierCb = cashierCb;
    this.cashierLinearLayout = cashierLinearLayout;
    this.cashierTips = cashierTips;
    this.cropLy = cropLy;
    this.lyAspectRatio = lyAspectRatio;
    this.saveBtn = saveBtn;
    this.smallAppLinearLayout = smallAppLinearLayout;
    this.xcxCb = xcxCb;
    this.xcxTips = xcxTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. parent is then
    // needed only for LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Setting id before each lookup lets a break report exactly which view was missing.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierCb;
      CheckBox cashierCb = ViewBindings.findChildViewById(rootView, id);
      if (cashierCb == null) {
        break missingId;
      }

      id = R.id.cashierLinearLayout;
      LinearLayout cashierLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierLinearLayout == null) {
        break missingId;
      }

      id = R.id.cashierTips;
      TextView cashierTips = ViewBindings.findChildViewById(rootView, id);
      if (cashierTips == null) {
        break missingId;
      }

      id = R.id.cropLy;
      FrameLayout cropLy = ViewBindings.findChildViewById(rootView, id);
      if (cropLy == null) {
        break missingId;
      }

      // The id is ly_aspect_ratio and the field is lyAspectRatio, following the camel-case naming
      // rule.
      id = R.id.ly_aspect_ratio;
      LinearLayout lyAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (lyAspectRatio == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.smallAppLinearLayout;
      LinearLayout smallAppLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAppLinearLayout == null) {
        break missingId;
      }

      id = R.id.xcxCb;
      CheckBox xcxCb = ViewBindings.findChildViewById(rootView, id);
      if (xcxCb == null) {
        break missingId;
      }

      id = R.id.xcxTips;
      TextView xcxTips = ViewBindings.findChildViewById(rootView, id);
      if (xcxTips == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all 10 lookups succeed. A different root type
      // throws ClassCastException.
      return new ActivityCropBinding((ConstraintLayout) rootView, cancelBtn, cashierCb,
          cashierLinearLayout, cashierTips, cropLy, lyAspectRatio, saveBtn, smallAppLinearLayout,
          xcxCb, xcxTips);
    }
    // The numeric id is turned into its resource name for the exception message. Only the first
    // absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
