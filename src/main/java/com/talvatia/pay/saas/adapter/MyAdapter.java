/*
 * Shows each PayModel as a row with its name and content text, inflating item_model afresh on
 * every getView call instead of reusing convertView.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;

import java.util.List;

public class MyAdapter extends BaseAdapter {
    private Context mContext;
    private List<DataConstants.PayModel> mList;

    public MyAdapter(Context mContext, List<DataConstants.PayModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The constructor stores the list as given, so it must not be null or this throws.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_model, null);
        if (convertView != null) {
            TextView nameTv = (TextView)convertView.findViewById(R.id.nameTv);
            TextView contentTv = (TextView)convertView.findViewById(R.id.contentTv);
            nameTv.setText(mList.get(position).name);
            contentTv.setText(mList.get(position).content);
        }
        return convertView;
    }

}
