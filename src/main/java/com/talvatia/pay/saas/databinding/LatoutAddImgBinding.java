/*
 * Gives typed access to a layout whose root is a RelativeLayout holding two ImageViews, through
 * final fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also
 * wrap a view inflated elsewhere. A binding is built only after every required view is found, so
 * its fields are never null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LatoutAddImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeleteIv;

  @NonNull
  public final ImageView imgIv;

  private LatoutAddImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDeleteIv,
      @NonNull ImageView imgIv) {
    this.rootView = rootView;
    this.imgDeleteIv = imgDeleteIv;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatoutAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatoutAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that it only supplies layout parameters.
    // Attaching happens below, so bind gets the inflated root rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.latout_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatoutAddImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // If both views are absent, the message names img_deleteIv.
      id = R.id.img_deleteIv;
      ImageView imgDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteIv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      return new LatoutAddImgBinding((RelativeLayout) rootView, imgDeleteIv, imgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
