/*
 * Binds the item_layout_cart_label_print layout, a LinearLayout root with a count TextView and a
 * product name TextView. The inflate overloads inflate it and delegate to bind, which finds
 * countTv and then productNameTv and throws naming the first one missing.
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

public final class ItemLayoutCartLabelPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartLabelPrintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, so parent must be non-null. With
    // false, parent may be null, and then the root's layout params are not built for any parent.
    View root = inflater.inflate(R.layout.item_layout_cart_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartLabelPrintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException after both lookups have succeeded.
      return new ItemLayoutCartLabelPrintBinding((LinearLayout) rootView, countTv, productNameTv);
    }
    // If countTv is absent, productNameTv is never searched, so the message names countTv even
    // when both views are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
