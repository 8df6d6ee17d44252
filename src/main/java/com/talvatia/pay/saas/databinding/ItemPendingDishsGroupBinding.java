/*
 * Binds the item_pending_dishs_group layout, rooted in a LinearLayout, to seven views: text views
 * for carishNameTv, order number, time, product count and total amount, a selection image, and a
 * ListViewForScrollView for the products. inflate builds the tree and optionally attaches it; bind
 * finds each id in order and constructs the holder only after all seven are found, throwing with
 * the missing id's name otherwise.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemPendingDishsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carishNameTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView productCountTv;

  /**
   * The view with this id must be a ListViewForScrollView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView productListView;

  @NonNull
  public final TextView productTotalAmtTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so a holder exists only when bind has found all seven views.
   */
  private ItemPendingDishsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carishNameTv, @NonNull TextView orderNoTv,
      @NonNull TextView productCountTv, @NonNull ListViewForScrollView productListView,
      @NonNull TextView productTotalAmtTv, @NonNull ImageView selectIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.carishNameTv = carishNameTv;
    this.orderNoTv = orderNoTv;
    this.productCountTv = productCountTv;
    this.productListView = productListView;
    this.productTotalAmtTv = productTotalAmtTv;
    this.selectIv = selectIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingDishsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but never attaches; addView does that when
   * attachToParent is true, and then a null parent fails.
   */
  @NonNull
  public static ItemPendingDishsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pending_dishs_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run carishNameTv, orderNoTv, productCountTv, productListView, productTotalAmtTv,
   * selectIv, timeTv; with only timeTv missing, six lookups succeed, the seventh returns null, and
   * the exception names timeTv.
   */
  @NonNull
  public static ItemPendingDishsGroupBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.carishNameTv;
      TextView carishNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carishNameTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.productTotalAmtTv;
      TextView productTotalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (productTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different root type throws
      // ClassCastException here after all lookups passed.
      return new ItemPendingDishsGroupBinding((LinearLayout) rootView, carishNameTv, orderNoTv,
          productCountTv, productListView, productTotalAmtTv, selectIv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
