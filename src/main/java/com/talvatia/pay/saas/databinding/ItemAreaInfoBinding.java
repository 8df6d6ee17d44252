/*
 * Binds the item_area_info layout, a RelativeLayout root with three TextViews and one ImageView.
 * The inflate overloads build the layout and hand its root to bind. bind finds the four children
 * in order and throws on the first missing ID, so every field of a returned binding is set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemAreaInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaNameTv;

  /**
   * Bound to the layout ID edit_area_info_tv but typed as ImageView, so it takes images and click
   * listeners, not text.
   */
  @NonNull
  public final ImageView editAreaInfoTv;

  @NonNull
  public final TextView minPayTv;

  @NonNull
  public final TextView tableCountTv;

  private ItemAreaInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView areaNameTv,
      @NonNull ImageView editAreaInfoTv, @NonNull TextView minPayTv,
      @NonNull TextView tableCountTv) {
    this.rootView = rootView;
    this.areaNameTv = areaNameTv;
    this.editAreaInfoTv = editAreaInfoTv;
    this.minPayTv = minPayTv;
    this.tableCountTv = tableCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ItemAreaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, and ClassCastException if rootView
   * is not a RelativeLayout.
   */
  @NonNull
  public static ItemAreaInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error message: if both minPayTv and tableCountTv are missing, id
    // holds R.id.minPayTv when the block is left, so only that one is reported.
    missingId: {
      id = R.id.areaNameTv;
      TextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      id = R.id.edit_area_info_tv;
      ImageView editAreaInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (editAreaInfoTv == null) {
        break missingId;
      }

      id = R.id.minPayTv;
      TextView minPayTv = ViewBindings.findChildViewById(rootView, id);
      if (minPayTv == null) {
        break missingId;
      }

      id = R.id.tableCountTv;
      TextView tableCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tableCountTv == null) {
        break missingId;
      }

      return new ItemAreaInfoBinding((RelativeLayout) rootView, areaNameTv, editAreaInfoTv,
          minPayTv, tableCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
