/*
 * Lists the payment records linked to one order in a ListView, marking the record whose merchant
 * order number equals paySSn and offering a refund button on every other record. setDataList
 * supplies the records together with that number. getView inflates a new row and holder on each
 * call, and update binds the record at the holder's index. Pressing refund asks for confirmation
 * in a CommomDialog and, on confirm, passes the record's merchant order number to the
 * RefundErrorOrderListener.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.ErrorRelateOrderModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常订单关联的支付流水列表
 */
public class ErrorOrderPayAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;

    List<ErrorRelateOrderModel> dataList = new ArrayList<>();
    /**
     * Merchant order number of the record treated as the order's own payment; rows matching it get
     * no refund button.
     */
    private String paySSn = "";
    private int selectPosition = 0;
    private RefundErrorOrderListener listener;

    public ErrorOrderPayAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<ErrorRelateOrderModel> data, String paySSn) {
        dataList = data;
        this.paySSn = paySSn;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setListener(RefundErrorOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call builds a fresh row and holder, and the click
        // handler set up in the constructor sees the model that update assigns below.
        View v = layoutInflater.inflate(R.layout.item_error_order_pay, null);
        MyViewHolder holder = new MyViewHolder(v);
        holder.index = position;
        holder.update();
        return v;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public int index;
        public TextView saasOrderNoTv;
        public TextView orderAmtTv;
        public TextView orderPayTypeTv;
        public TextView refunBtn;
        ErrorRelateOrderModel model;

        public MyViewHolder(View itemView) {
            super(itemView);
            saasOrderNoTv = itemView.findViewById(R.id.saasOrderNoTv);
            orderAmtTv = itemView.findViewById(R.id.orderAmtTv);
            orderPayTypeTv = itemView.findViewById(R.id.orderPayTypeTv);
            refunBtn = itemView.findViewById(R.id.refundOrderBtn);
            refunBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The prompt places the row's merchant order number between two localized text
                    // pieces.
                    CommomDialog dialog = new CommomDialog(context, I18nUtils.getString(R.string.dian_ji_que_ren_hui_jiang_zhi_fu_liu_shui_hao_wei) + model.getMchntOrderNo() + I18nUtils.getString(R.string.de_fu_kuan_yuan_lu_tui_hui_gu_ke));
                    dialog.setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm)).setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // A refund is requested only when the user confirms and a listener is
                            // set; the dialog is dismissed in every case.
                            if (confirm && listener != null) {
                                listener.refundErrorOrder(model.getMchntOrderNo());
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }

        void update() {
            // An empty list leaves the row unbound and model stays null.
            if(dataList.isEmpty()){
                return;
            }
            model = dataList.get(index);
            // The matching record gets one label and color and its refund button is made
            // INVISIBLE, which keeps its space in the layout; any other record gets a different
            // label, the red color and a visible button.
            if (model.getMchntOrderNo().equals(paySSn)) {
                saasOrderNoTv.setTextColor(FyRes.INSTANCE.getColor(R.color.color_c12));
                saasOrderNoTv.setText(I18nUtils.getString(R.string.zhi_fu_liu_shui_hao_b) + model.getMchntOrderNo());
                refunBtn.setVisibility(View.INVISIBLE);
            } else {
                saasOrderNoTv.setText(I18nUtils.getString(R.string.zhong_fu_zhi_fu_liu_shui_hao_b) + model.getMchntOrderNo());
                saasOrderNoTv.setTextColor(FyRes.INSTANCE.getColor(R.color.shift_change_red));
                refunBtn.setVisibility(View.VISIBLE);
            }
            // The trade amount goes through the fen money formatter, and the pay type code is
            // turned into display text by DBConstHelps.
            orderAmtTv.setText(I18nUtils.getString(R.string.fu_kuan) + StringHelp.formatSymbolMoneyFen(model.getTradeAmt()));
            orderPayTypeTv.setText(DBConstHelps.getDetaultPayTypeStr(model.getRealPayType()));
        }

    }


    /**
     * Receives the merchant order number of the record the user confirmed for refund.
     */
    public interface RefundErrorOrderListener {
        void refundErrorOrder(String mchntOrderNo);
    }


}
