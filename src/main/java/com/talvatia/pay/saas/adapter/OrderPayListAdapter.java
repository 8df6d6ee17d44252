/*
 * Renders an order's payment rows, each with a name, an amount, an optional deposit toggle, a
 * refund button and an expandable list of the row's pay and refund records. setDataList supplies
 * the rows, and getView binds each one through a PayTypeHolder kept as the row view's tag. Taps on
 * the refund button, the deposit toggle and a row whose records are not yet loaded are only
 * forwarded to OnPayActionListener. The adapter itself only flips a row's showList flag and
 * refreshes. The listener has to be set before rows can be tapped, because the click handlers call
 * it without checking for null.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.List;

/**
 * Row views are recycled through the holder tag, and all row state comes from OrderPayModel fields
 * that are read again on every bind.
 */
public class OrderPayListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    List<OrderPayModel> dataList;
    /**
     * Both colours are resolved once in the constructor and reused by every row's record list: red
     * for refund records and green for pay records.
     */
    private int refundColor;
    private int payColor;
    /**
     * Receives every user action except expand and collapse; it is set through
     * setOnPayActionListener.
     */
    private OnPayActionListener onPayActionListener;

    public OrderPayListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refundColor = context.getResources().getColor(R.color.red);
        payColor = context.getResources().getColor(R.color.green);
    }

    /**
     * Stores the caller's list reference and redraws the list at once; getView reads from this
     * same list.
     */
    public void setDataList(List<OrderPayModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<OrderPayModel> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not reached before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from dataList in getView rather than through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PayTypeHolder holder;
        // The model is fetched before the view is prepared, so it can be handed to the holder
        // whether the view is new or recycled.
        OrderPayModel model = dataList.get(position);
        if (convertView == null) {
            // Inflated without a parent; the PayTypeHolder constructor tags the view, which lets
            // the else branch recover the holder from any recycled view.
            convertView = this.inflater.inflate(R.layout.item_order_pay_list_layout, null);
            holder = new PayTypeHolder(convertView);
        } else {
            holder = (PayTypeHolder) convertView.getTag();
        }

        // model and index are reassigned on every bind because the click listeners are created
        // once per view and read model when clicked, so a recycled view acts on the row it
        // currently shows.
        holder.index = position;
        holder.model = model;
        holder.update();

        return convertView;
    }

    /**
     * A non-static inner class, so its listeners can reach onPayActionListener, the colours and
     * notifyDataSetChanged; RecyclerView.ViewHolder only serves as a holder for the item view
     * here.
     */
    private class PayTypeHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView priceTv;
        TextView refundBtn;
        public ImageView showIv;
        public TextView depositDisAmtCb;
        public TextView infoTv;
        public TextView infoPrice;
        public View lineView;
        OrderPayModel model;
        int index;

        public PayTypeHolder(View view) {
            super(view);
            view.setTag(this);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
            refundBtn = (TextView) view.findViewById(R.id.refundBtn);
            showIv = (ImageView) view.findViewById(R.id.showIv);
            depositDisAmtCb = (TextView) view.findViewById(R.id.depositDisAmtCb);
            infoTv = (TextView) view.findViewById(R.id.infoTv);
            infoPrice = (TextView) view.findViewById(R.id.infoPrice);
            lineView = view.findViewById(R.id.lineView);

            refundBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A refund is forwarded only when the row still has a positive real paid
                    // amount and the tap is not a quick repeat as judged by
                    // DoubleUtils.isFastDoubleClick.
                    if (!DoubleUtils.isFastDoubleClick() && model.getRealPayAmt() > 0) {
                        onPayActionListener.onRefundAmt(model);
                    }
                }
            });

            depositDisAmtCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle passes the inverted state to the listener without changing the
                    // model, so the checkbox look changes only after the listener updates the
                    // model and the list is redrawn.
                    boolean disPayAmt = !model.isDepositDisPayAmt();
                    onPayActionListener.changeDepositState(model, disPayAmt);
                }
            });

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Rows without records ignore taps, which matches the arrow being hidden for
                    // them in update.
                    if (!model.hasRecord()) {
                        return;
                    }


                    // The first tap on a row with records but no loaded list only asks the
                    // listener to load them; showList stays unchanged, so a later tap expands the
                    // row.
                    if (!model.hasList()) {
                        onPayActionListener.queryPayList(model);
                        return;
                    }

                    model.showList = !model.showList;

                    // A full redraw re-runs update for every visible row, which rotates the arrow
                    // and shows or hides the record block.
                    OrderPayListAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Binds the holder's current model; the checkbox, the price and the record block are all
         * set on every pass, so values left over from a recycled row are overwritten.
         */
        public void update() {

            nameTv.setText(model.getPayName());

            // The deposit toggle appears only for deposit rows that still have a positive real
            // paid amount. INVISIBLE rather than GONE keeps its space, so the row layout does not
            // shift between rows.
            if (model.isDeposit() && model.getRealPayAmt() > 0) {
                depositDisAmtCb.setVisibility(View.VISIBLE);

                if (model.isDepositDisPayAmt()) {
                    depositDisAmtCb.setTextColor(priceTv.getResources().getColor(R.color.orange_hign));
                    depositDisAmtCb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_small_selected, 0, 0, 0);
                } else {
                    depositDisAmtCb.setTextColor(priceTv.getResources().getColor(R.color.gray_60));
                    depositDisAmtCb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_small_normal, 0, 0, 0);
                }

                depositDisAmtCb.setEnabled(true);
            } else {
                depositDisAmtCb.setVisibility(View.INVISIBLE);
                depositDisAmtCb.setEnabled(false);
            }

            // The expand arrow is shown only when the model reports records.
            showIv.setVisibility(model.hasRecord() ? View.VISIBLE : View.GONE);

            // A positive real paid amount shows that amount in red, with a refund button unless
            // LMAppConfig.isDeskProject() is true. Otherwise the row shows the refunded amount
            // after the R.string.yi_tui_kuan_b_1 text, in gray and without the button.
            if (model.getRealPayAmt() > 0) {
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getRealPayAmt()));
                priceTv.setTextColor(priceTv.getResources().getColor(R.color.casiher_amt_red));
                refundBtn.setVisibility(LMAppConfig.isDeskProject() ? View.GONE : View.VISIBLE);
            } else {
                priceTv.setText(I18nUtils.getString(R.string.yi_tui_kuan_b_1) + StringHelp.formatSymbolMoneyFen(model.getRefundAmt()));
                priceTv.setTextColor(priceTv.getResources().getColor(R.color.gray_60));
                refundBtn.setVisibility(View.GONE);
            }
            //显示下方数据
            if (model.showList && model.hasList()) {
                // An arrow turned 180 degrees marks an expanded row, and 0 degrees a collapsed
                // one.
                showIv.setRotation(180);
                infoTv.setVisibility(View.VISIBLE);

                // builder holds each record's label and time, and builder1 holds its amount. A
                // newline goes into both before every record after the first, so line n of infoTv
                // and line n of infoPrice describe the same record. For example, a payment
                // followed by a refund gives two lines in each, the first in payColor and the
                // second in refundColor.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                SpannableStringBuilder builder1 = new SpannableStringBuilder();
                for (OrderPayModel data : model.recordList) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                        builder1.append("\n");
                    }
                    // A record counts as a refund if it is flagged as one or its payAmt is
                    // negative. It then takes the R.string.tui_kuan_9 label, its refund time and
                    // refundColor; other records take R.string.zhi_fu, their pay time and
                    // payColor.
                    if (data.isRefundRecord() || data.getPayAmt() < 0) {
                        StringHelp.hignStr(builder, I18nUtils.getString(R.string.tui_kuan_9), refundColor);
                        builder.append(data.getRefundTm());
                        StringHelp.hignStr(builder1, StringHelp.formatSymbolMoneyFen(data.getPayAmt()), refundColor);
                    } else {
                        StringHelp.hignStr(builder, I18nUtils.getString(R.string.zhi_fu), payColor);
                        builder.append(data.getPayTm());
                        StringHelp.hignStr(builder1, StringHelp.formatSymbolMoneyFen(data.getPayAmt()), payColor);
                    }

                    // The texts are reassigned on every pass, so after the loop the views hold all
                    // the records.
                    infoTv.setText(builder);
                    infoPrice.setText(builder1);
                }

            } else {
                showIv.setRotation(0);
                infoTv.setVisibility(View.GONE);
            }
            // The amounts column and the divider follow infoTv's visibility, so the three always
            // show or hide together.
            infoPrice.setVisibility(infoTv.getVisibility());
            lineView.setVisibility(infoTv.getVisibility());
        }
    }

    public void setOnPayActionListener(OnPayActionListener onPayActionListener) {
        this.onPayActionListener = onPayActionListener;
    }

    /**
     * The adapter's callbacks: loading a row's records, a request to flip the deposit flag, and a
     * refund request for a row.
     */
    public interface OnPayActionListener {
        void queryPayList(OrderPayModel model);

        void changeDepositState(OrderPayModel model, boolean disPayAmt);

        void onRefundAmt(OrderPayModel model);
    }

}
