/*
 * Binds the custom_capture_activity layout by id into six typed fields, among them a SurfaceView
 * and a ViewfinderView from the imported zxing library package. The inflate overloads produce the
 * view tree and hand it to bind. bind checks each id in turn and throws with the resource name of
 * the first missing one; otherwise it builds the instance through the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.king.zxing.ViewfinderView;

public final class CustomCaptureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraBackIv;

  /**
   * Declared as a Switch despite the Cb suffix, so the layout must hold a Switch or a subclass
   * under this id or the cast in bind fails.
   */
  @NonNull
  public final Switch continuousScanCb;

  @NonNull
  public final RelativeLayout continuousScanRl;

  @NonNull
  public final ImageView ivFlash;

  /**
   * The binding only finds this SurfaceView; its drawing surface is created later by the
   * framework, so code that needs the surface has to wait for the surface callbacks rather than
   * use it right after bind.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private CustomCaptureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraBackIv, @NonNull Switch continuousScanCb,
      @NonNull RelativeLayout continuousScanRl, @NonNull ImageView ivFlash,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.cameraBackIv = cameraBackIv;
    this.continuousScanCb = continuousScanCb;
    this.continuousScanRl = continuousScanRl;
    this.ivFlash = ivFlash;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind always receives the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCaptureActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below and stop at the first null; the id left in place then names
    // that view in the exception.
    missingId: {
      id = R.id.cameraBackIv;
      ImageView cameraBackIv = (ImageView) rootView.findViewById(id);
      if (cameraBackIv == null) {
        break missingId;
      }

      id = R.id.continuousScanCb;
      Switch continuousScanCb = (Switch) rootView.findViewById(id);
      if (continuousScanCb == null) {
        break missingId;
      }

      id = R.id.continuousScanRl;
      RelativeLayout continuousScanRl = (RelativeLayout) rootView.findViewById(id);
      if (continuousScanRl == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = (ImageView) rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new CustomCaptureActivityBinding((ConstraintLayout) rootView, cameraBackIv,
          continuousScanCb, continuousScanRl, ivFlash, surfaceView, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
