/*
 * Binds R.layout.item_rt_product_filter_option, a ConstraintLayout root with one child, optionCb,
 * typed as TextView. inflate builds the tree and calls bind. bind looks up optionCb by id, wraps
 * it with the root, and throws with the id's resource name if it is missing.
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

public final class ItemRtProductFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any view at this id that is a TextView or a subclass of it is accepted.
   */
  @NonNull
  public final TextView optionCb;

  private ItemRtProductFilterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionCb) {
    this.rootView = rootView;
    this.optionCb = optionCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRtProductFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRtProductFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rt_product_filter_option, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRtProductFilterOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break always leaves id equal to R.id.optionCb and the
    // exception names that view.
    missingId: {
      id = R.id.optionCb;
      TextView optionCb = ViewBindings.findChildViewById(rootView, id);
      if (optionCb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException even when
      // optionCb was found.
      return new ItemRtProductFilterOptionBinding((ConstraintLayout) rootView, optionCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
