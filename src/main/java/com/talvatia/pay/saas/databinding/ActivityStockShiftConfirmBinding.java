/*
 * Binds the activity_stock_shift_confirm layout to fourteen typed, final view fields. Both inflate
 * overloads go through bind, and bind is the only caller of the private constructor. bind looks
 * each child up in a fixed order and builds the object only if all of them are found. If any
 * lookup comes back null, it jumps out of the labeled block and throws a NullPointerException
 * naming that id. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityStockShiftConfirmBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout.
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
   * Filled from the id include_title_bar_layout, which is snake case, unlike the field name.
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
  public final TextView title;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the stored references are
   * null.
   */
  private ActivityStockShiftConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addProductBtn, @NonNull LinearLayout bottomLayout,
      @NonNull EditItemView inStockTimeEI, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView nowInStockTv, @NonNull TextView productTotalAmtTv,
      @NonNull TextView productTotalTv, @NonNull EditItemView remarkEI,
      @NonNull EditItemView shopBusEI, @NonNull EditItemView shopNameEI,
      @NonNull TextView sqInStockTv, @NonNull StockProductListView stockListView,
      @NonNull TextView title, @NonNull LinearLayout topLy) {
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
    this.title = title;
    this.topLy = topLy;
  }

  /**
   * Gives back the layout root passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityStockShiftConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, even when a parent is given; the parent shapes the root's
   * LayoutParams, and attaching happens only through addView when attachToParent is true.
   */
  @NonNull
  public static ActivityStockShiftConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_shift_confirm, parent, false);
    // Passing true with a null parent fails on this addView call, so true must come with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null, so a layout that lacks any of the fourteen ids cannot
   * produce a half-filled binding.
   */
  @NonNull
  public static ActivityStockShiftConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // Breaking out of this label leaves id set to the lookup that failed; the code after the block
    // turns it into a readable name.
    missingId: {
      id = R.id.addProductBtn;
      // The lookup covers descendants of the root but not the root view itself, and a match of
      // another class fails with ClassCastException on assignment.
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

      // The RelativeLayout cast runs only after every child is found, so a wrong root type shows
      // up as a ClassCastException rather than a missing-view error.
      return new ActivityStockShiftConfirmBinding((RelativeLayout) rootView, addProductBtn,
          bottomLayout, inStockTimeEI, includeTitleBarLayout, nowInStockTv, productTotalAmtTv,
          productTotalTv, remarkEI, shopBusEI, shopNameEI, sqInStockTv, stockListView, title,
          topLy);
    }
    // For instance, if title is the first absent view, id equals R.id.title and the resource name
    // ends in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing id; later lookups were never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
