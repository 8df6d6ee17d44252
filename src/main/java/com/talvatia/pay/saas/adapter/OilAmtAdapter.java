/*
 * Lists ShiftNewModel entries as name, count and formatted amount in the three columns of
 * adapter_oil_item. setList replaces the data and refreshes; with no list the count is zero and no
 * row is drawn.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShiftNewModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class OilAmtAdapter extends BaseAdapter {

    private Context context;
    private List<ShiftNewModel> list;
    private LayoutInflater inflater;

    public OilAmtAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 设置数据
    public void setList(List<ShiftNewModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than failing when no list has been set.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyHoder hoder;

        if (convertView == null) {
            // 获取自定义的列表布局
            convertView = inflater.inflate(R.layout.adapter_oil_item, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            // Rows reuse the holder that was stored as the tag when the view was first inflated.
            hoder = (MyHoder) convertView.getTag();
        }

        hoder.option = list.get(position);
        hoder.index = position;
        hoder.update();

        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only as a field container; index is stored on each bind.
     */
    private class MyHoder extends RecyclerView.ViewHolder {

        int index;
        ShiftNewModel option;

        private TextView title1Tv,title2Tv,title3Tv;

        public MyHoder(View view) {
            super(view);
            title1Tv = (TextView) view.findViewById(R.id.title1Tv);
            title2Tv = (TextView) view.findViewById(R.id.title2Tv);
            title3Tv = (TextView) view.findViewById(R.id.title3Tv);
        }

        public void update() {
         title1Tv.setText(option.name);
         // The empty-string prefix turns count into text so setText does not read it as a resource
         // id.
         title2Tv.setText(""+option.count);
         // amt is formatted by StringHelp.formatSymbolMoneyFen before display.
         title3Tv.setText(StringHelp.formatSymbolMoneyFen(option.amt));
        }
    }

}
