/*
 * Gives typed access to layout item_edit_main_common_report_current: a LinearLayout root with two
 * ImageViews, closeIv and iconIv, and a TextView titleTv. inflate builds the view tree and hands
 * its root to bind. bind finds closeIv, iconIv and titleTv in that order and returns an instance
 * only when all three exist; otherwise it throws naming the first absent view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemEditMainCommonReportCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ItemEditMainCommonReportCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMainCommonReportCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMainCommonReportCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call yields the root itself; attaching, when asked, is
    // left to the addView that follows.
    View root = inflater.inflate(R.layout.item_edit_main_common_report_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMainCommonReportCurrentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // closeIv and iconIv share a type, so their argument order must match the constructor's or
      // each field would point at the other's view.
      return new ItemEditMainCommonReportCurrentBinding((LinearLayout) rootView, closeIv, iconIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
