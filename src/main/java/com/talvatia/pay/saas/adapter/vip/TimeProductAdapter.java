/*
 * Drives a list of time-card products in which the cashier picks how many uses to apply from each
 * card. Each row shows the product name, its price, the remaining and usable counts, the chosen
 * count and the week limit. The constructor of TimeCardHolder stores the holder in the row view's
 * tag so that recycled views can reuse it. getView binds the holder to the model for its position,
 * and the +/- buttons change that model's currentCount in place before redrawing only that row.
 * The caller reads the chosen counts back through getDataList, since the adapter edits the same
 * model objects it was given.
 */
package com.talvatia.pay.saas.adapter.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.model.vip.OrderTimeCardModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.List;

public class TimeProductAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Assigned by reference in setDataList with no copy, so taps edit the caller's own models. A
     * null list makes getCount return 0.
     */
    List<OrderTimeCardModel> dataList = new ArrayList<>();

    private int refundColor;
    private int payColor;
    /**
     * Shared by every row. update reads its week limit and passes it to
     * AppCalcUtils.isCardMaxCount, so it must be set before any row is drawn.
     */
    TimesCardInfo timesCardInfo;

    public TimeProductAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refundColor = context.getResources().getColor(R.color.red);
        payColor = context.getResources().getColor(R.color.green);
    }

    public void setTimesCardInfo(TimesCardInfo timesCardInfo) {
        this.timesCardInfo = timesCardInfo;
    }

    public void setDataList(List<OrderTimeCardModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<OrderTimeCardModel> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When the list hands back a recycled view, the holder comes from its tag. That holder
        // still points at the model of the row it showed before, so it is rebound to this
        // position's model before update runs.
        OrderTimeCardModel model = dataList.get(position);
        TimeCardHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_time_card_layout, null);
            holder = new TimeCardHolder(convertView);
        } else {
            holder = (TimeCardHolder) convertView.getTag();
        }
        holder.index = position;
        holder.model = model;
        holder.update();
        return convertView;
    }


    /**
     * Extends RecyclerView.ViewHolder only to carry the looked-up views. ListView reuse relies on
     * the tag set below, not on RecyclerView.
     */
    private class TimeCardHolder extends RecyclerView.ViewHolder {

        View countLayout;
        TextView goodsNameTv;
        TextView goodsPriceTv;
        TextView totalCountTv;
        TextView maxCountTv;
        TextView useVerityTv;
        TextView buyCountTv;
        TextView removeCountTv;
        TextView addCountTv;
        int index;
        OrderTimeCardModel model;

        public TimeCardHolder(View v) {
            super(v);
            // Saved as the tag so that getView's reuse branch can fetch this holder without
            // calling findViewById again.
            v.setTag(this);
            countLayout = v.findViewById(R.id.countLayout);
            goodsNameTv = (TextView) v.findViewById(R.id.goodsNameTv);
            goodsPriceTv = (TextView) v.findViewById(R.id.goodsPriceTv);
            totalCountTv = (TextView) v.findViewById(R.id.totalCountTv);
            maxCountTv = (TextView) v.findViewById(R.id.maxCountTv);
            useVerityTv = (TextView) v.findViewById(R.id.useVerityTv);
            buyCountTv = (TextView) v.findViewById(R.id.buyCountTv);
            removeCountTv = (TextView) v.findViewById(R.id.removeCountTv);
            addCountTv = (TextView) v.findViewById(R.id.addCountTv);

            // Both listeners read model at click time, not when they are built, so after a rebind
            // they change the model now on screen. currentCount is clamped to 0..maxCount: with
            // maxCount 3, a fourth tap on add leaves 3, and remove at 0 stays 0.
            addCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    model.currentCount++;
                    if (model.currentCount > model.maxCount) {
                        model.currentCount = model.maxCount;
                    }
                    update();
                }
            });
            removeCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    model.currentCount--;
                    if (model.currentCount < 0) {
                        model.currentCount = 0;
                    }
                    update();
                }
            });
        }

        /**
         * Called from getView and from both buttons after a count change, so a tap redraws only
         * this row and does not notify the whole list.
         */
        public void update() {
            goodsNameTv.setText(model.detailData.getGoodsName());
            // The price shown is the goods price plus the extra price, added before formatting.
            // For example, 1200 + 300 is passed as 1500 to formatSymbolMoneyFen.
            goodsPriceTv.setText(I18nUtils.getString(R.string.shang_pin_shou_jia_b) + StringHelp.formatSymbolMoneyFen(
                    model.detailData.getGoodsPrice() + model.detailData.getGoodsExtraPrice()));
            // When AppCalcUtils.isCardMaxCount holds for the card, a fixed string replaces the
            // remaining total from model.disTimes.
            if (AppCalcUtils.isCardMaxCount(timesCardInfo)) {
                totalCountTv.setText(I18nUtils.getString(R.string.sheng_yu_ci_shu_bwu_xian_ci));
            } else {
                totalCountTv.setText(I18nUtils.getString(R.string.sheng_yu_ci_shu_b) + model.disTimes.getTotalTimes() + I18nUtils.getString(R.string.ci));
            }
            maxCountTv.setText(I18nUtils.getString(R.string.ben_ci_ke_yong_b) + model.maxCount + I18nUtils.getString(R.string.ci));
            buyCountTv.setText(model.currentCount + "");
            useVerityTv.setText(I18nUtils.getString(R.string.shi_yong_xian_zhi_b) + ConstHelps.getWeekLimitInfo(timesCardInfo.getWeekLimit()));
        }
    }
}
