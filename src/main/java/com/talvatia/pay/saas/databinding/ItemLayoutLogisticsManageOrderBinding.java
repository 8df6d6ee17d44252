/*
 * Holds typed references to the five child views of one order row whose root is a
 * ConstraintLayout. inflate builds the layout resource without attaching it, adds it to the parent
 * only when asked, and then hands the root to bind. bind resolves each child by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find, so every field of a
 * returned instance is non-null.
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

public final class ItemLayoutLogisticsManageOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ItemLayoutLogisticsManageOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView nameTv, @NonNull TextView stateTv,
      @NonNull TextView timeTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.line = line;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new root itself rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.item_layout_logistics_manage_order, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Declared as a plain View, so any view type carrying this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // children are present.
      return new ItemLayoutLogisticsManageOrderBinding((ConstraintLayout) rootView, line, nameTv,
          stateTv, timeTv, totalAmtTv);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
