/*
 * Lists SalesGoodsSpacModel entries in the three text columns of adapter_oil_item, and the
 * constructor's type chooses which fields fill them. setList replaces the data and refreshes;
 * getCount is zero until it runs.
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
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class OilAdapter extends BaseAdapter {

    private Context context;
    private List<SalesGoodsSpacModel> list;
    private LayoutInflater inflater;
    /**
     * Fixed at construction: 1 selects the per-table columns, and any other value selects the
     * per-goods ones.
     */
    private int type;

    public OilAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 设置数据
    public void setList(List<SalesGoodsSpacModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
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
            hoder = (MyHoder) convertView.getTag();
        }

        // getCount keeps this from being reached while list is null; from here on the list is
        // assumed to be set.
        hoder.option = list.get(position);
        hoder.index = position;
        hoder.update();

        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        int index;
        SalesGoodsSpacModel option;

        private TextView title1Tv,title2Tv,title3Tv;

        public MyHoder(View view) {
            super(view);
            title1Tv = (TextView) view.findViewById(R.id.title1Tv);
            title2Tv = (TextView) view.findViewById(R.id.title2Tv);
            title3Tv = (TextView) view.findViewById(R.id.title3Tv);
        }

        public void update() {
            // type 1 shows the table term name, goods count and table total; other types show
            // goods name, count and the two price totals.
            if(type == 1){
                title1Tv.setText(option.tableTermName);
                // Concatenating with an empty string yields text, so setText does not treat the
                // number as a string resource id.
                title2Tv.setText(""+option.goodsNumber);
                title3Tv.setText(StringHelp.formatSymbolMoneyFen(option.tableTotalPayAmt));
            }else{
                title1Tv.setText(option.goodsName);
                title2Tv.setText(""+option.goodsNumber);
                // Both totals go through formatSymbolMoneyFen and are joined by a slash: formatted
                // totalOriginalPrice, then "/", then formatted totalGoodsPrice.
                title3Tv.setText(StringHelp.formatSymbolMoneyFen(option.totalOriginalPrice)+"/"+StringHelp.formatSymbolMoneyFen(option.totalGoodsPrice));
            }
        }
    }

}
