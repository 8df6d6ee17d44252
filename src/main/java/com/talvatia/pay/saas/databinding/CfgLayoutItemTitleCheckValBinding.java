/*
 * Inflates or wraps cfg_layout_item_title_check_val and exposes the one EditItemView stored under
 * item_title_check_val in a LinearLayout root. Both inflate overloads end in bind. bind yields a
 * binding when that child is present and otherwise throws with the child's resource name.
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

public final class CfgLayoutItemTitleCheckValBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditItemView itemTitleCheckVal;

  private CfgLayoutItemTitleCheckValBinding(@NonNull LinearLayout rootView,
      @NonNull EditItemView itemTitleCheckVal) {
    this.rootView = rootView;
    this.itemTitleCheckVal = itemTitleCheckVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgLayoutItemTitleCheckValBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgLayoutItemTitleCheckValBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment waits for addView below. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.cfg_layout_item_title_check_val, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgLayoutItemTitleCheckValBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.item_title_check_val;
      // The lookup walks the root's descendants and returns null when no view carries this id.
      EditItemView itemTitleCheckVal = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleCheckVal == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported before
      // a wrong root type would be.
      return new CfgLayoutItemTitleCheckValBinding((LinearLayout) rootView, itemTitleCheckVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
