/*
 * Binds the sold-out product row, a LinearLayout holding five text views. The inflate overloads
 * build the view and hand it to bind, which looks up cancelTv, countTv, productBarcodeTv,
 * productNameTv and unintTv in that order. The first view that cannot be found stops binding with
 * an exception naming it, so a returned binding always has all five fields non-null.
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

public final class ItemSellOutProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView productBarcodeTv;

  @NonNull
  public final TextView productNameTv;

  /**
   * The field name follows the layout id unintTv exactly, and bind looks it up by that same id.
   */
  @NonNull
  public final TextView unintTv;

  private ItemSellOutProductBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView countTv, @NonNull TextView productBarcodeTv,
      @NonNull TextView productNameTv, @NonNull TextView unintTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.countTv = countTv;
    this.productBarcodeTv = productBarcodeTv;
    this.productNameTv = productNameTv;
    this.unintTv = unintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellOutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellOutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the LinearLayout row; the manual addView then
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sell_out_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellOutProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.productBarcodeTv;
      TextView productBarcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.unintTv;
      TextView unintTv = ViewBindings.findChildViewById(rootView, id);
      if (unintTv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSellOutProductBinding((LinearLayout) rootView, cancelTv, countTv,
          productBarcodeTv, productNameTv, unintTv);
    }
    // Only the first absent view is named. For example, if cancelTv and countTv resolve but
    // productBarcodeTv does not, id is R.id.productBarcodeTv here, and the last two lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
