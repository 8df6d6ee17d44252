/*
 * Binds a selectable list of KeyValueModel rows in which selection is shown by the title's
 * background: light green when the model is in checkList, white otherwise. setClickPosition
 * toggles the clicked item in multiple mode, or otherwise makes it the only selection, and then
 * rebinds every row. getChecks hands out the live selection list.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：ChooseListDialogAdapter
 * 描    述：选择
 */
public class ChooseListDialogAdapter extends BaseAdapter<KeyValueModel> {
    private boolean isMuliple = false;
    private List checkList = new ArrayList();

    public ChooseListDialogAdapter(List<KeyValueModel> mList, int layoutId) {
        super(mList, layoutId);
    }

    @Override
    protected void bindItemView(int position, final BaseHolder<KeyValueModel> holder, final KeyValueModel model) {
        TextView titleTv = (TextView) holder.getView(R.id.nameTv);
        titleTv.setText(model.key);
        if (checkList.contains(model)) {
            titleTv.setBackgroundResource(R.color.light_green);
        } else {
            titleTv.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Switching mode does not clear checkList, so leaving multiple mode keeps existing picks until
     * the next click replaces them.
     */
    public void setMuliple(boolean muliple) {
        isMuliple = muliple;
        notifyDataSetChanged();
    }

    public List getChecks() {
        return checkList;
    }

    public void setClickPosition(int position) {
        if (getData() == null || getData().isEmpty())
            return;
        if (getData().size() < position)
            return;
        Object model = getData().get(position);
        if (isMuliple) {
            if (checkList.contains(model)) {
                checkList.remove(model);
            } else {
                checkList.add(model);
            }
        } else {
            if (!checkList.isEmpty())
                checkList.clear();
            checkList.add(model);
        }
        this.notifyDataSetChanged();
    }
}
