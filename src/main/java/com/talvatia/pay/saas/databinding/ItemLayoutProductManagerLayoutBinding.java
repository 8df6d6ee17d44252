/*
 * Holds direct references to the views of the product management list item, whose root is a
 * ConstraintLayout, so code can set text, images, tags and buttons without id lookups. The inflate
 * overloads create the layout and pass its root to bind. bind resolves each required child by id,
 * reuses the root itself as the item container and passes everything to the private constructor.
 * If any required id is absent, bind throws with the name of the first missing id, so a binding is
 * only returned fully populated.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemLayoutProductManagerLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The same object is also held in itemLy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final Button editInfoBtn;

  @NonNull
  public final Button editPriceBtn;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so itemLy and getRoot refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout itemLy;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button overStockBtn;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView productBarcodeTv;

  /**
   * A ConstraintLayout Barrier, a helper view whose position follows an edge of the views it
   * references. It draws nothing itself.
   */
  @NonNull
  public final Barrier productInfoBottomBarrier;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final ImageView sellOutIv;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * Called only from bind after all lookups succeed, with rootView and itemLy arriving as the same
   * object.
   */
  private ItemLayoutProductManagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull TextView countTv,
      @NonNull TextView discountPriceTv, @NonNull Button editInfoBtn, @NonNull Button editPriceBtn,
      @NonNull ConstraintLayout itemLy, @NonNull TextView memberPriceTv, @NonNull TextView nameTv,
      @NonNull Button overStockBtn, @NonNull ImageView picIv, @NonNull TextView productBarcodeTv,
      @NonNull Barrier productInfoBottomBarrier, @NonNull ImageView rightIv,
      @NonNull ImageView sellOutIv, @NonNull TagFlowLayout tagFlowLayout) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.countTv = countTv;
    this.discountPriceTv = discountPriceTv;
    this.editInfoBtn = editInfoBtn;
    this.editPriceBtn = editPriceBtn;
    this.itemLy = itemLy;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.overStockBtn = overStockBtn;
    this.picIv = picIv;
    this.productBarcodeTv = productBarcodeTv;
    this.productInfoBottomBarrier = productInfoBottomBarrier;
    this.rightIv = rightIv;
    this.sellOutIv = sellOutIv;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation so that the returned view is the item root. A
    // null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_layout_product_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw even though the view may already be attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. A root of another type fails with
   * ClassCastException at the itemLy cast, but only after the first five lookups. So if one of
   * those ids is also missing, the NullPointerException for it comes first.
   */
  @NonNull
  public static ItemLayoutProductManagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBtnLayout;
      LinearLayout actionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLayout == null) {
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

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // below rootView. id is not updated here and still holds editPriceBtn's id, which has no
      // effect because no break follows this step.
      ConstraintLayout itemLy = (ConstraintLayout) rootView;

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

      id = R.id.productBarcodeTv;
      TextView productBarcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeTv == null) {
        break missingId;
      }

      id = R.id.productInfoBottomBarrier;
      Barrier productInfoBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (productInfoBottomBarrier == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // The resource id is declared in snake case while the field is camel case, so the lookup
      // uses the id name exactly as in the layout.
      id = R.id.sell_out_iv;
      ImageView sellOutIv = ViewBindings.findChildViewById(rootView, id);
      if (sellOutIv == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all fourteen child views
      // plus the root were resolved.
      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      return new ItemLayoutProductManagerLayoutBinding((ConstraintLayout) rootView, actionBtnLayout,
          countTv, discountPriceTv, editInfoBtn, editPriceBtn, itemLy, memberPriceTv, nameTv,
          overStockBtn, picIv, productBarcodeTv, productInfoBottomBarrier, rightIv, sellOutIv,
          tagFlowLayout);
    }
    // Reached only by a break, with id holding the id of the lookup that returned null.
    // getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only rightIv is missing, every lookup before it succeeds, id equals
    // R.id.rightIv, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
