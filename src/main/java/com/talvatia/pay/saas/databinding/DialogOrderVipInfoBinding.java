/*
 * Provides typed access to the four TextViews of the dialog_order_vip_info layout under a
 * ConstraintLayout root. The inflate methods create the tree and hand its root to bind. Bind finds
 * each TextView by id and throws NullPointerException with the first missing resource name. Only
 * when all four exist does it build the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderVipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the binding offers only TextView methods for it, not a Button type.
   */
  @NonNull
  public final TextView goSeeDetialInfoBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView vipInfoTv;

  private DialogOrderVipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goSeeDetialInfoBtn, @NonNull TextView submitBtn,
      @NonNull TextView titleTv, @NonNull TextView vipInfoTv) {
    this.rootView = rootView;
    this.goSeeDetialInfoBtn = goSeeDetialInfoBtn;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.vipInfoTv = vipInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the ConstraintLayout root that bind casts.
    // When attachToParent is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.dialog_order_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderVipInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both this view and vipInfoTv reports
      // goSeeDetialInfoBtn.
      id = R.id.goSeeDetialInfoBtn;
      TextView goSeeDetialInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (goSeeDetialInfoBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipInfoTv;
      TextView vipInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed to bind is not a ConstraintLayout, after
      // all four lookups have passed.
      return new DialogOrderVipInfoBinding((ConstraintLayout) rootView, goSeeDetialInfoBtn,
          submitBtn, titleTv, vipInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
