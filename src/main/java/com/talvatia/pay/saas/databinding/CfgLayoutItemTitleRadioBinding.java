/*
 * Inflates or wraps cfg_layout_item_title_radio and exposes the EditItemView under
 * item_title_radio inside a LinearLayout root. Both inflate overloads funnel into bind. bind
 * returns a binding only when that child exists and otherwise throws with its resource name.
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

public final class CfgLayoutItemTitleRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditItemView itemTitleRadio;

  private CfgLayoutItemTitleRadioBinding(@NonNull LinearLayout rootView,
      @NonNull EditItemView itemTitleRadio) {
    this.rootView = rootView;
    this.itemTitleRadio = itemTitleRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgLayoutItemTitleRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgLayoutItemTitleRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params. Attaching is left to
    // addView, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.cfg_layout_item_title_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgLayoutItemTitleRadioBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.item_title_radio;
      // The search covers the root's descendants. A view of another type under this id throws
      // ClassCastException on assignment.
      EditItemView itemTitleRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleRadio == null) {
        break missingId;
      }

      return new CfgLayoutItemTitleRadioBinding((LinearLayout) rootView, itemTitleRadio);
    }
    // Reached only through the break, so id still holds R.id.item_title_radio here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
