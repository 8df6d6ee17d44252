/*
 * Provides typed references to the six TextViews of the item_shift_change_oil_top layout under a
 * LinearLayout root. Callers use either inflate overload, both of which hand the new root to bind,
 * or call bind on an existing view. bind finds each TextView by id and constructs the binding only
 * when all six exist; otherwise it throws, naming the first missing one.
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

public final class ItemShiftChangeOilTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final TextView oidAmtTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView shopNameTv;

  private ItemShiftChangeOilTopBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull TextView discountAmtTv, @NonNull TextView oidAmtTv, @NonNull TextView priceTv,
      @NonNull TextView refundAmtTv, @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.discountAmtTv = discountAmtTv;
    this.oidAmtTv = oidAmtTv;
    this.priceTv = priceTv;
    this.refundAmtTv = refundAmtTv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftChangeOilTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftChangeOilTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout parameters to the root without
    // adding it. addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_shift_change_oil_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftChangeOilTopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Lookups follow the order amtTv, discountAmtTv, oidAmtTv, priceTv, refundAmtTv, shopNameTv.
      // id always holds the id of the view being searched, which the error path relies on.
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.oidAmtTv;
      TextView oidAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (oidAmtTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemShiftChangeOilTopBinding((LinearLayout) rootView, amtTv, discountAmtTv,
          oidAmtTv, priceTv, refundAmtTv, shopNameTv);
    }
    // If priceTv is absent, the three earlier lookups succeed and refundAmtTv and shopNameTv are
    // skipped. The message then carries the package:id/priceTv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
