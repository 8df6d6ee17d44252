/*
 * Binds a checkable list of KeyValueModel rows, each showing its key, an optional content line and
 * a CheckBox that reflects membership in checkList. setClickPosition updates the selection. In
 * multiple mode it toggles the clicked item; otherwise it replaces the selection with that item
 * alone. It then refreshes all rows. Membership uses the list's contains, so it relies on the
 * models' equals.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：ChooseListAdapter
 * 描    述：选择
 */
public class ChooseListAdapter extends BaseAdapter<KeyValueModel> {
    private boolean isMuliple = false;
    /**
     * Holds the selected models; setCheckList stores the caller's list itself and getChecks
     * returns this same list, so both sides see the same changes.
     */
    private List checkList = new ArrayList();

    public ChooseListAdapter(List<KeyValueModel> mList, int layoutId) {
        super(mList, layoutId);
    }

    @Override
    protected void bindItemView(int position, final BaseHolder<KeyValueModel> holder, final KeyValueModel model) {
        TextView titleTv = (TextView) holder.getView(R.id.nameTv);
        CheckBox selectCb=(CheckBox)holder.getView(R.id.selectCb);
        TextView conentTv=(TextView)holder.getView(R.id.conentTv);
        titleTv.setText(model.key);
        if (!TextUtils.isEmpty(model.content)) {
            conentTv.setVisibility(View.VISIBLE);
            conentTv.setText(model.content);
        }else{
            conentTv.setVisibility(View.GONE);
        }
        // The CheckBox is set both ways on every bind, so a recycled row never keeps a previous
        // row's tick.
        if (checkList.contains(model)) {
            selectCb.setChecked(true);
        } else {
            selectCb.setChecked(false);
        }
    }

    public void setMuliple(boolean muliple) {
        isMuliple = muliple;
        notifyDataSetChanged();
    }

    public List getChecks() {
        return checkList;
    }

    public void setCheckList(List checkList) {
        this.checkList = checkList;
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
