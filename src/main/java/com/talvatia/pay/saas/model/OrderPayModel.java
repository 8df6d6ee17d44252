/*
 * Holds one payment or refund record of an order, filled from a JSON object by parseWithJSON or
 * through setters. It derives a display name, a refundable amount and a real paid amount from its
 * state code and amounts. The state checks compare payState against fixed codes. getRealPayAmt,
 * isCanRefund and getCanRefundAmt build on one another: the refundable amount depends on whether a
 * refund is allowed, which in the isFuYou case depends on the real paid amount. showList,
 * recordList and checked are public fields kept beside the stored data.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public class OrderPayModel extends DBBaseModel {

    @Override
    public long getId() {
        return tableId;
    }
    public long getTableId() {
        return tableId;
    }
    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
    private long tableId;
    private String paySsn = "";
    private String payBatchNo = "";

    private String payType = "";
    private String payName = "";
    private String payTm = "";
    private String refundTm = "";
    private String payState = "";

    private long refundAmt = 0;
    private long payAmt = 0;

    private long orderNo = 0;
    private long secondOrderNo = 0;

    private String supportDeposit = "";//是否可抵扣定金1可0不可
    public long customerRefundAmt = 0;
    public long maxPayAmt;
    public long minPayAmt = 0;

    private String isMembership;

    /**
     * Missing keys become "" for strings and 0 for longs through optString and optLong, so a
     * record without payState counts as invalid. dictData must not be null. tableId, isMembership
     * and the public amount fields are left unchanged.
     */
    public void parseWithJSON(JSONObject dictData) {
        paySsn = dictData.optString("paySsn");
        supportDeposit = dictData.optString("supportDeposit");
        payBatchNo = dictData.optString("payBatchNo");
        payType = dictData.optString("payType");
        payName = dictData.optString("payName");
        payTm = dictData.optString("payTm");
        refundTm = dictData.optString("refundTm");
        payState = dictData.optString("payState");
        refundAmt = dictData.optLong("refundAmt");
        payAmt = dictData.optLong("payAmt");
        orderNo = dictData.optLong("orderNo");
        secondOrderNo = dictData.optLong("secondOrderNo");
    }

    public String getPaySsn() {
        return paySsn;
    }
    public void setPaySsn(String paySsn) {
        this.paySsn = paySsn;
    }
    public String getPayType() {
        return payType;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public String getPayName() {
        // Appends a deposit suffix when secondOrderNo marks the record as a deposit;
        // geSinglePayName returns the name without the suffix.
        if(this.isDeposit()){
            return payName+"（押金）";
        }
        return payName;
    }
    public String geSinglePayName() {
        return payName;
    }
    public void setPayName(String payName) {
        this.payName = payName;
    }
    public String getPayTm() {
        return payTm;
    }
    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }
    public String getRefundTm() {
        return refundTm;
    }
    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }
    public long getRefundAmt() {
        return refundAmt;
    }
    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }
    public long getPayAmt() {
        return payAmt;
    }
    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }
    public long getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
    public long getSecondOrderNo() {
        return secondOrderNo;
    }
    public void setSecondOrderNo(long secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }
    public String getPayBatchNo() {
        return payBatchNo;
    }
    public void setPayBatchNo(String payBatchNo) {
        this.payBatchNo = payBatchNo;
    }
    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(String isMembership) {
        this.isMembership = isMembership;
    }

    //合格状态且大于0
    public long getCanRefundAmt() {
        return getCanRefundAmt(false);
    }

    //合格状态且大于0
    public long getCanRefundAmt(boolean isFuYou) {
        // A record that cannot be refunded reports 0 whatever its amounts. Otherwise the remainder
        // is clamped at 0: payAmt 1000 with refundAmt 300 gives 700, and a refundAmt of 1000 or
        // more gives 0.
        if (!isCanRefund(isFuYou)) {
            return 0;
        }
        long res = this.payAmt - this.refundAmt;
        if (res > 0) {
            return res;
        } else {
            return 0;
        }
    }

    public long getRealPayAmt() {
        // The invalid check runs first, so a negative payAmt never reaches the subtraction. In
        // state 02 the result is the distance between paid and refunded: payAmt 1000 with
        // refundAmt 400 gives 600, and refundAmt 1200 gives 200 because of Math.abs. Other states
        // return payAmt as it is.
        if (this.isInvaild()) {
            return 0;
        } else if (this.isRefund()){
            return Math.abs(payAmt-refundAmt);
        }else{
            return payAmt;
        }
    }

    public boolean isCanRefund() {
        return isCanRefund(false);
    }

    //支付成功，或指定时实付大于0
    public boolean isCanRefund(boolean isFuYou) {
        if (this.isPaySuccess()) {
            return true;
        } else if (isFuYou) {
            if (this.getRealPayAmt() > 0) {
                return true;
            }
        }
        return false;

    }

    //是成功
    public boolean isPaySuccess() {
        return "01".equals(payState);
    }

    //是退款
    public boolean isRefund() {
        return "02".equals(payState) ;
    }

    //是退款记录
    public boolean isRefundRecord() {
        return "03".equals(payState);
    }

    //是无效
    public boolean isInvaild() {
        // A null or empty payState counts as invalid through TextUtils.isEmpty, as do state 00 and
        // a negative payAmt; a payAmt of 0 with a valid state is not invalid.
        if (payAmt < 0 || TextUtils.isEmpty(payState) || "00".equals(payState)) {
            return true;
        }
        return false;
    }


    //是押金
    public boolean isDeposit() {
        return this.secondOrderNo == 999999;
    }

    public boolean isBalance(){
        return "YFK".equals(payType);
    }

    public boolean isLocalPay(){
        // Compares the order number against 100; a record parsed without orderNo gets 0 and so
        // reports true.
        return orderNo<100;
    }

    public boolean showList = false;

    public List<OrderPayModel> recordList;

     public boolean checked;
    //是否可抵扣定金
    public boolean isDepositDisPayAmt() {
        // Only the exact string 1 returns true; an empty string, null or 0 all return false.
        return "1".equals(supportDeposit);
    }
}
