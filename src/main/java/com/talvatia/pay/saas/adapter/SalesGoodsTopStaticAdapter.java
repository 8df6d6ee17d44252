/*
 * Binds each label and value pair of the sales summary header into typeTv and valueTv, passing
 * both through NullCheck.getString.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SalesGoodsTopStaticModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 销售 顶部统计
 */
public class SalesGoodsTopStaticAdapter extends BaseAdapter<SalesGoodsTopStaticModel> {
    /**
     * resId must be a layout that contains typeTv and valueTv.
     */
    public SalesGoodsTopStaticAdapter(List<SalesGoodsTopStaticModel> data, int resId) {
        super(data, resId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<SalesGoodsTopStaticModel> holder, SalesGoodsTopStaticModel item) {
        TextView typeTv = holder.getView(R.id.typeTv);
        TextView valueTv = holder.getView(R.id.valueTv);
        typeTv.setText(NullCheck.getString(item.type));
        valueTv.setText(NullCheck.getString(item.value));
    }
}
