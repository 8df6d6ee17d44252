/*
 * Feeds a ListView-style widget with coupon rows, each inflated from one layout and bound by a
 * view holder kept in the row's tag. getView reuses a recycled row when given one, points its
 * holder at the current CouponModel and calls update. update picks the texts from the coupon's
 * favbType code: 00, 01, 02, 03 and 04 each have their own wording for type, amount and condition,
 * and any other code gets an empty amount and a dash. Each row also gets a count label and an info
 * icon that opens a coupon detail dialog for that row's coupon. setList replaces the data and
 * refreshes the list.
 */
package com.talvatia.pay.saas.adapter.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 礼包列表
 */
public class CouponAdapter extends BaseAdapter {
    /**
     * Used both to get the inflater and, at click time, as the owner of the detail dialog.
     */
    private Context mContext;
    private LayoutInflater inflater;

    private List<CouponModel> mList;

    /**
     * Holder that stores itself in the row view's tag, so getView can find it again when the row
     * is reused. update is the hook that the subclass fills in.
     */
    private class BaseHolderView extends RecyclerView.ViewHolder {

        public TextView verifyBtn;
        public TextView cusponNameTv;
        public TextView amountTv;
        public TextView cusponTxtTv;
        public TextView cusponDateTv;
        public TextView cusponCount;
        public View rlItem;
        public CheckBox checkBox;
        public ImageView noUseIv;
        /**
         * Set by getView before each update call. The click listener reads this field when tapped,
         * so it sees the coupon currently bound to the row.
         */
        protected CouponModel model;
        protected int index = 0;

        public BaseHolderView(View view) {
            super(view);
            view.setTag(this);
        }

        public void update() {

        }


    }

    private class GiftPackHolderView extends BaseHolderView {
        TextView couponTypeTv;
        TextView countTv;
        ImageView couponIllstrateTv;
        TextView maxDiscountTv;

        public GiftPackHolderView(View view) {
            super(view);
            cusponNameTv = view.findViewById(R.id.cusponName);
            amountTv = view.findViewById(R.id.amountTv);
            cusponTxtTv = view.findViewById(R.id.cusponTxt);
            couponTypeTv = view.findViewById(R.id.couponTypeTv);
            countTv = view.findViewById(R.id.countTv);
            couponIllstrateTv = view.findViewById(R.id.couponIllstrateTv);
            maxDiscountTv = view.findViewById(R.id.maxDiscountTv);
        }

