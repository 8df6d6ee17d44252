/*
 * Lists coupon results, each showing the coupon code and whether it was cancelled or applied.
 * setList replaces the rows and redraws. getView recycles a MyHolderView stored as the view tag,
 * gives it the current model and calls update, which sets the message, its colour and the state
 * icon from the model's isCancel flag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class PayCouponAdapter extends BaseAdapter {

    private Context mContext;
    private List<DiscountItemModel> mList;
    private LayoutInflater inflater;
    private String srcPayType;

    public PayCouponAdapter(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Keeps the caller's list reference and redraws at once.
     */
    public void setList(List<DiscountItemModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    public int getCount() {
        // A null list yields zero rows, so getView is not reached before setList.
        return mList == null ? 0 : mList.size();
    }

    public DiscountItemModel getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        DiscountItemModel model = mList.get(position);
        MyHolderView holderView;
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.item_pay_coupon_result, null);
            holderView = new MyHolderView(convertView);

        } else {
            holderView = (MyHolderView) convertView.getTag();
        }
        // The model is reassigned on every bind so a recycled view shows the current coupon.
        holderView.model = model;
        holderView.index = position;
        holderView.update();

        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        int index = 0;
        public ImageView stateIv;
        public TextView codeTv;
        public TextView msgTv;
        Button cancelBtn;
        DiscountItemModel model;

        public MyHolderView(View view) {
            super(view);
            view.setTag(this);

            stateIv = (ImageView) view.findViewById(R.id.stateIv);
            codeTv = (TextView) view.findViewById(R.id.codeTv);
            msgTv = (TextView) view.findViewById(R.id.msgTv);
            cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        }

        /**
         * The code line always shows the R.string.quan_ma_b prefix with couponCode. The message is
         * made visible every time because both branches set its text.
         */
        public void update() {

            codeTv.setText(I18nUtils.getString(R.string.quan_ma_b) + model.couponCode);
            msgTv.setVisibility(View.VISIBLE);

            // A cancelled coupon shows R.string.yi_che_xiao in gray and hides the state icon.
            // Otherwise R.string.di_kou_cheng_gong shows in green with the icon, and the cancel
            // button is hidden in both cases.
            if (model.isCancel) {
                msgTv.setText(I18nUtils.getString(R.string.yi_che_xiao));
                msgTv.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                stateIv.setVisibility(View.INVISIBLE);
                cancelBtn.setVisibility(View.GONE);
            } else {
                msgTv.setText(I18nUtils.getString(R.string.di_kou_cheng_gong));
                msgTv.setTextColor(mContext.getResources().getColor(R.color.green));
                stateIv.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.GONE);
            }
        }

    }

}
