/*
 * Binds the item_check_detail_goods layout: a LinearLayout root with seven required descendants,
 * six TextViews and one nested LinearLayout held as llProfit. inflate creates the tree and passes
 * the root to bind. bind resolves the ids in the order barcode_tv, ll_profit, name_tv,
 * profit_amt_tv, profit_count_tv, stock_check_count_tv, stock_count_tv, and returns a binding only
 * if all seven are present.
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

public final class ItemCheckDetailGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  /**
   * Typed as LinearLayout, so the view with id ll_profit must be a LinearLayout or a subclass; any
   * other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView profitAmtTv;

  @NonNull
  public final TextView profitCountTv;

  @NonNull
  public final TextView stockCheckCountTv;

  @NonNull
  public final TextView stockCountTv;

  /**
   * Only bind calls this, after every lookup succeeded, so every field is non-null for the
   * binding's whole life. The fields are final and cannot be swapped later.
   */
  private ItemCheckDetailGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTv,
      @NonNull LinearLayout llProfit, @NonNull TextView nameTv, @NonNull TextView profitAmtTv,
      @NonNull TextView profitCountTv, @NonNull TextView stockCheckCountTv,
      @NonNull TextView stockCountTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.llProfit = llProfit;
    this.nameTv = nameTv;
    this.profitAmtTv = profitAmtTv;
    this.profitCountTv = profitCountTv;
    this.stockCheckCountTv = stockCheckCountTv;
    this.stockCountTv = stockCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which is the
    // view bind needs. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_check_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckDetailGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first gap. If both ll_profit and stock_count_tv are missing, the error
      // names ll_profit, since it is checked second and the block exits there.
      id = R.id.barcode_tv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.profit_amt_tv;
      TextView profitAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (profitAmtTv == null) {
        break missingId;
      }

      id = R.id.profit_count_tv;
      TextView profitCountTv = ViewBindings.findChildViewById(rootView, id);
      if (profitCountTv == null) {
        break missingId;
      }

      id = R.id.stock_check_count_tv;
      TextView stockCheckCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCheckCountTv == null) {
        break missingId;
      }

      id = R.id.stock_count_tv;
      TextView stockCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCountTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new ItemCheckDetailGoodsBinding((LinearLayout) rootView, barcodeTv, llProfit, nameTv,
          profitAmtTv, profitCountTv, stockCheckCountTv, stockCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
