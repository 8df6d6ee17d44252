/*
 * Builds display text for one consumption record from raw codes and amounts. There are no setters
 * or constructor arguments, so field values come from outside this class. Amounts are longs passed
 * unchanged to StringHelp.formatSymbolMoneyFen. The shown deduction is the sum of both deduction
 * amounts, and the original bill adds both back onto orderAmt. Status and type labels are
 * localized through I18nUtils, and any code that matches no explicit case falls back to a default
 * label.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class UserConsumeModel {

    /**订单总额*/
    private long orderAmt = 0;
    /**
     * Added to decutTypeExtraAmt for the shown deduction and, with it, onto orderAmt to rebuild
     * the original bill.
     */
    private long decutAmt = 0;
    private long decutTypeExtraAmt = 0;

    private String merchantCode;
    private String openId;
    private String groupName;
    private String couponId;
    private long memberPricePoints = 0;

    private String shopName;
    private String payTimeStr;
    /**payType 支付类型 10闪付 07微信WX 09支付宝',*/
    private String payType;
    /**payState 支付状态 00支付成功  01支付失败,'*/
    private String payState;

    /**特约终端号*/
    private String fyTermId;
    /**
     * isAdjOrder 是否是调帐 1:调帐 	0:消费
     * payType 支付类型 02会员卡支付 00异常订单 01拒绝调帐
     */
    private String isAdjOrder;

    /**
     * 折扣类型(00 手动抹零 01整单优惠 02手动改价 03单品优惠)
     */
    private String decutType;

    /**
     * 多种优惠类型下的第二种优惠类型
     */
    private String decutTypeExtra;


    public String getMerchantCode() {
        return merchantCode;
    }

    public String getOpenId() {
        return openId;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public long getDecutAmt() {
        return decutAmt;
    }

    /**
     * A null or empty name is shown as "--", the same fallback getGroupName uses.
     */
    public String getShopName() {
        if(TextUtils.isEmpty(shopName)){
            return "--";
        }
        return shopName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayState() {
        return payState;
    }

    public String getFyTermId() {
        return fyTermId;
    }

    public String getIsAdjOrder() {
        return isAdjOrder;
    }

    public String getDecutType() {
        return decutType;
    }

    public String getCouponId(){
        return couponId;
    }

    public String getDecutTypeExtra() {
        return decutTypeExtra;
    }

    public long getDecutTypeExtraAmt() {
        return decutTypeExtraAmt;
    }

    /**
     * 优惠方式对应的名字
     * @return
     */
    public String getGroupName() {
        if(TextUtils.isEmpty(groupName)){
            return "--";
        }
        return groupName;
    }

    /** 会员会员抵扣积分*/
    public long getMemberPricePoints() {
        return memberPricePoints;
    }

    /**
     * A payType of "01" takes precedence over isAdjOrder. Otherwise only isAdjOrder "0" gives
     * xiao_fei_1, and every other value, including null, gives diao_zhang.
     */
    public String getconsumTypeTxt() {
        if ("01".equals(payType)) {
            return I18nUtils.getString(R.string.zhang_hu_xiao_fei);
        }
        if ("0".equals(isAdjOrder)) {
            return I18nUtils.getString(R.string.xiao_fei_1);
        } else {
            return I18nUtils.getString(R.string.diao_zhang);
        }
    }

    /**
     * Example: decutAmt 300 and decutTypeExtraAmt 200 pass 500 to the formatter.
     */
    public String getDecutAmtTxt(){
      return   StringHelp.formatSymbolMoneyFen(decutAmt + decutTypeExtraAmt);
    }

    public String getOrderAmtTxt(){
        return   StringHelp.formatSymbolMoneyFen(orderAmt);
    }


    /**
     * Only "01" maps to the error text; "00", null or any unknown code shows as paid.
     */
    public String getPayStateTxt() {
        //支付状态 00支付成功  01支付失败
        if ("01".equals(payState))
            return I18nUtils.getString(R.string.history_order_status_error);
        else
            return I18nUtils.getString(R.string.yi_zhi_fu);

    }

    /**
     * Rebuilds the total before deductions: an orderAmt of 1000 with deductions of 300 and 200
     * formats 1500.
     */
    public String geOldBillAmtTxt() {
        return    StringHelp.formatSymbolMoneyFen(orderAmt + decutAmt + decutTypeExtraAmt);
    }
}
