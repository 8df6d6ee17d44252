package com.talvatia.saas.order.client.data.resp;

import java.io.Serializable;

/**
 * Result of checking a pay type against the discounts in use. A new response allows the payment;
 * only a rule that rejects it sets canPay to false with a code and message.
 */
public class CheckPayTypeRsp implements Serializable {

    private static final long serialVersionUID = 1L;

    // true-可以支付 false-不可以支付
    private boolean canPay = true;
    // 错误码
    private String code;
    // 错误信息
    private String errorMsg;
    // 支付方式名字
    private String payName;

    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CheckPayTypeRsp{");
        sb.append("canPay=").append(canPay);
        sb.append(", code='").append(code).append('\'');
        sb.append(", errorMsg='").append(errorMsg).append('\'');
        sb.append(", payName='").append(payName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
