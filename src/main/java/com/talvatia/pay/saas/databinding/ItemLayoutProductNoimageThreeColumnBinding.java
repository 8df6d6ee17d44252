/*
 * Binds the product row layout, whose root is a ConstraintLayout holding ten required child views,
 * to typed, non-null fields. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only once all ten are found. If any child is missing, bind throws a
 * NullPointerException naming the first missing id, so no partly filled instance is ever returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductNoimageThreeColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView hyIv;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View noStockBg;

  @NonNull
  public final Group noStockGroup;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final TextView orderedCount;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView stockCountTv;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * has already passed its null check.
   */
  private ItemLayoutProductNoimageThreeColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView hyIv, @NonNull TextView memberPriceTv,
      @NonNull TextView nameTv, @NonNull View noStockBg, @NonNull Group noStockGroup,
      @NonNull ImageView noStockIv, @NonNull TextView orderedCount, @NonNull TextView priceTv,
      @NonNull TextView stockCountTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.hyIv = hyIv;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.noStockBg = noStockBg;
    this.noStockGroup = noStockGroup;
    this.noStockIv = noStockIv;
    this.orderedCount = orderedCount;
    this.priceTv = priceTv;
    this.stockCountTv = stockCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductNoimageThreeColumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductNoimageThreeColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because an attaching
    // inflate would return the parent instead of the new root. The parent is still passed so the
    // root gets matching LayoutParams. A true attachToParent needs a non-null parent, or addView
    // below throws.
    View root = inflater.inflate(R.layout.item_layout_product_noimage_three_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductNoimageThreeColumnBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // id is declared outside this block so its last value survives the break. The ids are tried in
    // the order below, so if both hyIv and nameTv are absent, the error names hyIv.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.hyIv;
      ImageView hyIv = ViewBindings.findChildViewById(rootView, id);
      if (hyIv == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockBg;
      // noStockBg is typed as plain View, so a view of any class with this id passes. The other
      // lookups assign to narrower types, and a view of the wrong class there fails with a
      // ClassCastException at the assignment, not with a null.
      View noStockBg = ViewBindings.findChildViewById(rootView, id);
      if (noStockBg == null) {
        break missingId;
      }

      id = R.id.noStockGroup;
      Group noStockGroup = ViewBindings.findChildViewById(rootView, id);
      if (noStockGroup == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = ViewBindings.findChildViewById(rootView, id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.orderedCount;
      TextView orderedCount = ViewBindings.findChildViewById(rootView, id);
      if (orderedCount == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.stockCountTv;
      TextView stockCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCountTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the layout root to be a
      // ConstraintLayout, or this throws a ClassCastException.
      return new ItemLayoutProductNoimageThreeColumnBinding((ConstraintLayout) rootView, countTv,
          hyIv, memberPriceTv, nameTv, noStockBg, noStockGroup, noStockIv, orderedCount, priceTv,
          stockCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
