/*
 * Binds single-choice rows that each show a RadioModel's text beside a RadioButton reflecting
 * model.checked. A change of the button's checked state is passed to the inherited
 * onItemClickListener, when one is set, together with the row position, item view and model. The
 * adapter itself does not update model.checked, so the listener side decides the new selection.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 文件名：CfgRadioAdapter
 * 描    述：单选适配器
 */
public class CfgRadioAdapter extends BaseAdapter<RadioModel> {

    private TextView titleTv;
    private RadioButton radioButton;

    public CfgRadioAdapter(List<RadioModel> mList, int layoutId) {
        super(mList, layoutId);
    }

    @Override
    protected void bindItemView(final int position, final BaseHolder<RadioModel> holder, final RadioModel model) {
        titleTv = (TextView) holder.getView(R.id.cfg_radio_item_title);
        radioButton = (RadioButton) holder.getView(R.id.cfg_radio_item_radio);
        titleTv.setText(NullCheck.getString(model.text));
        // The listener a recycled row carries from its previous bind is cleared before the
        // checked state is set, so this call fires no listener.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(model.checked);
        // The listener fires on both checking and unchecking and ignores isChecked, so the
        // callback sees either kind of change.
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, holder.itemView, model);
                }
            }
        });
    }

}
