/*
 * Binds the item_batch_popup_layout row, whose LinearLayout root doubles as the batchItemLl field,
 * together with three TextViews found beneath it. The inflate overloads produce the tree and pass
 * it to bind, which fails on the first missing id and otherwise returns a binding with every field
 * set.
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

public final class ItemBatchPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchCountTv;

  @NonNull
  public final TextView batchDateTv;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout batchItemLl;

  @NonNull
  public final TextView batchItemTv;

  private ItemBatchPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchCountTv, @NonNull TextView batchDateTv,
      @NonNull LinearLayout batchItemLl, @NonNull TextView batchItemTv) {
    this.rootView = rootView;
    this.batchCountTv = batchCountTv;
    this.batchDateTv = batchDateTv;
    this.batchItemLl = batchItemLl;
    this.batchItemTv = batchItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the parent contributes layout params without the
    // inflater attaching the view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_batch_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.batchCountTv;
      TextView batchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (batchCountTv == null) {
        break missingId;
      }

      id = R.id.batchDateTv;
      TextView batchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (batchDateTv == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, since findChildViewById searches only
      // the views below the root; no id is recorded, so this step is never the one reported as
      // missing.
      LinearLayout batchItemLl = (LinearLayout) rootView;

      id = R.id.batchItemTv;
      TextView batchItemTv = ViewBindings.findChildViewById(rootView, id);
      if (batchItemTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as batchItemLl, both cast to
      // LinearLayout.
      return new ItemBatchPopupLayoutBinding((LinearLayout) rootView, batchCountTv, batchDateTv,
          batchItemLl, batchItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
