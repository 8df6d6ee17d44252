/*
 * Binds the sales-goods item layout, whose root is a ConstraintLayout. inflate builds the tree
 * from R.layout.item_layout_sales_goods and passes the root to bind, which collects seven
 * TextViews and one LinearLayout by id. It also reuses the root itself as itemRootView, then
 * builds the instance. getRoot and itemRootView return the same object, so the root can be reached
 * under either name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutSalesGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsNameSalesGoodsItem;

  @NonNull
  public final TextView groupSalesGoodsItem;

  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView numSalesGoodsItem;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final LinearLayout salesGoodsItemLL;

  @NonNull
  public final TextView specSalesGoodsItem;

  @NonNull
  public final TextView totalSalesGoodsItem;

  @NonNull
  public final TextView totalTv;

  private ItemLayoutSalesGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsNameSalesGoodsItem, @NonNull TextView groupSalesGoodsItem,
      @NonNull ConstraintLayout itemRootView, @NonNull TextView numSalesGoodsItem,
      @NonNull TextView numTv, @NonNull LinearLayout salesGoodsItemLL,
      @NonNull TextView specSalesGoodsItem, @NonNull TextView totalSalesGoodsItem,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.goodsNameSalesGoodsItem = goodsNameSalesGoodsItem;
    this.groupSalesGoodsItem = groupSalesGoodsItem;
    this.itemRootView = itemRootView;
    this.numSalesGoodsItem = numSalesGoodsItem;
    this.numTv = numTv;
    this.salesGoodsItemLL = salesGoodsItemLL;
    this.specSalesGoodsItem = specSalesGoodsItem;
    this.totalSalesGoodsItem = totalSalesGoodsItem;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSalesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSalesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches by hand when requested. The parent is still passed
    // so layout params come from it, and a true attachToParent requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_layout_sales_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSalesGoodsBinding bind(@NonNull View rootView) {
    int id;
    // On the first child not found, the break leaves id at that child's resource, and the code
    // after the block reports it.
    missingId: {
      id = R.id.goodsNameSalesGoodsItem;
      TextView goodsNameSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.groupSalesGoodsItem;
      TextView groupSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (groupSalesGoodsItem == null) {
        break missingId;
      }

      // No lookup and no null check are made here because this view is the root passed in, not a
      // child. A non-ConstraintLayout root throws ClassCastException at this cast, before the
      // remaining children are searched.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.numSalesGoodsItem;
      TextView numSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (numSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // The only child bound as a LinearLayout; the other looked-up children are all TextViews.
      id = R.id.salesGoodsItemLL;
      LinearLayout salesGoodsItemLL = ViewBindings.findChildViewById(rootView, id);
      if (salesGoodsItemLL == null) {
        break missingId;
      }

      id = R.id.specSalesGoodsItem;
      TextView specSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (specSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.totalSalesGoodsItem;
      TextView totalSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (totalSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field; after the cast above, both
      // fields refer to the same view.
      return new ItemLayoutSalesGoodsBinding((ConstraintLayout) rootView, goodsNameSalesGoodsItem,
          groupSalesGoodsItem, itemRootView, numSalesGoodsItem, numTv, salesGoodsItemLL,
          specSalesGoodsItem, totalSalesGoodsItem, totalTv);
    }
    // getResourceName gives the readable name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
