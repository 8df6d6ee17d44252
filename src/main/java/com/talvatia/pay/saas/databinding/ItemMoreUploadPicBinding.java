/*
 * Gives typed access to an upload picture item made of two ImageViews, deleteIv and picImgTv,
 * under a ConstraintLayout root. Inflating passes the tree to bind, which finds both children by
 * ID and returns the binding or throws naming the first one missing.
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

public final class ItemMoreUploadPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView picImgTv;

  private ItemMoreUploadPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIv,
      @NonNull ImageView picImgTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.picImgTv = picImgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the add follows below only if requested, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_more_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreUploadPicBinding bind(@NonNull View rootView) {
    int id;
    // deleteIv is checked first; if it is missing, picImgTv is never looked up and the message
    // names deleteIv.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.picImgTv;
      ImageView picImgTv = ViewBindings.findChildViewById(rootView, id);
      if (picImgTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMoreUploadPicBinding((ConstraintLayout) rootView, deleteIv, picImgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
