/*
 * Gives typed access to the views of the activity_camera layout, so callers use fields instead of
 * looking views up by id. Either inflate overload creates the layout and passes its root to bind.
 * bind can also take a root that is already inflated. It finds all fourteen child views by id and
 * builds the binding through the private constructor. Each field is final and set once, so a
 * binding always refers to one view tree, and getRoot returns that tree's top ConstraintLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TouchImageView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final View leftView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TouchImageView previewTouchImage;

  @NonNull
  public final View rightView;

  @NonNull
  public final RelativeLayout rlBottomTake;

  @NonNull
  public final TextView topHintTv;

  @NonNull
  public final View topView;

  /**
   * Private, so bind is the only way to create a binding. Every field therefore comes from a
   * lookup that found a view, which is why none of them can be null.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView btnCancel, @NonNull Button btnCapture, @NonNull SurfaceView cameraPreview,
      @NonNull ConstraintLayout container, @NonNull FrameLayout fl, @NonNull FrameLayout fl1,
      @NonNull View leftView, @NonNull ImageView previewImage,
      @NonNull TouchImageView previewTouchImage, @NonNull View rightView,
      @NonNull RelativeLayout rlBottomTake, @NonNull TextView topHintTv, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnCancel = btnCancel;
    this.btnCapture = btnCapture;
    this.cameraPreview = cameraPreview;
    this.container = container;
    this.fl = fl;
    this.fl1 = fl1;
    this.leftView = leftView;
    this.previewImage = previewImage;
    this.previewTouchImage = previewTouchImage;
    this.rightView = rightView;
    this.rlBottomTake = rlBottomTake;
    this.topHintTv = topHintTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With false, the inflater uses the parent
    // only to build the root's layout params and returns the layout root itself, which is the view
    // bind needs. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent. If parent is null
      // here, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id always
    // holds the id of the lookup in progress, so after a break it names the view that was missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first view that is not found, so at most one
      // missing view is reported.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      SurfaceView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_touch_image;
      TouchImageView previewTouchImage = ViewBindings.findChildViewById(rootView, id);
      if (previewTouchImage == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_take;
      RelativeLayout rlBottomTake = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTake == null) {
        break missingId;
      }

      id = R.id.topHintTv;
      TextView topHintTv = ViewBindings.findChildViewById(rootView, id);
      if (topHintTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for example the root of a different layout.
      return new ActivityCameraBinding((ConstraintLayout) rootView, bottomView, btnCancel,
          btnCapture, cameraPreview, container, fl, fl1, leftView, previewImage, previewTouchImage,
          rightView, rlBottomTake, topHintTv, topView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string. For example, if btn_capture is absent, the bottomView and btn_cancel lookups
    // succeed, id is left as R.id.btn_capture, and the message ends in :id/btn_capture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
