/*
 * Binds the item_product_title layout, whose root is cast to RelativeLayout, to two fields: line2
 * as a plain View and productTitleTv as a TextView. inflate creates the layout and hands it to
 * bind. bind looks up line2 first, then productTitleTv, and throws naming the first id it cannot
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemProductTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView productTitleTv;

  private ItemProductTitleBinding(@NonNull RelativeLayout rootView, @NonNull View line2,
      @NonNull TextView productTitleTv) {
    this.rootView = rootView;
    this.line2 = line2;
    this.productTitleTv = productTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true the root is added to parent by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.line2;
      // No cast here, so any view type carrying this id is accepted.
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.productTitleTv;
      TextView productTitleTv = (TextView) rootView.findViewById(id);
      if (productTitleTv == null) {
        break missingId;
      }

      return new ItemProductTitleBinding((RelativeLayout) rootView, line2, productTitleTv);
    }
    // Turns the failed id into its resource name. For example, a missing productTitleTv yields a
    // message ending in :id/productTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
