/*
 * Ties the item_confirm_order_layout row, with a LinearLayout root, to three text fields. inflate
 * builds the tree, can attach it, and always ends in bind. Bind looks up countTv, nameTv and
 * timeTv in that order. It returns a binding once all three are found, and otherwise throws on the
 * first one absent.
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

public final class ItemConfirmOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private ItemConfirmOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row has no parent layout params and is never added by
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the row root even when a parent is given, which
    // bind needs for its lookups.
    View root = inflater.inflate(R.layout.item_confirm_order_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderLayoutBinding bind(@NonNull View rootView) {
    // The id is assigned ahead of each lookup so that, when a lookup returns null, the break
    // leaves it naming that view. For example, a missing timeTv leaves id equal to R.id.timeTv.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Unlike the RelativeLayout items, this root is cast to LinearLayout, so the layout's top
      // view must be a LinearLayout.
      return new ItemConfirmOrderLayoutBinding((LinearLayout) rootView, countTv, nameTv, timeTv);
    }
    // The full resource name is used so the exception shows which of the three views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
