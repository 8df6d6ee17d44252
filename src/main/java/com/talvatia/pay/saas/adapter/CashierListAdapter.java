/*
 * Feeds a grid of cashiers from its own copy of the list, with the chosen cashier kept as an index
 * rather than a model. Both setDataList and setSelectIndex store that index and redraw, but only
 * setSelectIndex also writes isCheck on each model; setDataList leaves those flags as they came.
 * getView reuses a row's binding through the view tag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.databinding.ItemSelectCashierInfoLayoutBinding;
import com.talvatia.pay.saas.model.CashierInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's cashiers in the cashier picker's grid: name, with the cashier number under it. The
 * cashier at the selected index is drawn selected.
 */
public class CashierListAdapter extends BaseAdapter {

    private final Context context;
    private final List<CashierInfoModel> dataList = new ArrayList<>();
    /**
     * -1 means no cashier is selected; any index outside the list also selects nothing.
     */
    private int selectIndex = -1;

    public CashierListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the grid.
     */
    public void setDataList(List<CashierInfoModel> list, int selectIndex) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // With index 1 in a list of three, isCheck becomes false, true, false; with -1 all three
        // are cleared.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).isCheck = i == selectIndex;
        }
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CashierInfoModel getItem(int position) {
        // Positions out of range, such as -1, give null instead of throwing.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with a cashier when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSelectCashierInfoLayoutBinding binding;
        // The tag check makes sure a recycled view carries a binding made here; otherwise a new
        // row is inflated and tagged.
        if (convertView != null && convertView.getTag() instanceof ItemSelectCashierInfoLayoutBinding) {
            binding = (ItemSelectCashierInfoLayoutBinding) convertView.getTag();
        } else {
            binding = ItemSelectCashierInfoLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        }
        CashierInfoModel model = dataList.get(position);
        String name = model.getCashierName();
        // An empty name falls back to the cashier id, so the id can show on both lines.
        binding.nameTv.setText(TextUtils.isEmpty(name) ? model.getCashierId() : name);
        binding.infoTv.setText(model.getCashierId());
        // Drawn from the index alone, not from the model's isCheck flag.
        boolean selected = position == selectIndex;
        binding.getRoot().setSelected(selected);
        binding.nameTv.setSelected(selected);
        binding.infoTv.setSelected(selected);
        return binding.getRoot();
    }
}
