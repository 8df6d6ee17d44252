/*
 * Binds layout_spec_select_item, a LinearLayout root with a TextView child found by id. inflate
 * creates the tree and calls bind. The root is exposed twice, through getRoot and as specLL, so
 * both refer to one LinearLayout. A missing label_name child makes bind throw a
 * NullPointerException that names it.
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

public final class LayoutSpecSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelName;

  /**
   * Same object as rootView, because bind takes it from the root instead of a child lookup; views
   * added to specLL go directly into the root.
   */
  @NonNull
  public final LinearLayout specLL;

  private LayoutSpecSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelName, @NonNull LinearLayout specLL) {
    this.rootView = rootView;
    this.labelName = labelName;
    this.specLL = specLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated LinearLayout rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.layout_spec_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecSelectItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.label_name;
      // On a null result, the break leaves id at R.id.label_name for the error message.
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // No lookup for specLL: the root itself is used, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout specLL = (LinearLayout) rootView;

      return new LayoutSpecSelectItemBinding((LinearLayout) rootView, labelName, specLL);
    }
    // getResourceName gives the package:type/entry form of the missing id, ending in
    // id/label_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
