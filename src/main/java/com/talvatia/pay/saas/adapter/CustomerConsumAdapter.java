/*
 * Lists a customer's consumption records in a ListView. setList replaces the data and refreshes.
 * getView reuses a holder stored in the view tag, then update copies the model's text getters into
 * the row's fields. The selected index is stored and refreshed, and callers read it back through
 * getSelectIndex; update does not use it.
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
import com.talvatia.pay.saas.model.UserConsumeModel;

import java.util.List;

public class CustomerConsumAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<UserConsumeModel> mList;
    /**
     * Defaults to 0. Changing it refreshes the list.
     */
    private int selectIndex=0;
    private Context mContext;

    public CustomerConsumAdapter(Context mContext) {
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext=mContext;
    }


    public void setList(List<UserConsumeModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex){
        this.selectIndex=selectIndex;
        notifyDataSetChanged();
    }


    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public UserConsumeModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserConsumeModel model = mList.get(position);
        MyHolderView holderView = null;
        // New rows inflate the detail layout; the holder's constructor tags the view so recycled
        // rows can read it back.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_customer_consum_detial, null);
            holderView=new MyHolderView(convertView);
        }else{
            holderView= (MyHolderView) convertView.getTag();
        }

        holderView.model = model;
        holderView.index = position;
        holderView.update();
        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        public TextView shopNameTv;

        public TextView cardTypeTv;
        public TextView prePayAmtTv;
        public TextView disPayAmtTv;
        public TextView realPayAmtTv;
        public TextView payStatusTv;
        public TextView consumTypeTv;
        public TextView consumTmTv;

        int index = 0;
        UserConsumeModel model;
        public MyHolderView(View itemView) {
            super(itemView);
            itemView.setTag(this);
            shopNameTv = (TextView) itemView.findViewById(R.id.shopNameTv);
            cardTypeTv = (TextView) itemView.findViewById(R.id.cardTypeTv);
            prePayAmtTv = (TextView) itemView.findViewById(R.id.prePayAmtTv);
            disPayAmtTv = (TextView) itemView.findViewById(R.id.disPayAmtTv);
            realPayAmtTv = (TextView) itemView.findViewById(R.id.realPayAmtTv);
            payStatusTv = (TextView) itemView.findViewById(R.id.payStatusTv);
            consumTypeTv = (TextView) itemView.findViewById(R.id.consumTypeTv);
            consumTmTv = (TextView) itemView.findViewById(R.id.consumTmTv);
        }

        /**
         * Fills each field from the model's text getters, so formatting of amounts and states
         * comes from the model.
         */
        public void update() {
            consumTypeTv.setText(model.getconsumTypeTxt());
            realPayAmtTv.setText(model.getOrderAmtTxt());
            disPayAmtTv.setText(model.getDecutAmtTxt());
            shopNameTv.setText(model.getShopName());
            payStatusTv.setText(model.getPayStateTxt());
            cardTypeTv.setText(model.getGroupName());
            consumTmTv.setText(model.getCouponId());
            // This second setText on consumTmTv replaces the coupon id from the line above, so the
            // field shows the payment time.
            consumTmTv.setText(model.getPayTimeStr());
            prePayAmtTv.setText(model.geOldBillAmtTxt());
        }
    }


}
