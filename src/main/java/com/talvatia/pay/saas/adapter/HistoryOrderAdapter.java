/*
 * Lists historical orders with one checked row, built on the project's recyclerview BaseAdapter,
 * which calls bindItemView for each row. A click first reaches an internal listener, which moves
 * the checked index and redraws the list, and then goes to the outside listener if one is set.
 * Each row shows the order number, creation time, displayed pay amount formatted from fen, status
 * text and a channel tag. The checked row is marked selected and its status text is white; other
 * rows get a color chosen by status.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class HistoryOrderAdapter extends BaseAdapter<OrderModel> {
    private Context context;
    public BaseAdapter.OnItemClickListener<OrderModel> outOnItemClickListener;
    /**
     * The first row is checked until a click or setCheckedIndex changes it. An index beyond the
     * list leaves no row checked.
     */
    public int checkedIndex = 0;

    public HistoryOrderAdapter(Context context, List<OrderModel> dataList, int layoutId) {
        super(dataList, layoutId);
        this.context = context;
        checkedIndex = 0;
        // This listener is registered with the base adapter, so the checked row always moves
        // before the outside listener runs.
        innerOnItemClickListener = new BaseAdapter.OnItemClickListener<OrderModel>() {
            @Override
            public void onItemClick(int position, View view, OrderModel model) {
                checkedIndex = position;
                // The whole list is redrawn because both the old and the new checked rows change
                // look.
                HistoryOrderAdapter.this.notifyDataSetChanged();
                if(outOnItemClickListener!=null){
                    outOnItemClickListener.onItemClick(position,view,model);
                }
            }
        };
        setOnItemClick(innerOnItemClickListener);
    }

    public BaseAdapter.OnItemClickListener<OrderModel> innerOnItemClickListener;

    public void setCheckedIndex(int pos){
        checkedIndex = pos;
        notifyDataSetChanged();
    }

    /**
     * Sets only the forwarded listener; the internal listener stays registered and still moves the
     * checked row first.
     */
    public void setOutOnItemClickListener(OnItemClickListener outOnItemClickListener) {
        this.outOnItemClickListener = outOnItemClickListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<OrderModel> baseHolder, OrderModel model) {
        TextView orderNo = (TextView) baseHolder.getView(R.id.history_order_item_tv_id);
        TextView orderStatusTv = (TextView) baseHolder.getView(R.id.orderStatus);
        TextView orderDate = (TextView) baseHolder.getView(R.id.history_order_item_tv_data);
        TextView orderMoney = (TextView) baseHolder.getView(R.id.history_order_item_tv_money);
        TextView channelTypeTv = (TextView) baseHolder.getView(R.id.channelTv);

        orderNo.setText("订单号:" + model.getOrderNo());
        orderDate.setText(model.getCrtTmStr());
        orderMoney.setText(StringHelp.formatSymbolMoneyFen(model.displayPayAmt()));
        orderStatusTv.setText(ConstHelps.getOrderStatusTx(model));
        if (checkedIndex == position){
            baseHolder.itemView.setSelected(true);
            orderStatusTv.setTextColor(ContextCompat.getColor(orderStatusTv.getContext(),R.color.white));
        } else {
            baseHolder.itemView.setSelected(false);
            // Unchecked rows are deselected and their status text is colored by order state.
            setStatusTvColor(model.getOrderState(),orderStatusTv);
        }
        setChannelTypeTxt(model.getChannelType(),channelTypeTv);
    }

    private void setChannelTypeTxt(String type,TextView channelTypeTv) {
        // A null channel type is treated like an unknown channel, since switching on a null String fails.
        switch (type == null ? "" : type){
            case "00"://微信
                channelTypeTv.setVisibility(View.VISIBLE);
                channelTypeTv.setText("小程序");
                channelTypeTv.setBackgroundColor(context.getResources().getColor(R.color.order_wx_color));
                break;
            case "02"://饿了么
                channelTypeTv.setVisibility(View.VISIBLE);
                channelTypeTv.setText("饿了么");
                channelTypeTv.setBackgroundColor(context.getResources().getColor(R.color.order_ele_color));
                break;
            // Codes "03" and "04" both show the 美团 tag.
            case "03"://美团
            case "04"://美团
                channelTypeTv.setVisibility(View.VISIBLE);
                channelTypeTv.setText("美团");
                channelTypeTv.setBackgroundColor(context.getResources().getColor(R.color.order_mt_color));
                break;
            // Any other code, including a null type mapped to "", hides the tag. Visibility is set
            // in every branch, so recycled rows do not keep an earlier tag.
            default:
                channelTypeTv.setVisibility(View.GONE);
                break;
        }

    }

    private void setStatusTvColor(String orderStatus,TextView tv){
        // A null status, like any code outside the two groups below, leaves the text color as it
        // already was.
        if (orderStatus == null) {
            return;
        }
        switch ( orderStatus ){
            case "01"://  01等待用户付款、扫码成功待收钱
            case "88"://        88  交易中断
            case "02"://  02支付中
            case "03"://03 付款处理中
            case "04"://        04扫码成功待收钱
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.orange));
                break;
            case "00":// 00 支付成功
            case "06":// 06 该交易已关闭
            case "05":// 05 支付失败
            case "99":// 99 账单未导入，导入中
                // Finished states ("00", "06", "05", "99") use colorPrimary, while pending or
                // interrupted ones above use orange.
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.colorPrimary));
                break;
        }

    }
}
