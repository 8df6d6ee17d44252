/*
 * Binds R.layout.item_region_checkbox, a LinearLayout root containing a CheckBox, cbRegion, and a
 * TextView, tvName. inflate builds the tree and delegates to bind. bind finds both children by id
 * and fails with the name of the first id that is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemRegionCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRegion;

  @NonNull
  public final TextView tvName;

  private ItemRegionCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRegion,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbRegion = cbRegion;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_checkbox, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cbRegion is looked up first, so if both children are absent the exception reports cbRegion.
    // If only tvName is absent, id has already moved on to R.id.tvName and that is the id
    // reported.
    missingId: {
      id = R.id.cbRegion;
      CheckBox cbRegion = ViewBindings.findChildViewById(rootView, id);
      if (cbRegion == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here after both children
      // were found.
      return new ItemRegionCheckboxBinding((LinearLayout) rootView, cbRegion, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
