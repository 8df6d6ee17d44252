/*
 * Inflates or wraps cfg_layout_item_title_check and exposes the single EditItemView stored under
 * item_title_check in a LinearLayout root. Both inflate overloads end in bind. bind returns a
 * binding only when that child exists and otherwise throws an exception naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

public final class CfgLayoutItemTitleCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditItemView itemTitleCheck;

  private CfgLayoutItemTitleCheckBinding(@NonNull LinearLayout rootView,
      @NonNull EditItemView itemTitleCheck) {
    this.rootView = rootView;
    this.itemTitleCheck = itemTitleCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgLayoutItemTitleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgLayoutItemTitleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit it.
    // Attachment, if requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.cfg_layout_item_title_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgLayoutItemTitleCheckBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.item_title_check;
      // Searches the root's descendants. A view of another type under this id throws
      // ClassCastException on assignment.
      EditItemView itemTitleCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleCheck == null) {
        break missingId;
      }

      return new CfgLayoutItemTitleCheckBinding((LinearLayout) rootView, itemTitleCheck);
    }
    // Reached only after the break, when id still holds R.id.item_title_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
