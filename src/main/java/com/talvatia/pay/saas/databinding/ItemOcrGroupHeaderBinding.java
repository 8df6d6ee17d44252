/*
 * Binds the item_ocr_group_header layout, a RelativeLayout root, to two ImageViews and one
 * TextView. inflate creates the tree and passes its root to bind. bind resolves groupDeleteIv,
 * groupEditIv and groupNameTv in that order, and returns a binding only if all three exist.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOcrGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupDeleteIv;

  @NonNull
  public final ImageView groupEditIv;

  @NonNull
  public final TextView groupNameTv;

  private ItemOcrGroupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView groupDeleteIv, @NonNull ImageView groupEditIv,
      @NonNull TextView groupNameTv) {
    this.rootView = rootView;
    this.groupDeleteIv = groupDeleteIv;
    this.groupEditIv = groupEditIv;
    this.groupNameTv = groupNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcrGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcrGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_ocr_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcrGroupHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.groupDeleteIv;
      ImageView groupDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (groupDeleteIv == null) {
        break missingId;
      }

      id = R.id.groupEditIv;
      ImageView groupEditIv = ViewBindings.findChildViewById(rootView, id);
      if (groupEditIv == null) {
        break missingId;
      }

      id = R.id.groupNameTv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new ItemOcrGroupHeaderBinding((RelativeLayout) rootView, groupDeleteIv, groupEditIv,
          groupNameTv);
    }
    // Looks up the resource name of the first missing id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
