/*
 * Backs an AdapterView list of stored-wine records. setData swaps in the list and getCount reports
 * its size. getView inflates a row or reuses one, with the holder kept in the view tag. The holder
 * then paints the record's keep number and status text, with colors taken from the record's
 * expired, can-take and isSelect flags.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.WineStoreRecordModel;

import java.util.List;

public class StoreWineLeftAdapter extends BaseAdapter {
    private Context context;
    private List<WineStoreRecordModel> list;
    private LayoutInflater inflater;

    public StoreWineLeftAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Keeps the list by reference and does not call notifyDataSetChanged, so rows redraw only when
     * the caller asks for it; a null list yields zero rows.
     */
    public void setData(List<WineStoreRecordModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return null==list?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record; callers read the record from the
        // list they passed to setData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder holder;
        // A recycled row already carries its holder in the tag, so inflation and view lookups
        // happen once per row view rather than on every bind.
        if (convertView==null) {
            convertView = inflater.inflate(R.layout.item_store_wine_left,null);
            holder = new MyHoder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (MyHoder)convertView.getTag();
        }
        WineStoreRecordModel  model = list.get(position);
        holder.update(model);

        return convertView;
    }
    private class MyHoder extends RecyclerView.ViewHolder {

        WineStoreRecordModel mModel;
        TextView numTv,statusTv;
        View rootView;

        public MyHoder(View itemView) {
            super(itemView);
            numTv  = itemView.findViewById(R.id.numTv);
            statusTv = itemView.findViewById(R.id.statusTv);
            rootView = itemView.findViewById(R.id.rootView);
        }

        public void update(WineStoreRecordModel model) {
            mModel = model;
            numTv.setText("#"+mModel.getKeepNo());
            statusTv.setText(mModel.getRecordStausTxt());
            // Expired records always get color_c11; only a record that is not expired and can
            // still be taken gets the orange color, and every other record falls back to
            // color_c11.
            if (model.isExpired()){
                statusTv.setTextColor(context.getResources().getColor(R.color.color_c11));
            }else {
                if (model.isCanTakeWine()) {
                    statusTv.setTextColor(context.getResources().getColor(R.color.fast_cashier_orange));
                }else {
                    statusTv.setTextColor(context.getResources().getColor(R.color.color_c11));
                }
            }
            // Both branches set the number color and the background, so a recycled row never keeps
            // the previous record's highlight.
            if (model.isSelect){
                numTv.setTextColor(Color.WHITE);
                rootView.setBackgroundResource(R.drawable.bg_store_wine_left_green_item);
            }else {
                rootView.setBackgroundResource(R.drawable.bg_store_wine_left_normal_item);
                numTv.setTextColor(context.getResources().getColor(R.color.color_c12));
            }
        }
    }
}
