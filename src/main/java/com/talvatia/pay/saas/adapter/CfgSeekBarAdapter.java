/*
 * Binds slider rows whose InputModel.value holds an integer as text. The value is mapped onto a
 * SeekBar whose progress starts at zero by offsetting it with minValue. Moving the slider writes
 * progress plus minValue back into model.value and refreshes the value label with the unit
 * appended.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.SeekBar;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class CfgSeekBarAdapter extends BaseAdapter<InputModel> {

    private int minValue = 20;
    private int maxValue = 100;

    public CfgSeekBarAdapter(List<InputModel> list, int layoutId) {
        super(list, layoutId);
    }

    private String unitCharacter = "";

    @Override
    protected void bindItemView(int position, final BaseHolder<InputModel> holder, final InputModel model) {
        final TextView titleTv = (TextView) holder.getView(R.id.itemTitleTv);
        SeekBar seekBar = (SeekBar) holder.getView(R.id.itemSeekBar);
        final TextView valueTv = (TextView) holder.getView(R.id.valueTv);
        titleTv.setText(model.title);

        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax(maxValue - minValue);
        // With the default bounds 20 to 100 the bar's max is 80, and a stored value of "50"
        // becomes progress 30; value must parse as an integer or parseInt throws.
        seekBar.setProgress(Integer.parseInt(model.value) - minValue);
        valueTv.setText(model.value + model.unit);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                model.value = progress + minValue + "";
                valueTv.setText(model.value + model.unit);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Both bounds are read only at bind time, so they take effect on rows bound after they are
     * set.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }
}
