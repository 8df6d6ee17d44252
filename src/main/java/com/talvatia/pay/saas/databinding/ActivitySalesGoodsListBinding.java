/*
 * Holds typed references to the views of the sales goods list layout, so callers avoid repeated id
 * lookups. The inflate overloads build the tree from R.layout.activity_sales_goods_list and pass
 * its top view to bind. bind looks up each required child by id and returns a fully populated
 * instance, or throws a NullPointerException naming the first id it cannot find. A bound instance
 * never changes afterwards, and getRoot returns the RelativeLayout that was inflated or passed to
 * bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivitySalesGoodsListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final RadioButton detailRb;

  @NonNull
  public final RelativeLayout firstTitleRl;

  @NonNull
  public final TextView goodsNameSalesGoodsItemTv;

  @NonNull
  public final TextView groupSalesGoodsItemTv;

  @NonNull
  public final LinearLayout printLl;

  @NonNull
  public final RadioGroup salesCheckRg;

  @NonNull
  public final RecyclerView salesGoodsListRv;

  @NonNull
  public final LinearLayout specSalesGoodsItemLayout;

  @NonNull
  public final TextView specSalesGoodsItemTv;

  @NonNull
  public final RecyclerView topStaticRv;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself checks nothing.
   */
  private ActivitySalesGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton allRb, @NonNull RadioButton detailRb,
      @NonNull RelativeLayout firstTitleRl, @NonNull TextView goodsNameSalesGoodsItemTv,
      @NonNull TextView groupSalesGoodsItemTv, @NonNull LinearLayout printLl,
      @NonNull RadioGroup salesCheckRg, @NonNull RecyclerView salesGoodsListRv,
      @NonNull LinearLayout specSalesGoodsItemLayout, @NonNull TextView specSalesGoodsItemTv,
      @NonNull RecyclerView topStaticRv) {
    this.rootView = rootView;
    this.allRb = allRb;
    this.detailRb = detailRb;
    this.firstTitleRl = firstTitleRl;
    this.goodsNameSalesGoodsItemTv = goodsNameSalesGoodsItemTv;
    this.groupSalesGoodsItemTv = groupSalesGoodsItemTv;
    this.printLl = printLl;
    this.salesCheckRg = salesCheckRg;
    this.salesGoodsListRv = salesGoodsListRv;
    this.specSalesGoodsItemLayout = specSalesGoodsItemLayout;
    this.specSalesGoodsItemTv = specSalesGoodsItemTv;
    this.topStaticRv = topStaticRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout's own root; parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_sales_goods_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a search returns null and breaks out, id
    // still names that view. For example, if allRb and detailRb are found but firstTitleRl is not,
    // control jumps past the return with id equal to R.id.firstTitleRl, and the later entries are
    // never searched.
    missingId: {
      id = R.id.allRb;
      RadioButton allRb = ViewBindings.findChildViewById(rootView, id);
      if (allRb == null) {
        break missingId;
      }

      id = R.id.detailRb;
      RadioButton detailRb = ViewBindings.findChildViewById(rootView, id);
      if (detailRb == null) {
        break missingId;
      }

      id = R.id.firstTitleRl;
      RelativeLayout firstTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleRl == null) {
        break missingId;
      }

      id = R.id.goodsNameSalesGoodsItemTv;
      TextView goodsNameSalesGoodsItemTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameSalesGoodsItemTv == null) {
        break missingId;
      }

      id = R.id.groupSalesGoodsItemTv;
      TextView groupSalesGoodsItemTv = ViewBindings.findChildViewById(rootView, id);
      if (groupSalesGoodsItemTv == null) {
        break missingId;
      }

      id = R.id.printLl;
      LinearLayout printLl = ViewBindings.findChildViewById(rootView, id);
      if (printLl == null) {
        break missingId;
      }

      id = R.id.salesCheckRg;
      RadioGroup salesCheckRg = ViewBindings.findChildViewById(rootView, id);
      if (salesCheckRg == null) {
        break missingId;
      }

      id = R.id.salesGoodsListRv;
      RecyclerView salesGoodsListRv = ViewBindings.findChildViewById(rootView, id);
      if (salesGoodsListRv == null) {
        break missingId;
      }

      id = R.id.specSalesGoodsItemLayout;
      LinearLayout specSalesGoodsItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (specSalesGoodsItemLayout == null) {
        break missingId;
      }

      id = R.id.specSalesGoodsItemTv;
      TextView specSalesGoodsItemTv = ViewBindings.findChildViewById(rootView, id);
      if (specSalesGoodsItemTv == null) {
        break missingId;
      }

      id = R.id.topStaticRv;
      RecyclerView topStaticRv = ViewBindings.findChildViewById(rootView, id);
      if (topStaticRv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast assumes rootView is this layout's
      // RelativeLayout root, so passing a view of another type throws ClassCastException here.
      return new ActivitySalesGoodsListBinding((RelativeLayout) rootView, allRb, detailRb,
          firstTitleRl, goodsNameSalesGoodsItemTv, groupSalesGoodsItemTv, printLl, salesCheckRg,
          salesGoodsListRv, specSalesGoodsItemLayout, specSalesGoodsItemTv, topStaticRv);
    }
    // Turns the numeric id into its resource name, so the failure reports which layout entry is
    // absent rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
