/*
 * Binds the item_tips layout, a LinearLayout holding two TextViews, to typed fields named after
 * the ids poi_field_id and poi_value_id. Either inflate method builds the view and calls bind, or
 * a caller passes an existing root straight to bind. bind finds both children by id and throws if
 * either is missing, so an instance always carries both views.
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

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiFieldId;

  @NonNull
  public final TextView poiValueId;

  private ItemTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView poiFieldId,
      @NonNull TextView poiValueId) {
    this.rootView = rootView;
    this.poiFieldId = poiFieldId;
    this.poiValueId = poiValueId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachment is done only by addView below; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches only below the root, returning null when no child
    // has the id; if poi_field_id is found but poi_value_id is not, id holds poi_value_id at the
    // break and that name goes into the message.
    missingId: {
      id = R.id.poi_field_id;
      TextView poiFieldId = ViewBindings.findChildViewById(rootView, id);
      if (poiFieldId == null) {
        break missingId;
      }

      id = R.id.poi_value_id;
      TextView poiValueId = ViewBindings.findChildViewById(rootView, id);
      if (poiValueId == null) {
        break missingId;
      }

      return new ItemTipsBinding((LinearLayout) rootView, poiFieldId, poiValueId);
    }
    // getResourceName gives the full resource name in the form package:type/entry, so the
    // exception text identifies the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
