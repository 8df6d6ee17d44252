/*
 * Shows a customer's recharge records in a list, one row per SingleRechargeModel, and offers a
 * refund action only on the first row. getView reuses or inflates a row, stores the record and its
 * position on the row's holder, and asks the holder to redraw. When drawing, the holder reads the
 * adapter's context and customerModel, and it reports refund clicks to the listener by position.
 * setCustomerModel must be called before a row at position 0 with a successful payment is drawn,
 * because that row reads the customer's balance.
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
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * 充值记录Adapter
 */
public class CustomerRechargeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SingleRechargeModel> mList;
    private Context mContext;
    /**
     * Stored, returned and redrawn on change, but the rows drawn here do not read it.
     */
    private int selectIndex = 0;
    private RechargeRefundListener listener;
    private CustomerModel customerModel;

    public CustomerRechargeAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<SingleRechargeModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setListener(RechargeRefundListener listener) {
        this.listener = listener;
    }

    public void setCustomerModel(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no row is requested before setList is
        // called.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public SingleRechargeModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SingleRechargeModel model = mList.get(position);
        MyHolderView holder;

        if (convertView == null) {
            // The row is inflated without a parent, so its layout params are not taken from the
            // list.
            convertView = inflater.inflate(R.layout.item_customer_recharge_detial,
                    null);
            holder = new MyHolderView(convertView);
        } else {
            // A recycled row carries its holder as the tag set in the holder's constructor.
            holder = (MyHolderView) convertView.getTag();
        }
        // Model and position are overwritten on every bind, so the holder draws the row now shown
        // and reports clicks for it.
        holder.model = model;
        holder.index = position;
        holder.update();
        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {

        /**
         * 充值流水号
         */
        public TextView orderNoTv;

        /**
         * 充值金额
         */
        public TextView payAmtTv;

        /**
         * 退款金额
         */
        public TextView refundAmtTv;

        /**
         * 充值方式
         */
        public TextView payTypeTv;

        /**
         * 充值时间
         */
        public TextView rechargeTmTv;

        /**
         * 支付状态
         */
        public TextView payStatusTv;

        /**
         * 退款操作
         */
        public TextView refundBtn;

        SingleRechargeModel model;
        int index = 0;

        public MyHolderView(View itemView) {
            super(itemView);
            // Tagging the row with its holder is what lets getView recover the holder when the row
            // is reused.
            itemView.setTag(this);
            orderNoTv = itemView.findViewById(R.id.orderNoTv);
            payAmtTv = itemView.findViewById(R.id.payAmtTv);
            refundAmtTv = itemView.findViewById(R.id.refundAmtTv);
            payTypeTv = itemView.findViewById(R.id.payTypeTv);
            rechargeTmTv = itemView.findViewById(R.id.rechargeTmTv);
            payStatusTv = itemView.findViewById(R.id.payStatusTv);
            refundBtn = itemView.findViewById(R.id.refundBtn);
            // The handler reads the holder's index at click time rather than creation time, so a
            // recycled row reports its current position.
            refundBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.refund(index);
                    }
                }
            });
        }

        public void update() {
            orderNoTv.setText(model.mchntOrderNo);
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.orderAmt));
            // A successful payment shows "--" in color_c6 as its refund amount. Any other state
            // shows refundAmt formatted as money from fen, in color_c14.
            if (model.isPaySuccess()) {
                refundAmtTv.setTextColor(mContext.getResources().getColor(R.color.color_c6));
                refundAmtTv.setText("--");
            } else {
                refundAmtTv.setTextColor(mContext.getResources().getColor(R.color.color_c14));
                refundAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.refundAmt));
            }
            payTypeTv.setText(model.getPayTypeTxt());
            rechargeTmTv.setText(model.payTime);
            payStatusTv.setText(model.getPayStateTxt());

            // A refund is offered only on position 0 with a successful payment and a balance above
            // zero. For example, a balance of 0, or index 2 with any balance, leaves canRefund
            // false.
            boolean canRefund = false;
            if(index == 0){
                if(model.isPaySuccess() && customerModel.getBalance() > 0){
                    canRefund = true;
                }
            }
            if (canRefund) {
                // The button is passed to the permission helper with code "501129"; how the helper
                // changes the view is decided there.
                AppPermissionHelps.viewCheckPermission(refundBtn, "501129");
                refundBtn.setEnabled(canRefund);
            } else {
                refundBtn.setVisibility(View.GONE);
            }
            refundBtn.setEnabled(canRefund);
        }
    }

    /**
     * 点击退款按钮
     */
    public interface RechargeRefundListener {
        /**
         * index is the adapter position of the clicked row, so callers can pass it to getItem to
         * get the record.
         */
        void refund(int index);
    }
}
