/*
 * Binds a LinearLayout-rooted row layout to two text views and one ImageView. inflate builds the
 * row and hands its root to bind. bind fetches amtTv, detailArrowIv and nameTv in that order. It
 * builds the binding only if all three are found; otherwise it throws with the resource name of
 * the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTaxFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final ImageView detailArrowIv;

  @NonNull
  public final TextView nameTv;

  private ItemTaxFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull ImageView detailArrowIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.detailArrowIv = detailArrowIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so bind receives the row root. It is then added to the parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tax_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxFeeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.amtTv;
      // The lookup returns null when no view with this id exists under the root, which ends the
      // search at this point.
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.detailArrowIv;
      // This child is typed as ImageView; a different view class at this id throws
      // ClassCastException on assignment.
      ImageView detailArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (detailArrowIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class fails here.
      return new ItemTaxFeeBinding((LinearLayout) rootView, amtTv, detailArrowIv, nameTv);
    }
    // For example, a layout lacking detailArrowIv produces a message ending in id/detailArrowIv,
    // even if nameTv is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
