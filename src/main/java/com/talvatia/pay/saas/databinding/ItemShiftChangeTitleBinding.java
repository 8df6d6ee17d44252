/*
 * Binds the item_shift_change_title layout, a LinearLayout root with two TextViews, typeNameTv and
 * typeValueTv. inflate hands the new root to bind, which finds both TextViews by id and builds the
 * binding only if both exist.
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

public final class ItemShiftChangeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final TextView typeValueTv;

  private ItemShiftChangeTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView typeNameTv,
      @NonNull TextView typeValueTv) {
    this.rootView = rootView;
    this.typeNameTv = typeNameTv;
    this.typeValueTv = typeValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftChangeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftChangeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A true attachToParent relies on parent being non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_shift_change_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftChangeTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.typeValueTv;
      TextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new ItemShiftChangeTitleBinding((LinearLayout) rootView, typeNameTv, typeValueTv);
    }
    // Example: if typeNameTv exists but typeValueTv does not, id is R.id.typeValueTv here and the
    // message ends with its package:id/typeValueTv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
