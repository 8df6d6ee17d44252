/*
 * Binds the activity_pi_preview layout, whose root is a FrameLayout, to an ImageView and two
 * SelectImageView instances. inflate builds the tree and calls bind. bind resolves the three ids
 * in order and either returns the holder or throws with the name of the first id it could not
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ActivityPiPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectImageView backBtn;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final SelectImageView ivDetlete;

  private ActivityPiPreviewBinding(@NonNull FrameLayout rootView, @NonNull SelectImageView backBtn,
      @NonNull ImageView imgIv, @NonNull SelectImageView ivDetlete) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imgIv = imgIv;
    this.ivDetlete = ivDetlete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pi_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backBtn;
      SelectImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // backBtn and ivDetlete share the SelectImageView type, so the two ids are kept apart only
      // by the id each lookup uses, not by any type check.
      id = R.id.iv_detlete;
      SelectImageView ivDetlete = ViewBindings.findChildViewById(rootView, id);
      if (ivDetlete == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrong root type is detected only after all three
      // children were found.
      return new ActivityPiPreviewBinding((FrameLayout) rootView, backBtn, imgIv, ivDetlete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
