/*
 * Wraps the item_center_notice_pic layout, a ConstraintLayout whose only required child is the
 * ImageView with id iv_notice_pic. Inflation and binding run in sequence: inflate builds the tree
 * and optionally attaches it, and bind checks for that one image view before returning the
 * binding.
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

public final class ItemCenterNoticePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoticePic;

  private ItemCenterNoticePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoticePic) {
    this.rootView = rootView;
    this.ivNoticePic = ivNoticePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterNoticePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterNoticePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_notice_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterNoticePicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required view the block has one exit: either ivNoticePic is found and
      // returned with the root, or the exception below names iv_notice_pic.
      id = R.id.iv_notice_pic;
      ImageView ivNoticePic = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticePic == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails this cast with ClassCastException.
      return new ItemCenterNoticePicBinding((ConstraintLayout) rootView, ivNoticePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
