/*
 * Renders member coupon cards whose behaviour depends on flags set by the caller. With
 * isCanHandle, a use button appears for coupons valid on the current date. Otherwise, with
 * isPayOrder, the whole card becomes selectable and its check mark reflects selectCouponSet. The
 * coupon type code picks the label and value text, and isCanUse picks a red or black style. Taps
 * are reported to a HandleCouponListener by adapter position. Only setSelectCouponSet refreshes
 * the list, so the other setters take effect on the next bind.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Set;

public class MemberCouponAdapter extends BaseAdapter<MemberCouponInfo> {
    /**
     * Applies to every card at once, not per coupon.
     */
    private boolean isCanUse;

    private boolean isCanHandle = false;
    private HandleCouponListener listener;
    private boolean isPayOrder = false;
    /**
     * Null until set, in which case no card shows as selected. Membership uses the contains check
     * of whatever Set the caller supplies.
     */
    private Set<MemberCouponInfo> selectCouponSet = null;

    public MemberCouponAdapter(List<MemberCouponInfo> models, int layoutID) {
        super(models, layoutID);
    }

    public void setCanHandle(boolean canHandle){
        isCanHandle = canHandle;
    }
    public void setPayOrder(boolean payOrder) {
        isPayOrder = payOrder;
    }

    public void setSelectCouponSet(Set<MemberCouponInfo> selectCouponSet) {
        this.selectCouponSet = selectCouponSet;
        notifyDataSetChanged();
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    @Override
    protected void bindItemView(final int position, BaseHolder<MemberCouponInfo> holder, MemberCouponInfo model) {
        View root = holder.getView(R.id.itemRootView);
        TextView typeTv = (TextView) holder.getView(R.id.typeTv);
        TextView discountTv = (TextView) holder.getView(R.id.discountTv);
        TextView limitTv = (TextView) holder.getView(R.id.limitTv);
        View lineView = holder.getView(R.id.lineView);
        TextView nameTv = (TextView) holder.getView(R.id.nameTv);
        TextView dateTv = (TextView) holder.getView(R.id.dateTv);
        TextView handleBtn = (TextView) holder.getView(R.id.handleBtn);
        ImageView selectIv = (ImageView) holder.getView(R.id.selectIv);

        //设置券名
        nameTv.setText(model.getCouponName());
        //设置使用限制
        limitTv.setVisibility(View.VISIBLE);
        limitTv.setText(model.limitContent());

        // 设置 “使用”按钮
        if(isCanHandle){
            if(model.isCurDateInUseLimit()){
                // 只有在允许使用的情况下展示 “使用”按钮
                handleBtn.setVisibility(View.VISIBLE);
                handleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are dropped, so one press does not fire the listener
                        // twice.
                        if (ClickUtils.isFastDoubleClick()){
                            return;
                        }
                        if(listener != null){
                            // position is the one captured when this row was bound.
                            listener.handle(position);
                        }
                    }
                });
            }else {
                handleBtn.setVisibility(View.GONE);
            }
        }else if(isPayOrder){
            selectIv.setVisibility(View.VISIBLE);
            selectIv.setSelected(selectCouponSet != null ? selectCouponSet.contains(model) : false);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.selectCoupon(position);
                    }
                }
            });
            handleBtn.setVisibility(View.GONE);
        }else {
            handleBtn.setVisibility(View.GONE);
        }

        // The type code decides both the label and the value text. Exchange and unrecognised types
        // have no amount to show, so they hide the limit line and show "--".
        switch (model.favbType){
            // 满减券
            case "00":
                typeTv.setText(I18nUtils.getString(R.string.man_jian_quan));
                discountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));
                break;
            // 折扣券
            case "01":
                typeTv.setText(I18nUtils.getString(R.string.zhe_kou_quan));
                // The stored discount is ten times the shown figure: a value of 85 is shown as 8.5
                // followed by the discount suffix string.
                discountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getDiscount())/10.0) + I18nUtils.getString(R.string.zhe_5));
                break;
            // 兑换券
            case "02":
                typeTv.setText(I18nUtils.getString(R.string.dui_huan_quan));
                limitTv.setVisibility(View.GONE);
                discountTv.setText("--");
                break;
            // 优惠券
            default:
                typeTv.setText(I18nUtils.getString(R.string.you_hui_quan));
                limitTv.setVisibility(View.GONE);
                discountTv.setText("--");
                break;
        }

        //设置有效时间
        dateTv.setText(model.showUseUntilTime());

        //根据是否可用设置样式
        if(isCanUse){
            root.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
            lineView.setBackgroundResource(R.mipmap.iv_member_coupon_can_use);
            typeTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_red));
            discountTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_red));
            limitTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_red));
            nameTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_red));
            dateTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_red));
        }else {
            root.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
            lineView.setBackgroundResource(R.mipmap.iv_member_coupon_not_can_use);
            typeTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_black));
            discountTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_black));
            limitTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_black));
            nameTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_black));
            dateTv.setTextColor(ContextCompat.getColor(root.getContext(), R.color.member_coupon_text_black));
        }
    }

    public void setListener(HandleCouponListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the adapter position: handle for the use button, and selectCoupon for a
     * card tap in pay-order mode.
     */
    public interface HandleCouponListener{
        void handle(int position);
        void selectCoupon(int position);
    }
}
