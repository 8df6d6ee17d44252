/*
 * Shows a goods item's spec names as selectable labels, with three looks: greyed and not
 * clickable, checked (orange), and unchecked (white outline). Tapping a label flips its checked
 * state through setCheck, passing the shared SalesGoodsStatisModel, then rebinds every row so each
 * label's look follows its model again.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 商品规格
 */

public class SpecListAdapter extends BaseAdapter<BaseSalesCheckModel> {

    /**
     * Passed to every setCheck call, so all labels change their state against this same model.
     */
    private SalesGoodsStatisModel salesGoodsStatisModel;

    public SpecListAdapter(SalesGoodsStatisModel salesGoodsStatisModel,List<BaseSalesCheckModel>list,int layoutId){
        super(list, layoutId);
        this.salesGoodsStatisModel=salesGoodsStatisModel;
    }
    @Override
    protected void bindItemView(int position, BaseHolder<BaseSalesCheckModel> holder, BaseSalesCheckModel specCheckModel) {
        TextView labelTv=holder.getView(R.id.label_name);
        LinearLayout specLl=holder.getView(R.id.specLL);
        labelTv.setText(NullCheck.getString(specCheckModel.getSpecName()));
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared statistics model goes along with the new state. The whole list is
                // then refreshed, not just this row, so every label is redrawn from its model.
                specCheckModel.setCheck(salesGoodsStatisModel,!specCheckModel.isCheck());
                notifyDataSetChanged();
            }
        });
        // setOnClickListener above makes the label clickable, so a grey label must turn
        // clickability off after it to ignore taps.
        if (specCheckModel.isGray()){
            specLl.setBackgroundColor(ContextCompat.getColor(labelTv.getContext(), R.color.color_c2));
            labelTv.setTextColor(ContextCompat.getColor(labelTv.getContext(), R.color.white));
            labelTv.setClickable(false);
        }else {
            if (specCheckModel.isCheck()){
                specLl.setBackgroundColor(ContextCompat.getColor(labelTv.getContext(), R.color.orange));
                labelTv.setTextColor(ContextCompat.getColor(labelTv.getContext(), R.color.white));
            }else {
                specLl.setBackgroundResource(R.drawable.bg_stroke2_white);
                labelTv.setTextColor(ContextCompat.getColor(labelTv.getContext(), R.color.black));
            }
            // Turned back on here because a recycled row may have been made unclickable by an
            // earlier grey item.
            labelTv.setClickable(true);
        }

    }
}
