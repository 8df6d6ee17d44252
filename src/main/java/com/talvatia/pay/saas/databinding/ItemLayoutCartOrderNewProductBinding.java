/*
 * Binds the cart row layout R.layout.item_layout_cart_order_new_product to typed references for
 * its LinearLayout root and twenty-three of its child views. Both inflate overloads turn the
 * layout into a view tree and pass it to bind. bind looks up every child by id and fails on the
 * first one that is absent. It calls the private constructor only after every lookup has
 * succeeded, so any instance a caller holds has every field filled. The object holds no other
 * state, and its final fields never change, so callers read them directly to set text, images and
 * listeners.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * All twenty-four references are fixed at construction and are never re-looked-up, so they stay
 * tied to the one view tree passed to bind.
 */
public final class ItemLayoutCartOrderNewProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout, so the root
   * element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final LinearLayout addDesLl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView dishCashierNameTv;

  @NonNull
  public final LinearLayout midLl;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView noInMinCostAmtTv;

  @NonNull
  public final ImageView payDoneIv;

  /**
   * Typed as ListViewForScrollView, so the assignment in bind throws ClassCastException if the
   * layout puts another view class under this id.
   */
  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView practiceInfo;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productBarcodeTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  @NonNull
  public final TextView promotionInfoTv;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final RelativeLayout rightFl;

  @NonNull
  public final LinearLayout rowActionLayout;

  @NonNull
  public final ImageView showPckBtn;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores the references
   * without checking them and relies on bind having already rejected nulls.
   */
  private ItemLayoutCartOrderNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addBtn, @NonNull LinearLayout addDesLl, @NonNull TextView countTv,
      @NonNull TextView couponTv, @NonNull ImageView deleteIv, @NonNull ImageView descBtn,
      @NonNull TextView discountTv, @NonNull TextView dishCashierNameTv,
      @NonNull LinearLayout midLl, @NonNull LinearLayout nameLl,
      @NonNull TextView noInMinCostAmtTv, @NonNull ImageView payDoneIv,
      @NonNull ListViewForScrollView pckProductListView, @NonNull TextView practiceInfo,
      @NonNull TextView priceTv, @NonNull TextView productBarcodeTv,
      @NonNull TextView productNameTv, @NonNull TextView productRemarkTv,
      @NonNull TextView promotionInfoTv, @NonNull TextView promotionTv,
      @NonNull RelativeLayout rightFl, @NonNull LinearLayout rowActionLayout,
      @NonNull ImageView showPckBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addDesLl = addDesLl;
    this.countTv = countTv;
    this.couponTv = couponTv;
    this.deleteIv = deleteIv;
    this.descBtn = descBtn;
    this.discountTv = discountTv;
    this.dishCashierNameTv = dishCashierNameTv;
    this.midLl = midLl;
    this.nameLl = nameLl;
    this.noInMinCostAmtTv = noInMinCostAmtTv;
    this.payDoneIv = payDoneIv;
    this.pckProductListView = pckProductListView;
    this.practiceInfo = practiceInfo;
    this.priceTv = priceTv;
    this.productBarcodeTv = productBarcodeTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.promotionInfoTv = promotionInfoTv;
    this.promotionTv = promotionTv;
    this.rightFl = rightFl;
    this.rowActionLayout = rowActionLayout;
    this.showPckBtn = showPckBtn;
  }

  /**
   * Returns the same LinearLayout on every call. This is the view a caller adds to a container or
   * returns as a list row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater builds layout params for the root only when it is
   * given a parent, so the root's XML layout attributes are not applied here.
   */
  @NonNull
  public static ItemLayoutCartOrderNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the root detached, and the next step attaches it by hand if asked.
    View root = inflater.inflate(R.layout.item_layout_cart_order_new_product, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes false
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown after the
    // root has already joined the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, whether inflated above or obtained elsewhere.
   * Each call repeats all twenty-three lookups, so the result is worth keeping rather than
   * rebuilding.
   */
  @NonNull
  public static ItemLayoutCartOrderNewProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // Example: if addBtn is found but addDesLl is not, id still holds R.id.addDesLl when the
      // break leaves the block. No later lookup runs, and the exception names addDesLl's resource.
      id = R.id.addDesLl;
      LinearLayout addDesLl = ViewBindings.findChildViewById(rootView, id);
      if (addDesLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      ImageView descBtn = ViewBindings.findChildViewById(rootView, id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.dishCashierNameTv;
      TextView dishCashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dishCashierNameTv == null) {
        break missingId;
      }

      id = R.id.midLl;
      LinearLayout midLl = ViewBindings.findChildViewById(rootView, id);
      if (midLl == null) {
        break missingId;
      }

      id = R.id.nameLl;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.noInMinCostAmtTv;
      TextView noInMinCostAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (noInMinCostAmtTv == null) {
        break missingId;
      }

      id = R.id.payDoneIv;
      ImageView payDoneIv = ViewBindings.findChildViewById(rootView, id);
      if (payDoneIv == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      // The generic lookup's result is cast to ListViewForScrollView at this assignment, so a
      // wrong view type fails here rather than at first use.
      ListViewForScrollView pckProductListView = ViewBindings.findChildViewById(rootView, id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.practiceInfo;
      TextView practiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (practiceInfo == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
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

      id = R.id.productRemarkTv;
      TextView productRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.promotionInfoTv;
      TextView promotionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.rightFl;
      RelativeLayout rightFl = ViewBindings.findChildViewById(rootView, id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.rowActionLayout;
      LinearLayout rowActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowActionLayout == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPckBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemLayoutCartOrderNewProductBinding((LinearLayout) rootView, addBtn, addDesLl,
          countTv, couponTv, deleteIv, descBtn, discountTv, dishCashierNameTv, midLl, nameLl,
          noInMinCostAmtTv, payDoneIv, pckProductListView, practiceInfo, priceTv, productBarcodeTv,
          productNameTv, productRemarkTv, promotionInfoTv, promotionTv, rightFl, rowActionLayout,
          showPckBtn);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can exist. A layout mismatch surfaces at
    // bind time, with the id named, instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
