/*
 * Holds one row of the recharge order list and turns its codes into localized display text.
 * orderType "00" marks a recharge and "04" a gift, and payState "00" marks a successful payment.
 * The pay-type, pay-state, promoter and customer getters map these codes and empty fields to
 * strings from I18nUtils, DBConstHelps and StringHelp. Amounts, balance and points are plain long
 * values returned unchanged.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 充值订单列表的model
 */

public class RechargeModel extends BaseModel {
    private String phone;// 会员手机号
    private String orderType;//00充值 04赠送
    private String mchntOrderNo;
    private String fyTraceNo;
    private String payType;//支付类型
    private long orderAmt;
    private long chargeAmt;//本金
    private long freeAmt;//赠送
    private long freeFoint;//赠送积分
    private long balance;
    private String payTimeStr;
    private String promoterName;

    private String userName;
    private String payState;//00成功
    private String offlineCardNo;//线下交易卡号

    public String getOfflineCardNo() {
        return offlineCardNo;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getFyTraceNo() {
        return fyTraceNo;
    }

    public void setFyTraceNo(String fyTraceNo) {
        this.fyTraceNo = fyTraceNo;
    }

    public String getPromoterName() {
        return promoterName;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    /**
     * A null or empty promoter shows as "--" in the list.
     */
    public String getPromoterNameTxt() {
        if (TextUtils.isEmpty(promoterName)) {
            return "--";
        }
        return promoterName;
    }

    public long getChargeAmt() {
        return chargeAmt;
    }

    public void setChargeAmt(long chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public long getFreeAmt() {
        return freeAmt;
    }

    public void setFreeAmt(long freeAmt) {
        this.freeAmt = freeAmt;
    }

    public long getFreeFoint() {
        return freeFoint;
    }

    public void setFreeFoint(long freeFoint) {
        this.freeFoint = freeFoint;
    }

    public String getPayTypeStr() {
        // A gift order shows the fixed gift label whatever its payType; other orders are mapped by
        // DBConstHelps.
        if (isGiveType()) {
            return I18nUtils.getString(R.string.chong_zhi_zeng_song);
        }
        return DBConstHelps.getPayTypeStr(payType);
    }

    public String getPhoneOrVipNo() {
        // The phone takes priority over the offline card number, and each is passed through
        // StringHelp.keepPhoneScreat before being appended to its label. With neither set, only
        // the member-phone label is returned.
        if (!TextUtils.isEmpty(phone)) {
            return I18nUtils.getString(R.string.fy_customer_phone) + StringHelp.keepPhoneScreat(phone, true);
        }
        if (!TextUtils.isEmpty(offlineCardNo)) {
            return I18nUtils.getString(R.string.shi_ti_ka_hao_b_1) + StringHelp.keepPhoneScreat(offlineCardNo, true);
        }
        return I18nUtils.getString(R.string.hui_yuan_shou_ji_hao_b_ff);
    }

    public String getShopDate() {
        String date = payTimeStr;
        if (!TextUtils.isEmpty(date)) {
            // On any formatting exception the raw payTimeStr is returned; a null or empty time is
            // returned as is.
            try {
                date = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(payTimeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    // 充值00 赠送04
    public boolean isRechargeType() {
        // Only these two codes are checked, so any other orderType, including null, is neither a
        // recharge nor a gift.
        return "00".equals(orderType);
    }

    public boolean isGiveType() {
        return "04".equals(orderType);
    }

    /**
     * 返回商户上送订单号
     *
     * @return
     */
    public String getMchntOrderNo() {
        return mchntOrderNo;
    }

    public void setMchntOrderNo(String mchntOrderNo) {
        this.mchntOrderNo = mchntOrderNo;
    }

    public boolean isPaySuccess() {
        return "00".equals(payState);
    }

    public String getPayStateTxt() {
        // Any state other than "00", including null, shows the failure text.
        if ("00".equals(payState)) {
            return I18nUtils.getString(R.string.zhi_fu_cheng_gong);
        }
        return I18nUtils.getString(R.string.history_order_status_error);
    }
}
