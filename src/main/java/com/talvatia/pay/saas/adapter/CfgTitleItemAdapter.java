/*
 * Binds each TitleItem's title into a recycler row through the base adapter, which receives the
 * list and the initially checked position. The item's selector flag chooses the text colour and
 * sets the row's selected state.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class CfgTitleItemAdapter extends BaseAdapter<TitleItem> {
    public CfgTitleItemAdapter(List<TitleItem> list, int checkedPosition) {
        super(list, checkedPosition);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<TitleItem> holder, TitleItem item) {
        TextView titleTv = (TextView) holder.getView(R.id.title_item_tv);
        titleTv.setText(item.title);
        if (item.selector) {
            titleTv.setTextColor(ContextCompat.getColor(titleTv.getContext(), R.color.config_item_down_text));
        } else {
            titleTv.setTextColor(ContextCompat.getColor(titleTv.getContext(), R.color.config_item_up_text));
        }
        // Selected state lets state-list drawables in the row layout follow the selector flag.
        holder.itemView.setSelected(item.selector);
    }
}
