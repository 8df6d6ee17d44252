/*
 * Binds a RelativeLayout-rooted row layout to an ImageView, two text views and a CheckBox. inflate
 * builds the row and forwards its root to bind. bind looks up deleteIv, nameTv, priceTv and
 * selectCb in turn and stops at the first that is absent. It either returns a binding with all
 * four fields set or throws with that id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTempProductHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final CheckBox selectCb;

  private ItemTempProductHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteIv, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull CheckBox selectCb) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.selectCb = selectCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempProductHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempProductHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so bind gets the row root, then added to the parent only on
    // request. That requires a non-null parent.
    View root = inflater.inflate(R.layout.item_temp_product_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempProductHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.deleteIv;
      // A null result means no view with this id exists under the root, so the block is left
      // before any other lookup.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.selectCb;
      // Typed as CheckBox; a layout that places another view class at this id fails here with
      // ClassCastException.
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      // All four children exist; the root still has to be a RelativeLayout for this cast.
      return new ItemTempProductHistoryBinding((RelativeLayout) rootView, deleteIv, nameTv,
          priceTv, selectCb);
    }
    // The int id left by the failing step is turned into a package:id/name string. For example, a
    // missing selectCb gives a message ending in id/selectCb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
