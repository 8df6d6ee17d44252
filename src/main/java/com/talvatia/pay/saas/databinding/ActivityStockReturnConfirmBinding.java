/*
 * Holds typed references to the views of the activity_stock_return_confirm layout, so callers can
 * skip repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id and stops at the first one that is absent. Otherwise it
 * calls the private constructor, so every instance has all sixteen child fields set, and none of
 * them change afterwards. A missing child ends in a NullPointerException that names its resource
 * id, and a root that is not a RelativeLayout ends in a ClassCastException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityStockReturnConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts the
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addProductBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditItemView inStockTimeEI;

  /**
   * Looked up under the id include_title_bar_layout; the field carries the camel-case form of that
   * resource name.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView nowInStockTv;

  @NonNull
  public final TextView productTotalAmtTv;

  @NonNull
  public final TextView productTotalTv;

  @NonNull
  public final EditItemView remarkEI;

  @NonNull
  public final EditItemView shopBusEI;

  @NonNull
  public final EditItemView shopNameEI;

  @NonNull
  public final TextView sqInStockTv;

  @NonNull
  public final StockProductListView stockListView;

  @NonNull
  public final RadioButton storeRb;

  @NonNull
  public final RadioButton supplierRb;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null; each argument is stored as given.
   */
  private ActivityStockReturnConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addProductBtn, @NonNull LinearLayout bottomLayout,
      @NonNull EditItemView inStockTimeEI, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView nowInStockTv, @NonNull TextView productTotalAmtTv,
      @NonNull TextView productTotalTv, @NonNull EditItemView remarkEI,
      @NonNull EditItemView shopBusEI, @NonNull EditItemView shopNameEI,
      @NonNull TextView sqInStockTv, @NonNull StockProductListView stockListView,
      @NonNull RadioButton storeRb, @NonNull RadioButton supplierRb, @NonNull TextView title,
      @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.bottomLayout = bottomLayout;
    this.inStockTimeEI = inStockTimeEI;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.nowInStockTv = nowInStockTv;
    this.productTotalAmtTv = productTotalAmtTv;
    this.productTotalTv = productTotalTv;
    this.remarkEI = remarkEI;
    this.shopBusEI = shopBusEI;
    this.shopNameEI = shopNameEI;
    this.sqInStockTv = sqInStockTv;
    this.stockListView = stockListView;
    this.storeRb = storeRb;
    this.supplierRb = supplierRb;
    this.title = title;
    this.topLy = topLy;
  }

  /**
   * Returns the root that bind received; when inflate was called without attaching, placing this
   * view in a window or parent is up to the caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater gives the root no LayoutParams from a parent; this suits
   * callers such as setContentView that supply their own.
   */
  @NonNull
  public static ActivityStockReturnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build LayoutParams for the root, because inflate is always
   * told not to attach; any attaching is done afterwards by addView.
   */
  @NonNull
  public static ActivityStockReturnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_return_confirm, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child below is required, and they are checked in the listed order; that order only
   * decides which id gets reported when several are absent.
   */
  @NonNull
  public static ActivityStockReturnConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // A break skips the return at the end of the block, so reaching the code after it always means
    // the view for the current id was not found.
    missingId: {
      id = R.id.addProductBtn;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its result is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException here.
      TextView addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.inStockTimeEI;
      EditItemView inStockTimeEI = ViewBindings.findChildViewById(rootView, id);
      if (inStockTimeEI == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.nowInStockTv;
      TextView nowInStockTv = ViewBindings.findChildViewById(rootView, id);
      if (nowInStockTv == null) {
        break missingId;
      }

      id = R.id.productTotalAmtTv;
      TextView productTotalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (productTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.productTotalTv;
      TextView productTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (productTotalTv == null) {
        break missingId;
      }

      id = R.id.remarkEI;
      EditItemView remarkEI = ViewBindings.findChildViewById(rootView, id);
      if (remarkEI == null) {
        break missingId;
      }

      id = R.id.shopBusEI;
      EditItemView shopBusEI = ViewBindings.findChildViewById(rootView, id);
      if (shopBusEI == null) {
        break missingId;
      }

      id = R.id.shopNameEI;
      EditItemView shopNameEI = ViewBindings.findChildViewById(rootView, id);
      if (shopNameEI == null) {
        break missingId;
      }

      id = R.id.sqInStockTv;
      TextView sqInStockTv = ViewBindings.findChildViewById(rootView, id);
      if (sqInStockTv == null) {
        break missingId;
      }

      id = R.id.stockListView;
      StockProductListView stockListView = ViewBindings.findChildViewById(rootView, id);
      if (stockListView == null) {
        break missingId;
      }

      id = R.id.storeRb;
      RadioButton storeRb = ViewBindings.findChildViewById(rootView, id);
      if (storeRb == null) {
        break missingId;
      }

      id = R.id.supplierRb;
      RadioButton supplierRb = ViewBindings.findChildViewById(rootView, id);
      if (supplierRb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityStockReturnConfirmBinding((RelativeLayout) rootView, addProductBtn,
          bottomLayout, inStockTimeEI, includeTitleBarLayout, nowInStockTv, productTotalAmtTv,
          productTotalTv, remarkEI, shopBusEI, shopNameEI, sqInStockTv, stockListView, storeRb,
          supplierRb, title, topLy);
    }
    // id still holds the lookup that failed. For example, if addProductBtn is found but
    // bottomLayout is not, id is R.id.bottomLayout and the name has the form
    // package:id/bottomLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when later ones are absent too, because the
    // lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
