/*
 * Holds direct references to the views of the newer product management list item, whose root is a
 * RelativeLayout, for code that fills in the item's text, images and buttons. The inflate
 * overloads build the layout and call bind. bind looks up each required child by id in a fixed
 * order, reuses the root as itemLy, and constructs the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductManagerLayoutNewBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as itemLy, so both refer to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  /**
   * Found by id like the other children. The lookup result is cast to RelativeLayout, so a view of
   * a different class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout baseInfoLl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final Button editInfoBtn;

  @NonNull
  public final Button editPriceBtn;

  @NonNull
  public final RelativeLayout itemLy;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button overStockBtn;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView productTypeTv;

  @NonNull
  public final ImageView sellOutIv;

  @NonNull
  public final TextView stateTv;

  /**
   * Private. bind is the only caller and supplies the root twice, once as rootView and once as
   * itemLy.
   */
  private ItemLayoutProductManagerLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull RelativeLayout baseInfoLl,
      @NonNull TextView countTv, @NonNull TextView discountPriceTv, @NonNull Button editInfoBtn,
      @NonNull Button editPriceBtn, @NonNull RelativeLayout itemLy, @NonNull TextView memberPriceTv,
      @NonNull TextView nameTv, @NonNull Button overStockBtn, @NonNull ImageView picIv,
      @NonNull TextView productTypeTv, @NonNull ImageView sellOutIv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.baseInfoLl = baseInfoLl;
    this.countTv = countTv;
    this.discountPriceTv = discountPriceTv;
    this.editInfoBtn = editInfoBtn;
    this.editPriceBtn = editPriceBtn;
    this.itemLy = itemLy;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.overStockBtn = overStockBtn;
    this.picIv = picIv;
    this.productTypeTv = productTypeTv;
    this.sellOutIv = sellOutIv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the inflater can build layout params. Attaching is done
    // separately, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_layout_product_manager_layout_new, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. The cast at itemLy checks this, but only after the first
   * six lookups have run.
   */
  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBtnLayout;
      LinearLayout actionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.baseInfoLl;
      RelativeLayout baseInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.editInfoBtn;
      Button editInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (editInfoBtn == null) {
        break missingId;
      }

      id = R.id.editPriceBtn;
      Button editPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPriceBtn == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, since findChildViewById searches only
      // descendants. id keeps editPriceBtn's value across this step, which has no effect because
      // no break follows.
      RelativeLayout itemLy = (RelativeLayout) rootView;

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

      id = R.id.overStockBtn;
      Button overStockBtn = ViewBindings.findChildViewById(rootView, id);
      if (overStockBtn == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.productTypeTv;
      TextView productTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTv == null) {
        break missingId;
      }

      // The id is declared in snake case while the field uses camel case.
      id = R.id.sell_out_iv;
      ImageView sellOutIv = ViewBindings.findChildViewById(rootView, id);
      if (sellOutIv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The argument order must match the constructor. Several parameters share the TextView,
      // Button or RelativeLayout types, so a swap would still compile but bind the wrong views.
      return new ItemLayoutProductManagerLayoutNewBinding((RelativeLayout) rootView, actionBtnLayout,
          baseInfoLl, countTv, discountPriceTv, editInfoBtn, editPriceBtn, itemLy, memberPriceTv,
          nameTv, overStockBtn, picIv, productTypeTv, sellOutIv, stateTv);
    }
    // id holds the value from the lookup that failed. For example, if only stateTv is absent, all
    // earlier lookups pass and the message names stateTv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
