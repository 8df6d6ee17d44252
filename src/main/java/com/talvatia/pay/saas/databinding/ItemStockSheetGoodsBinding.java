/*
 * Binds the item_stock_sheet_goods row: a ConstraintLayout root with six TextViews. Both inflate
 * overloads inflate the layout without attaching it, attach it through addView if asked, and pass
 * the root to bind. bind resolves the six children by ID in a fixed order and throws on the first
 * one that is absent. A returned binding therefore never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemStockSheetGoodsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the five other TextView fields are final and set only by the constructor,
     * from views that bind has already found.
     */
    @NonNull
    public final TextView tvCheckStock;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvOriginStock;

    @NonNull
    public final TextView tvProfitAmount;

    @NonNull
    public final TextView tvProfitCount;

    @NonNull
    public final TextView tvPurchasePrice;

    /**
     * Private; only bind calls it, with arguments it has checked for null.
     */
    private ItemStockSheetGoodsBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView tvCheckStock, @NonNull TextView tvGoodsName,
                                       @NonNull TextView tvOriginStock,
                                       @NonNull TextView tvProfitAmount,
                                       @NonNull TextView tvProfitCount,
                                       @NonNull TextView tvPurchasePrice) {
        this.rootView = rootView;
        this.tvCheckStock = tvCheckStock;
        this.tvGoodsName = tvGoodsName;
        this.tvOriginStock = tvOriginStock;
        this.tvProfitAmount = tvProfitAmount;
        this.tvProfitCount = tvProfitCount;
        this.tvPurchasePrice = tvPurchasePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockSheetGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockSheetGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false gives the view the parent's layout parameters while
        // leaving the attaching to addView; a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_stock_sheet_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockSheetGoodsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read only after a break, so the error always
        // names the lookup that failed.
        int id;
        missingId:
        {
            // The lookups run from tv_check_stock through tv_purchase_price. If several are
            // missing, the message names the earliest one in this order, so reordering them
            // changes which ID gets reported.
            id = R.id.tv_check_stock;
            TextView tvCheckStock = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckStock == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_origin_stock;
            TextView tvOriginStock = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginStock == null) {
                break missingId;
            }

            // A view with this ID whose type is not TextView fails with ClassCastException at this
            // assignment instead of reaching the missing-view error.
            id = R.id.tv_profit_amount;
            TextView tvProfitAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitAmount == null) {
                break missingId;
            }

            id = R.id.tv_profit_count;
            TextView tvProfitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitCount == null) {
                break missingId;
            }

            id = R.id.tv_purchase_price;
            TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchasePrice == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all six lookups succeed, so a wrong root
            // type surfaces as ClassCastException rather than as a missing ID.
            return new ItemStockSheetGoodsBinding((ConstraintLayout) rootView, tvCheckStock, tvGoodsName,
                    tvOriginStock, tvProfitAmount, tvProfitCount, tvPurchasePrice);
        }
        // Example: if only tv_profit_count is absent, the first four lookups succeed, the fifth
        // breaks out, and the message ends with package:id/tv_profit_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
