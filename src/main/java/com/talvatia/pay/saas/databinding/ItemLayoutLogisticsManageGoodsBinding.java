/*
 * Wraps the logistics-goods item layout, a LinearLayout root holding five TextViews and a
 * NumberCountInputLayout named ncl. inflate builds item_layout_logistics_manage_goods and passes
 * it to bind. bind resolves the six children by id in declaration order and returns a binding only
 * when all are found. Otherwise it throws with the name of the first missing id.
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
import com.talvatia.pay.saas.views.NumberCountInputLayout;

public final class ItemLayoutLogisticsManageGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView incomeCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NumberCountInputLayout ncl;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView unitTv;

  private ItemLayoutLogisticsManageGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView incomeCountTv, @NonNull TextView nameTv, @NonNull NumberCountInputLayout ncl,
      @NonNull TextView numTv, @NonNull TextView priceTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.incomeCountTv = incomeCountTv;
    this.nameTv = nameTv;
    this.ncl = ncl;
    this.numTv = numTv;
    this.priceTv = priceTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the item root comes back. The parent only lends layout
    // params, and the addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_logistics_manage_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if ncl is absent, incomeCountTv and nameTv are found first, id stays at R.id.ncl,
    // and numTv, priceTv and unitTv are not looked up.
    missingId: {
      id = R.id.incomeCountTv;
      TextView incomeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ncl;
      // ncl is declared as NumberCountInputLayout, so a view with this id of another class fails
      // the assignment with ClassCastException before the null check.
      NumberCountInputLayout ncl = ViewBindings.findChildViewById(rootView, id);
      if (ncl == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found, so a non-LinearLayout root
      // throws ClassCastException here.
      return new ItemLayoutLogisticsManageGoodsBinding((LinearLayout) rootView, incomeCountTv,
          nameTv, ncl, numTv, priceTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