        @Override
        public void update() {
            super.update();
            itemView.setVisibility(View.VISIBLE);
            // The name is written first for every type. This also clears the extra line that a
            // type 04 coupon adds when the row is reused.
            cusponNameTv.setText(model.getCouponName());
            maxDiscountTv.setText("");
            if ("00".equals(model.getFavbType())) {
                couponTypeTv.setText(I18nUtils.getString(R.string.man_jian_quan));
                amountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));
                if (model.getCreatePer() > 0) {
                    cusponTxtTv.setText(I18nUtils.getString(R.string.man) + StringHelp.formatMoneyFen(model.getCreatePer(),false) +
                            I18nUtils.getString(R.string.ke_yong));
                } else {
                    cusponTxtTv.setText(I18nUtils.getString(R.string.wu_men_jian));
                }
            } else if ("01".equals(model.getFavbType())) {
                couponTypeTv.setText(I18nUtils.getString(R.string.zhe_kou_quan));
                // The discount is divided by 10 before formatting, so a discount of 85 shows as
                // 8.5 between the da_1 and zhe_5 strings.
                amountTv.setText(I18nUtils.getString(R.string.da_1) + StringHelp.formatDoubleCount(Double.valueOf(model.getDiscount()) / 10) + I18nUtils.getString(R.string.zhe_5));
                // A positive couponFee here is a cap shown in maxDiscountTv. A cap of zero or less
                // shows wu_men_jian as the condition instead.
                if (model.getCouponFee() > 0) {
                    String couponFeeStr = I18nUtils.getString(R.string.zui_duo_you_hui) + StringHelp.formatMoneyFen(model.getCouponFee(),false) +
                            I18nUtils.getString(R.string.yuan);
                    // maxDiscountTv is set only for type 01; update clears it first, so a reused
                    // row does not show an old cap under a coupon of another type.
                    maxDiscountTv.setText(couponFeeStr);

                    String cusponTxtTxStr = I18nUtils.getString(R.string.ren_yi_xiao_fei_ke_yong);
                    // The threshold text stays ren_yi_xiao_fei_ke_yong when createPer is zero or
                    // less.
                    if (model.getCreatePer() > 0) {
                        cusponTxtTxStr = I18nUtils.getString(R.string.man) + StringHelp.formatSymbolMoneyFen(model.getCreatePer()) +
                                I18nUtils.getString(R.string.ke_yong);
                    }
                    cusponTxtTv.setText(cusponTxtTxStr);
                } else {
                    cusponTxtTv.setText(I18nUtils.getString(R.string.wu_men_jian));
                }
            } else if ("03".equals(model.getFavbType())) {
                couponTypeTv.setText(I18nUtils.getString(R.string.jie_ti_quan));
                amountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));

                String cusponTxtTxStr;
                List<CouponModel.StairInfo> stairInfoList = model.getStairInfoList();
                // getStairInfoList is dereferenced directly, so a type 03 coupon needs a non-null
                // list. An empty list shows ren_yi_xiao_fei_ke_yong.
                if (!stairInfoList.isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < stairInfoList.size(); i++) {
                        CouponModel.StairInfo stairInfo = stairInfoList.get(i);
                        String text = I18nUtils.getString(R.string.man)
                                + StringHelp.formatSymbolMoneyFen(stairInfo.stairCreatePer)
                                + I18nUtils.getString(R.string.jian)
                                + StringHelp.formatSymbolMoneyFen(stairInfo.stairCouponFee);
                        // Commas go between tiers only, so two tiers give "tier1,tier2" with no
                        // trailing comma.
                        if (i != stairInfoList.size() - 1) {
                            text += ",";
                        }
                        stringBuffer.append(text);
                    }
                    cusponTxtTxStr = stringBuffer.toString();
                } else {
                    cusponTxtTxStr = I18nUtils.getString(R.string.ren_yi_xiao_fei_ke_yong);
                }

                cusponTxtTv.setText(cusponTxtTxStr);
            } else if ("02".equals(model.getFavbType())) {
                couponTypeTv.setText(I18nUtils.getString(R.string.dan_pin_quan));
                amountTv.setText("");
                String cusponTxtTxStr = I18nUtils.getString(R.string.wu_men_jian);
                if (model.getCreatePer() > 0) {
                    cusponTxtTxStr = I18nUtils.getString(R.string.man) + StringHelp.formatSymbolMoneyFen(model.getCreatePer()) +
                            I18nUtils.getString(R.string.ke_yong);
                }
                cusponTxtTv.setText(cusponTxtTxStr);
            } else if ("04".equals(model.getFavbType())) {
                couponTypeTv.setText(I18nUtils.getString(R.string.di_njian_zhe_kou_quan));
                amountTv.setText("");
                String desc = "";

                // Prefix built from the threshold type and the start number, shared by all three
                // sub-types below.
                String type = ConstHelps.getConpouThresholdStr(model.getThresholdType()) + I18nUtils.getString(R.string.order_print_print_time_start_text) +
                        model.getDisStartNum() + I18nUtils.getString(R.string.shift_change_sales_goods_unit);
                // A subFavbType other than 01, 02 or 03 leaves desc empty, so the name is followed
                // by an empty second line.
                switch (model.getSubFavbType()) {
                    case "01":
                        desc = type + I18nUtils.getString(R.string.dan_pin) + StringHelp.formatDiscountStr(model.getDiscount());
                        break;
                    case "02":
                        desc = type + StringHelp.formatDiscountStr(model.getDiscount());
                        break;
                    case "03":
                        desc = type + I18nUtils.getString(R.string.yi_kou_jia_b) + StringHelp.formatSimpleSymbolFen(model.getFixedPrice());
                        break;
                }

                cusponNameTv.setText(model.getCouponName() + "\n" + desc);

                String cusponTxtTxStr = I18nUtils.getString(R.string.wu_men_jian);
                if (model.getCreatePer() > 0) {
                    cusponTxtTxStr = I18nUtils.getString(R.string.man) + StringHelp.formatSymbolMoneyFen(model.getCreatePer()) +
                            I18nUtils.getString(R.string.ke_yong);
                }
                cusponTxtTv.setText(cusponTxtTxStr);
            } else {
                amountTv.setText("");
                cusponTxtTv.setText("--");
            }

            // The count is shown as it is, followed by the zhang string, with no number
            // formatting.
            countTv.setText(model.getCouponNum() + I18nUtils.getString(R.string.zhang));

            // A new listener replaces the previous one on each update.
            // ClickUtils.isFastDoubleClick drops rapid repeat taps, so a quick double tap opens
            // the dialog once.
            couponIllstrateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    DialogUtils.showVipCouponIllstrateDialog(AppUtils.unwrap(mContext), model);
                }
            });
        }
    }


    /**
     * The context is kept for the LayoutInflater and for the detail dialog opened from a row.
     */
    public CouponAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given list itself and redraws. Passing null empties the widget, because getCount
     * treats null as zero.
     */
    public void setList(List<CouponModel> pageDatas) {
        this.mList = pageDatas;

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public CouponModel getItem(int position) {
        // Assumes a non-null list and a position below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponModel item = mList.get(position);

        BaseHolderView viewHolder;
        // A fresh row gets a GiftPackHolderView, which tags itself on the view. A recycled row's
        // tag is cast back, which holds because every row here is inflated from the same layout
        // with the same holder type.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gift_pack_coupon, null);
            viewHolder = new GiftPackHolderView(convertView);

        } else {
            viewHolder = (GiftPackHolderView) convertView.getTag();
        }

        // model and index must be set before update runs, since update reads model.
        viewHolder.model = item;
        viewHolder.index = position;

        viewHolder.update();
        return convertView;
    }
}
