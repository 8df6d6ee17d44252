/*
 * Holds typed references to the views of the layout_member_discont layout, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and hands it to bind. bind
 * finds each required child by id and passes them all to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. A binding is created only when all nine child
 * views are present, and the root is exposed through getRoot as a RelativeLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances are not changed after construction, and each public field refers to a view inside the
 * tree returned by getRoot.
 */
public final class LayoutMemberDiscontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomFl;

  @NonNull
  public final TextView canUsePointsTv;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final TextView pointDisAmtTv;

  @NonNull
  public final LinearLayout pointsLl;

  @NonNull
  public final TextView rightDisAmtTv;

  @NonNull
  public final TextView secTitleNameTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleNameTv;

  private LayoutMemberDiscontBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomFl, @NonNull TextView canUsePointsTv,
      @NonNull TextView discountInfoTv, @NonNull TextView pointDisAmtTv,
      @NonNull LinearLayout pointsLl, @NonNull TextView rightDisAmtTv,
      @NonNull TextView secTitleNameTv, @NonNull ImageView selectIv,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.bottomFl = bottomFl;
    this.canUsePointsTv = canUsePointsTv;
    this.discountInfoTv = discountInfoTv;
    this.pointDisAmtTv = pointDisAmtTv;
    this.pointsLl = pointsLl;
    this.rightDisAmtTv = rightDisAmtTv;
    this.secTitleNameTv = secTitleNameTv;
    this.selectIv = selectIv;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberDiscontBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that depend on a container are not applied, and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDiscontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false, so the inflater builds layout params
    // from the parent's type without adding the view. The add happens below only when asked, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_member_discont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDiscontBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order. id is assigned before each search, which lets the code
    // after the block report the right view.
    missingId: {
      id = R.id.bottomFl;
      FrameLayout bottomFl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFl == null) {
        break missingId;
      }

      id = R.id.canUsePointsTv;
      TextView canUsePointsTv = ViewBindings.findChildViewById(rootView, id);
      if (canUsePointsTv == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.pointDisAmtTv;
      TextView pointDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (pointDisAmtTv == null) {
        break missingId;
      }

      id = R.id.pointsLl;
      LinearLayout pointsLl = ViewBindings.findChildViewById(rootView, id);
      if (pointsLl == null) {
        break missingId;
      }

      id = R.id.rightDisAmtTv;
      TextView rightDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (rightDisAmtTv == null) {
        break missingId;
      }

      id = R.id.secTitleNameTv;
      TextView secTitleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secTitleNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast expects the layout's top-level element to be a RelativeLayout; a tree with
      // another root type fails here with ClassCastException rather than with the missing-view
      // error.
      return new LayoutMemberDiscontBinding((RelativeLayout) rootView, bottomFl, canUsePointsTv,
          discountInfoTv, pointDisAmtTv, pointsLl, rightDisAmtTv, secTitleNameTv, selectIv,
          titleNameTv);
    }
    // For example, if selectIv is absent, the message ends with a name of the form
    // <package>:id/selectIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
