/*
 * Inflates or wraps cfg_layout_item_title_input and exposes the EditItemView under
 * item_title_input inside a LinearLayout root. Both inflate overloads lead to bind. bind throws an
 * exception naming the id when that child is absent, so the field is never null.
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

public final class CfgLayoutItemTitleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditItemView itemTitleInput;

  private CfgLayoutItemTitleInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditItemView itemTitleInput) {
    this.rootView = rootView;
    this.itemTitleInput = itemTitleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgLayoutItemTitleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgLayoutItemTitleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is a separate addView step,
    // which fails if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.cfg_layout_item_title_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgLayoutItemTitleInputBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.item_title_input;
      // Looks among the descendants of the root and returns null when none has this id.
      EditItemView itemTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleInput == null) {
        break missingId;
      }

      return new CfgLayoutItemTitleInputBinding((LinearLayout) rootView, itemTitleInput);
    }
    // Runs only after the break, with id still at R.id.item_title_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
