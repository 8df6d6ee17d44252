/*
 * Gives typed access to layout item_edit_main_common_report_all: a LinearLayout root with an
 * ImageView iconIv and two TextViews, statusTv and titleTv. inflate builds the view tree and
 * passes its root to bind, which finds the three views by id in that order. bind returns an
 * instance only when all three exist, so its public fields are never null.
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

public final class ItemEditMainCommonReportAllBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is the type bind casts the passed view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private ItemEditMainCommonReportAllBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconIv, @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMainCommonReportAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMainCommonReportAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_main_common_report_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMainCommonReportAllBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, iconIv first, so the id reported on failure is the earliest
    // absent one in that order.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemEditMainCommonReportAllBinding((LinearLayout) rootView, iconIv, statusTv,
          titleTv);
    }
    // Thrown as a NullPointerException carrying the full resource name of the missing id, so
    // callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
