/*
 * Carries the data of one third-party payment or refund request, filled by callers and by
 * ThirdOrderPayManager before a handler uses it.
 */
package com.talvatia.pay.saas.thirdPay;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.BaseModel;

public class ThirdPayParams extends BaseModel {
    public ThirdPayParams(){}
    /**
     * orderModel must not be null; orderNo, cashierId and tmTalvatiaId are copied from it.
     */
    public ThirdPayParams(ThirdPayEnum payEnum, long payAmt, OrderModel orderModel) {
        this.payEnum = payEnum;
        this.payAmt = payAmt;
        this.orderNo = orderModel.getOrderNoStr();
        this.cashierId = orderModel.getCashierId();
        this.tmTalvatiaId = orderModel.getTmTalvatiaId();
    }

    /**
     * String fields default to empty strings, so unset values are "" rather than null;
     * thirdPayType and payMethod have no default and start null.
     */
    public String orderNo = "";
    public long payAmt;
    public ThirdPayEnum payEnum;
    public String payType = "";
    //第三方支付的方式
    public String thirdPayType;

    public String refundReason = "";
    public String cashierId = "";
    public String tmTalvatiaId = "";


    public String transactionId = "";
    public String merchantId = "";
    public ThirdPayMethod payMethod;
    public String specialOrderType = "";
    public String payChannelType = "";

    //成功的支付类型
    public String successPayType = "";

    /**
     * Starts at 0; goPay overwrites it, and payMethod, from the handler's POS setting when that
     * setting exists.
     */
    public int envType = 0;

    //额外的业务数据
    public String busiJson = "";

    /**
     * Prints only seven fields; cashierId, merchantId, busiJson and the rest are left out.
     */
    @Override
    public String toString() {
        return "ThirdPayParams{" +
                "orderNo='" + orderNo + '\'' +
                ", payAmt=" + payAmt +
                ", payEnum=" + payEnum +
                ", payType='" + payType + '\'' +
                ", thirdPayType='" + thirdPayType + '\'' +
                ", refundReason='" + refundReason + '\'' +
                ", transactionId='" + transactionId + '\'' +
                '}';
    }
}
