/*
 * Binds a layout with a LinearLayout root to three TextView fields: premptTv, statusTv and timeTv.
 * The one-argument inflate passes a null parent without attaching, and the three-argument inflate
 * can add the root to the given parent. Both finish in bind, the only code that calls the private
 * constructor. bind checks the three ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class OdItemCellStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView premptTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  private OdItemCellStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView premptTv, @NonNull TextView statusTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.premptTv = premptTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemCellStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemCellStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it
    // while leaving the add to the check below.
    View root = inflater.inflate(R.layout.od_item_cell_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemCellStatusLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, a missing timeTv with the other two present
      // yields a message ending in id/timeTv.
      id = R.id.premptTv;
      TextView premptTv = ViewBindings.findChildViewById(rootView, id);
      if (premptTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast is not checked first and throws
      // ClassCastException otherwise.
      return new OdItemCellStatusLayoutBinding((LinearLayout) rootView, premptTv, statusTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
