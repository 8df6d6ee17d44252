/*
 * Binds a ConstraintLayout root with one ImageView to typed fields; inflate creates the root and
 * bind finds the image by id, throwing with its resource name when it is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewCoachDialogImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoachImg;

  private ViewCoachDialogImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoachImg) {
    this.rootView = rootView;
    this.ivCoachImg = ivCoachImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoachDialogImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoachDialogImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done by the flag below,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_coach_dialog_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoachDialogImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.iv_coach_img;
      ImageView ivCoachImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after the image
      // was found.
      return new ViewCoachDialogImgBinding((ConstraintLayout) rootView, ivCoachImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
