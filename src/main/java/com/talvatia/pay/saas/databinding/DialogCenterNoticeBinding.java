/*
 * Inflates or wraps the dialog_center_notice layout, whose root must be a ConstraintLayout, and
 * returns an object holding that root plus its ImageView and ViewPager2 children. Both inflate
 * overloads end in bind, which resolves each child by id. Because the constructor is private, bind
 * is the only way to get an instance.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talvatia.pay.saas.R;

public final class DialogCenterNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ViewPager2 vpCenterNotice;

  private DialogCenterNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoticeClose, @NonNull ViewPager2 vpCenterNotice) {
    this.rootView = rootView;
    this.ivNoticeClose = ivNoticeClose;
    this.vpCenterNotice = vpCenterNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, and the root is attached on the next lines instead, so a true attachToParent
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_center_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterNoticeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.vp_center_notice;
      ViewPager2 vpCenterNotice = ViewBindings.findChildViewById(rootView, id);
      if (vpCenterNotice == null) {
        break missingId;
      }

      return new DialogCenterNoticeBinding((ConstraintLayout) rootView, ivNoticeClose,
          vpCenterNotice);
    }
    // Control reaches this line only through a break, so id still holds the child that was not
    // found. getResourceName turns that int into a readable name of the form package:id/entry, for
    // example one ending in id/vp_center_notice when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
