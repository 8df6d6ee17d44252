/*
 * Feeds a list of units into an AdapterView with at most one unit marked as selected. The
 * selection is stored as the unit's English id string, not as a position, so it holds across list
 * order and is resolved back to a model on demand. Each row shows the unit name, prefixed with a
 * scale symbol for weight units, and marks itself selected when its id matches.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.UnitModel;

import java.util.List;

public class UnitSelectAdapter extends BaseAdapter {

    private List<UnitModel> list;
    private LayoutInflater inflater;
    private Context context;
    private String selectUnit = null;

    // Selecting the currently selected unit again clears the selection.
    public void setSelectUnit(String selectUnit) {
        if (selectUnit != null && !selectUnit.equals(this.selectUnit)) {
            this.selectUnit = selectUnit;
        } else {
            this.selectUnit = null;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public UnitSelectAdapter(Context con, List<UnitModel> l) {
        this.context = con;
        this.list = l;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Scans the list and returns the first unit whose English id equals the stored id, or null
     * when nothing is selected, the list is null, or no unit matches.
     */
    public UnitModel getSelectUnit() {
        if (selectUnit != null && list != null) {
            for (UnitModel unitModel : list) {
                if (selectUnit.equals(unitModel.getUnitEngId())) {
                    return unitModel;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public UnitModel getItem(int position) {
        // A negative position yields null instead of an exception; positions past the end still
        // reach the list.
        return position < 0 ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder hoder;

        // Reuses the recycled row and its tagged holder when one is passed in, inflating only for
        // new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_unit_select, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        UnitModel unitModel = list.get(position);
        hoder.txtTv.setText(unitModel.isWeight() ? "⚖  " + unitModel.getUnitName() : unitModel.getUnitName());
        // TextUtils.equals treats two nulls as equal, so a unit with a null English id shows as
        // selected when there is no selection.
        if (TextUtils.equals(selectUnit, unitModel.getUnitEngId())) {
            hoder.txtTv.setSelected(true);
        } else {
            hoder.txtTv.setSelected(false);
        }
        return convertView;
    }

    /**
     * Only used as the view tag cache for the text view.
     */
    private class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;

        public MyHoder(View itemView) {
            super(itemView);
            txtTv = itemView.findViewById(R.id.txtTv);
        }
    }

}
