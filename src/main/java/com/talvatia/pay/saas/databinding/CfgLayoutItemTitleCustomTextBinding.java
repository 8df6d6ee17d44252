/*
 * Inflates or wraps cfg_layout_item_title_custom_text and exposes one EditItemView, stored under
 * item_title_custom_text_view, inside a LinearLayout root. Both inflate overloads reach bind. bind
 * returns a binding only when that child is found and otherwise throws with its resource name.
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

public final class CfgLayoutItemTitleCustomTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditItemView itemTitleCustomTextView;

  private CfgLayoutItemTitleCustomTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditItemView itemTitleCustomTextView) {
    this.rootView = rootView;
    this.itemTitleCustomTextView = itemTitleCustomTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgLayoutItemTitleCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgLayoutItemTitleCustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but not attaching lets it produce suitable layout params. The
    // later addView needs that parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cfg_layout_item_title_custom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgLayoutItemTitleCustomTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.item_title_custom_text_view;
      // The search covers the root's descendants only. A different view type under this id fails
      // with ClassCastException on assignment.
      EditItemView itemTitleCustomTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleCustomTextView == null) {
        break missingId;
      }

      return new CfgLayoutItemTitleCustomTextBinding((LinearLayout) rootView,
          itemTitleCustomTextView);
    }
    // When the break is taken, id still equals R.id.item_title_custom_text_view, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
