/*
 * Lists coupons, each a PayTypeModel drawn by a CouponView, and fades any entry that carries an
 * error message. Data comes only through setDataList, which refreshes the list. Each holder stores
 * itself as the row tag when it is created, so recycled rows find it again in getView.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.views.CouponView;

import java.util.List;

/**
 * 类名： NewCouponAdapter <br>
 * 功能描述：优惠券列表 <br>
 **/
public class NewCouponAdapter extends BaseAdapter {

    private Context context;
    List<PayTypeModel> dataList;
    private LayoutInflater inflater;

    public NewCouponAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<PayTypeModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size(): 0;
    }

    @Override
    public PayTypeModel getItem(int position) {
        // Unlike getCount, this assumes dataList is set; it throws when the list is null.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        NewCouponListHolder holder;
        if (null == convertView){
            convertView = inflater.inflate(R.layout.item_new_coupon_layout, null);
            holder = new NewCouponListHolder(convertView);
        }else{
            holder = (NewCouponListHolder) convertView.getTag();
        }
        holder.index = index;
        // Index and model are replaced on every call so a recycled holder draws the current
        // coupon.
        holder.model = dataList.get(index);
        holder.update();
        return convertView;
    }

    private class NewCouponListHolder extends RecyclerView.ViewHolder{
        CouponView couponView;

        int index;
        PayTypeModel model;

        public NewCouponListHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            couponView = (CouponView) itemView.findViewById(R.id.couponView);
        }

        public void update(){
            couponView.setModel(model.getCouponModel());
            couponView.setErrorMsg(model.errorMsg);
            // A null or empty errorMsg gives full opacity; any message text drops it to 0.3, e.g.
            // null gives 1.0 and "x" gives 0.3.
            couponView.setAlpha(TextUtils.isEmpty(model.errorMsg)?1.0f:0.3f);
        }
    }


}
