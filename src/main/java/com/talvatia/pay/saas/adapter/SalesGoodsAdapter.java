/*
 * Binds rows of the sales goods list: spec, name, quantity, formatted total and group text. Rows
 * flagged isStatis get an orange background with white text. Other rows alternate white and gray
 * backgrounds by position and use dark name and group text with distinct colours for quantity and
 * total. Both branches set every colour they change, because the base adapter's holders are reused
 * across positions.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 销售商品
 */
public class SalesGoodsAdapter extends BaseAdapter<SalesGoodsSpacModel> {
    /**
     * resId is the row layout; it must contain every view id looked up in bindItemView.
     */
    public SalesGoodsAdapter(List<SalesGoodsSpacModel> data, int resId) {
        super(data, resId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<SalesGoodsSpacModel> holder, SalesGoodsSpacModel item) {
        View root = holder.getView(R.id.itemRootView);
        TextView specSalesGoodsItem = holder.getView(R.id.specSalesGoodsItem);
        TextView goodsNameSalesGoodsItem = holder.getView(R.id.goodsNameSalesGoodsItem);
        TextView numTv = holder.getView(R.id.numTv);
        TextView totalTv = holder.getView(R.id.totalTv);
        TextView groupSalesGoodsItem = holder.getView(R.id.groupSalesGoodsItem);


        specSalesGoodsItem.setText(NullCheck.getString(item.getSpecDescList()));
        goodsNameSalesGoodsItem.setText(NullCheck.getString(item.goodsName));
        // Converted to a string first, because setText with an int would be read as a string
        // resource id.
        numTv.setText(item.goodsNumber + "");
        // Total price formatted with StringHelp.formatMoneyFen; unlike the other text fields,
        // groupDescList is set without NullCheck.
        totalTv.setText(StringHelp.formatMoneyFen(item.totalGoodsPrice));
        groupSalesGoodsItem.setText(item.groupDescList);

        // Summary rows stand out with an orange background and all five texts in white.
        if (item.isStatis) {
            root.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.orange));
            specSalesGoodsItem.setTextColor(ContextCompat.getColor(root.getContext(), R.color.white));
            goodsNameSalesGoodsItem.setTextColor(ContextCompat.getColor(root.getContext(), R.color.white));

            numTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.white));
            totalTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.white));
            groupSalesGoodsItem.setTextColor(ContextCompat.getColor(root.getContext(), R.color.white));

        } else {
            // Position 0 is white, 1 gray, 2 white and so on; summary rows still count toward this
            // alternation.
            if (position % 2 == 0) {
                root.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.sales_goods_item_white_bg));
            } else {
                root.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.sales_goods_item_gray_bg));
            }

            // Restores dark text, since a reused holder may still carry the white text of a
            // summary row.
            goodsNameSalesGoodsItem.setTextColor(ContextCompat.getColor(root.getContext(), R.color.shift_change_black));
            groupSalesGoodsItem.setTextColor(ContextCompat.getColor(root.getContext(), R.color.shift_change_black));
            specSalesGoodsItem.setTextColor(ContextCompat.getColor(root.getContext(), R.color.shift_change_black));
            numTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.fast_cashier_orange));
            totalTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.sales_goods_item_total_text_color));
        }


    }
}
