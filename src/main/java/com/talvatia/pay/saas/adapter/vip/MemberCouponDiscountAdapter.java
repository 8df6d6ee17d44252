/*
 * Fills a list of member discount rows, each a MemberBaseListModel whose type picks the row: type
 * 2 carries a CouponDisDetailData drawn with one coupon layout, and type 4 carries a
 * TimesCardDisDetailData drawn with a times-card layout. getView picks or reuses a holder by the
 * view's tag, gives it the position and model, and calls update, which rebuilds all of the row's
 * text and backgrounds from scratch. The shared canSelect flag decides for every row whether the
 * check icon shows and whether the selected state counts. hignColor is the colour passed for
 * highlighted figures. setList swaps the data and redraws, but setCanSelect only takes effect on
 * the next redraw.
 */
package com.talvatia.pay.saas.adapter.vip;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;

import java.util.List;

public class MemberCouponDiscountAdapter extends BaseAdapter {
    /**
     * setList stores the caller's list by reference, so later changes to it show only after
     * notifyDataSetChanged.
     */
    List<MemberBaseListModel> list;
    private Context context;
    private LayoutInflater inflater;

    public MemberCouponDiscountAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once here from R.color.red and shared by both holders as the highlight colour; the
        // hignColor field is declared at the end of the class.
        hignColor = context.getResources().getColor(R.color.red);
    }

    /**
     * Shared by every row. setCanSelect does not call notifyDataSetChanged, so set it before
     * setList or refresh afterwards for the rows to pick up the change.
     */
    boolean canSelect;

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setList(List<MemberBaseListModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setList is called.
        return list != null ? list.size() : 0;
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
        // Each row's type must be 2 or 4, because only those cases create or reuse a holder, and
        // the update below needs one.
        MemberBaseListModel model = list.get(position);
        BaseDisHolder holder = null;
        switch (model.type) {
            case 2:
                // The instanceof check matters because both layouts share one convertView pool
                // (BaseAdapter reports a single view type by default). A recycled view from the
                // other layout is inflated afresh rather than cast to the wrong holder.
                if (convertView != null && convertView.getTag() instanceof MemberDisHolder) {
                    holder = (MemberDisHolder) convertView.getTag();
                } else {
                    convertView = inflater.inflate(R.layout.item_layout_vip_coupon, null);
                    holder = new MemberDisHolder(convertView);
                }
                break;
            case 4:
                if (convertView != null && convertView.getTag() instanceof TimeCardDisHolder) {
                    holder = (TimeCardDisHolder) convertView.getTag();
                } else {
                    convertView = inflater.inflate(R.layout.item_member_discount_coupon_select_layout, null);
                    holder = new TimeCardDisHolder(convertView);
                }
                break;
        }
        // Holders are reused across positions, so index and model are reset on every call before
        // update reads them.
        holder.index = position;
        holder.model = model;
        holder.update();
        return convertView;
    }

    /**
     * The base holder extends RecyclerView.ViewHolder only to keep the item view and is found
     * again through the view tag. Both subclass layouts must provide rlCuspon and checkIv.
     */
    protected abstract class BaseDisHolder extends RecyclerView.ViewHolder {
        View mRootView;
        ImageView checkIv;
        MemberBaseListModel model;

        public BaseDisHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.rlCuspon);
            checkIv = (ImageView) itemView.findViewById(R.id.checkIv);
        }

        protected int index;

        abstract void update();
    }

    //扣减优惠券
    private class MemberDisHolder extends BaseDisHolder {
        TextView titleTv;
        TextView usableTv;
        TextView typeTv;
        TextView amountTv;
        TextView valueTv;
        TextView infoMsgTv;
        ImageView checkIv;
        CouponDisDetailData disDetailData;

        public MemberDisHolder(View view) {
            super(view);
            view.setTag(this);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            usableTv = (TextView) view.findViewById(R.id.usableTv);
            typeTv = (TextView) view.findViewById(R.id.typeTv);
            amountTv = (TextView) view.findViewById(R.id.amountTv);
            valueTv = (TextView) view.findViewById(R.id.valueTv);
            infoMsgTv = (TextView) view.findViewById(R.id.infoMsgTv);
            checkIv = (ImageView) view.findViewById(R.id.checkIv);

        }

        public void update() {
            // The cast relies on getView building this holder only for type 2 rows. Every builder
            // starts empty, so a reused view never keeps text from its previous row.
            disDetailData = (CouponDisDetailData) model.model;

            SpannableStringBuilder infoMsg = new SpannableStringBuilder();
            SpannableStringBuilder title = new SpannableStringBuilder();
            SpannableStringBuilder maxTime = new SpannableStringBuilder();
            SpannableStringBuilder valueStr = new SpannableStringBuilder();
            // The line is hidden first; the end of update decides its final visibility from
            // infoMsg.
            infoMsgTv.setVisibility(View.GONE);
            if (disDetailData != null) {
                boolean check = false;
                // A row counts as checked only when selection is enabled and getHasSelected() is
                // exactly "1". Any other value, including null, leaves it unchecked.
                check = canSelect && "1".equals(disDetailData.getHasSelected());
                title.append(disDetailData.getCouponName());
                // The label before the count depends on canSelect: R.string.ke_yong when
                // selectable, R.string.history_order_goods_num_all otherwise. The total and
                // R.string.zhang follow.
                maxTime.append(I18nUtils.getString(canSelect?R.string.ke_yong:R.string.history_order_goods_num_all));
                maxTime.append(disDetailData.getTotalSum() + "");
                maxTime.append(I18nUtils.getString(R.string.zhang));
                typeTv.setText(ConstHelps.getMemberCouponTypeStr(disDetailData));
                valueStr.append(ConstHelps.getMemberCouponTypeStr(disDetailData));
                // The dash is added only when the type text is non-empty. For type text "T" and
                // multi-use text "M" the tag reads "T-M"; with empty type text it is just "M",
                // with no leading dash.
                if (valueStr.length() > 0) {
                    valueStr.append("-");
                }
                valueStr.append(ConstHelps.getMemberMultiStr(disDetailData.getMultiUse()));
                typeTv.setText(valueStr.toString());
                // The builder is cleared so it can hold the value line. When the row is not
                // checked it stays empty and valueTv shows nothing.
                valueStr.clear();

                if (check) {
                    valueStr.append(I18nUtils.getString(R.string.shi_yong_7));
                    // Each count and amount goes in through StringHelp.hignStr with hignColor,
                    // interleaved with fixed resource strings; money values pass through
                    // formatSymbolMoneyFen first.
                    StringHelp.hignStr(valueStr, (disDetailData.getRequireCouponSum()) + "", hignColor);
                    valueStr.append(I18nUtils.getString(R.string.zhang_dsheng_xiao));
                    StringHelp.hignStr(valueStr, disDetailData.getDisSum() + "", hignColor);
                    valueStr.append(I18nUtils.getString(R.string.zhang_22));
                    valueStr.append(I18nUtils.getString(R.string.ndi_kou));
                    StringHelp.hignStr(valueStr, StringHelp.formatSymbolMoneyFen(disDetailData.getCouponDisAmt()), hignColor);

                    // Only coupon type "01" with a positive getMaxDisAmt() gets the extra
                    // per-coupon cap text; a zero or negative cap adds nothing.
                    if ("01".equals(disDetailData.getCouponType())) {
                        if (disDetailData.getMaxDisAmt() > 0) {
                            valueStr.append(I18nUtils.getString(R.string.dan_zhang_zui_duo_ke_di));
                            StringHelp.hignStr(valueStr, StringHelp.formatSymbolMoneyFen(disDetailData.getMaxDisAmt()), hignColor);
                        }
                    }
                }

                // Selectable rows show the check icon and a checked or plain background.
                // Non-selectable rows remove the icon (GONE) and use the disabled background.
                if (canSelect) {
                    checkIv.setVisibility(View.VISIBLE);
                    checkIv.setImageResource(check ? R.drawable.ic_check_circle_select : R.drawable.ic_check_circle_normal);
                    mRootView.setBackgroundResource(check ? R.drawable.bg_member_coupon_can_use_checked : R.drawable.bg_member_coupon_can_use);
                } else {
                    checkIv.setVisibility(View.GONE);
                    mRootView.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
                    // The limit message appears only for non-selectable rows under a Chinese
                    // locale. Otherwise infoMsg stays empty and infoMsgTv stays hidden.
                    if (I18nUtils.isChineseLocale()){
                        infoMsg.append(disDetailData.getLimitUseMsg());
                    }
                }
            }

            // Colours are set on every bind, outside the null check. A reused view therefore
            // switches between the selectable and disabled palettes even when the row has no
            // coupon data.
            if (canSelect) {
                typeTv.setTextColor(ContextCompat.getColor(context, R.color.coupon_type_color));
                typeTv.setBackgroundResource(R.drawable.bg_coupon_type);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                valueTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_red));
            } else {
                typeTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_black));
                // Clearing the background removes the type chip that the selectable branch sets,
                // so a recycled view does not keep it.
                typeTv.setBackground(null);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_black));
                valueTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_black));
            }
            infoMsgTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_red));

            titleTv.setText(title);
            usableTv.setText(maxTime);
            valueTv.setText(valueStr);

            // TextUtils.isEmpty treats the untouched builder as empty, so only a non-empty limit
            // message makes infoMsgTv visible.
            if (TextUtils.isEmpty(infoMsg)) {
                infoMsgTv.setVisibility(View.GONE);
            } else {
                infoMsgTv.setVisibility(View.VISIBLE);
                infoMsgTv.setText(infoMsg);
            }

        }
    }

    /**
     * In the times-card row, titleTv gets the card name and count, valueTv the usage line, and
     * infoMsgTv the expiry line; checkIv and mRootView come from the base holder.
     */
    private class TimeCardDisHolder extends BaseDisHolder {
        TextView titleTv;
        TextView valueTv;
        TextView infoMsgTv;
        TimesCardDisDetailData timesCardInfo;

        public TimeCardDisHolder(View view) {
            super(view);
            view.setTag(this);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            valueTv = (TextView) view.findViewById(R.id.valueTv);
            infoMsgTv = (TextView) view.findViewById(R.id.infoMsgTv);
        }

        public void update() {

            SpannableStringBuilder title = new SpannableStringBuilder();
            SpannableStringBuilder maxTime = new SpannableStringBuilder();
            SpannableStringBuilder valueStr = new SpannableStringBuilder();
            // The type is checked again here. For any other type the builders stay empty, so
            // titleTv and valueTv are blanked and infoMsgTv is hidden.
            if (model.type == 4) {
                timesCardInfo = (TimesCardDisDetailData) model.model;
                updateTimeCardDis(title, maxTime, valueStr);
            }
            titleTv.setText(title);
            valueTv.setText(maxTime);

            if (TextUtils.isEmpty(valueStr)) {
                infoMsgTv.setVisibility(View.GONE);
            } else {
                infoMsgTv.setVisibility(View.VISIBLE);
                infoMsgTv.setText(valueStr);
            }
        }

        private void updateTimeCardDis(SpannableStringBuilder title, SpannableStringBuilder maxTime, SpannableStringBuilder valueStr) {

            // The same checked rule applies as for coupon rows: canSelect must be on and
            // getHasSelected() must equal "1".
            boolean check = canSelect && "1".equals(timesCardInfo.getHasSelected());

            title.append(timesCardInfo.getCardName());
            // The title opens with a full-width bracket, then adds either R.string.bu_xian (when
            // AppCalcUtils.isCardMaxCount holds) or the total times, highlighted, followed by
            // R.string.ci_5.
            title.append("（");
            if (AppCalcUtils.isCardMaxCount(timesCardInfo)) {
                StringHelp.hignStr(title, I18nUtils.getString(R.string.bu_xian), hignColor);
                title.append(I18nUtils.getString(R.string.ci_5));
            } else {
                StringHelp.hignStr(title, timesCardInfo.getTotalTimes() + "", hignColor);
                title.append(I18nUtils.getString(R.string.ci_5));
            }
            // Checked rows show the selected count from AppCalcUtils and the discounted goods
            // amount. Unchecked rows show getDisTimes() followed by R.string.ci.
            if (check) {
                long selectCount = AppCalcUtils.getTimeCountSelectCount(timesCardInfo);
                AppCalcUtils.getTimeCountMaxCount(timesCardInfo);
                maxTime.append(I18nUtils.getString(R.string.shi_yong_5));
                StringHelp.hignStr(maxTime, selectCount + "", hignColor);
                maxTime.append(I18nUtils.getString(R.string.ndi_kou));
                StringHelp.hignStr(maxTime, StringHelp.formatSymbolMoneyFen(timesCardInfo.getCardDisGoodsAmt()), hignColor);
            } else {
                maxTime.append(I18nUtils.getString(R.string.shi_yong_5));
                StringHelp.hignStr(maxTime, timesCardInfo.getDisTimes() + "", hignColor);
                maxTime.append(I18nUtils.getString(R.string.ci));
            }

            if (canSelect) {
                checkIv.setVisibility(View.VISIBLE);
                mRootView.setBackgroundResource(check ? R.drawable.bg_member_coupon_can_use_checked : R.drawable.bg_member_coupon_can_use);
                checkIv.setImageResource(check ? R.drawable.icon_check_box_zfx_selected : R.drawable.icon_check_box_zfx_normal);
            } else {
                mRootView.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
                // INVISIBLE rather than GONE keeps the icon's space in this layout, unlike the
                // coupon rows.
                checkIv.setVisibility(View.INVISIBLE);
            }

            // The expiry line is built on every type 4 call, so infoMsgTv is hidden only when this
            // builder ends up empty.
            valueStr.append(I18nUtils.getString(R.string.you_xiao_qi_zhi_3));
            StringHelp.hignStr(valueStr, timesCardInfo.getExpTimeStr(), hignColor);
        }

    }

    /**
     * Highlight colour for every hignStr call in both holders, set once in the constructor.
     */
    int hignColor;
}
