/*
 * Holds one payment or refund entry for an order, filled from a JSON record by parseWithJSON or by
 * the four-argument constructor, with optional nested entries in recordList. String payState codes
 * drive the predicates: 00 unpaid, 01 paid, 02 refunded, 03 partly refunded. getRealPayAmt,
 * isCanRefund and getCanRefundAmt build on each other to decide how much may still be refunded. A
 * secondOrderNo of 999999 marks a deposit entry, which also changes the name getPayName returns.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.json.JSONObject;

public class OrderPayModel extends DBBaseModel {

    // 子订单 支付流水
    public List<OrderPayModel> recordList;
    //是否会员
    private String isMembership;

    /**
     * The database id exposed to DBBaseModel is the tableId field, so setTableId is what changes
     * it.
     */
    @Override
    public long getId() {
        return tableId;
    }

    private long tableId;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    private String paySsn = "";

    public long maxPayAmt;
    public long minPayAmt;

    public OrderPayModel() {

    }

    /**
     * Sets only these four fields; orderNo and secondOrderNo stay 0, so such an entry counts as
     * local (isLocalPay) and never as a deposit.
     */
    public OrderPayModel(String payType, String payName, long payAmt, String payState) {
        this.payType = payType;
        this.payName = payName;
        this.payAmt = payAmt;
        this.payState = payState;
    }

    /**
     * Overwrites the listed fields from the record; missing keys give empty strings and 0 through
     * optString and optLong. tableId, isMembership, freeConsumeAmt, customerRefundAmt and
     * recordList are left as they were.
     */
    public void parseWithJSON(JSONObject json) {
        paySsn = json.optString("paySsn");

        // 是否支持储值
        supportDeposit = json.optString("supportDeposit");

        payBatchNo = json.optString("payBatchNo");
        payType = json.optString("payType");
        payName = json.optString("payName");

        payTm = json.optString("payTm");
        refundTm = json.optString("refundTm");
        payState = json.optString("payState");

        refundAmt = json.optLong("refundAmt");
        payAmt = json.optLong("payAmt");

        orderNo = json.optLong("orderNo");

        secondOrderNo = json.optLong("secondOrderNo");
    }

    public String getPaySsn() {
        return paySsn;
    }

    public void setPaySsn(String paySsn) {
        this.paySsn = paySsn;
    }

    private String payBatchNo = "";

    public String getPayBatchNo() {
        return payBatchNo;
    }

    public void setPayBatchNo(String payBatchNo) {
        this.payBatchNo = payBatchNo;
    }

    private String payType = "";

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    private String payName = "";

    /**
     * For a deposit entry the localized deposit label is appended to payName; geSinglePayName
     * returns the bare name.
     */
    public String getPayName() {
        if (isDeposit()) {
            return payName + I18nUtils.getString(R.string.ya_jin_2);
        } else {
            return payName;
        }
    }

    public String geSinglePayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    private String payTm = "";

    public String getPayTm() {
        return payTm;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    private String refundTm = "";

    public String getRefundTm() {
        return refundTm;
    }

    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }

    // 退款实际金额
    private long refundAmt = 0;

    public long getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    private long payAmt = 0;

    public long getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    //免费金额
    private long freeConsumeAmt = 0;

    //顾客退款金额
    public long customerRefundAmt = 0;


    private long orderNo = 0;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    private long secondOrderNo = 0;// 多单支付 子订单

    public long getSecondOrderNo() {
        return secondOrderNo;
    }

    public void setSecondOrderNo(long secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }


    // 00 支付初始化，未支付；01 成功支付；02 退款； 03 部分退款
    private String payState = "";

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

    //支付状态不能为空
    public boolean isInvaild() {
        // An empty or null state is treated the same as 00, so such an entry counts as unpaid and
        // getRealPayAmt returns 0 for it.
        return TextUtils.isEmpty(payState) || "00".equals(payState);
    }

    //支付成功
    public boolean isPaySuccess() {
        return "01".equals(payState);
    }

    public boolean isRefund() {
        return "02".equals(payState);
    }

    public boolean isRefundRecord() {
        return "03".equals(payState);
    }

    /************************************储值************************************/

    // 储值子订单号固定为 999999
    public boolean isDeposit() {
        return secondOrderNo == 999999L;
    }

    //余额
    public boolean isBalance() {
        return "YFK".equals(payType);
    }

    public boolean isLocalPay() {
        // True whenever orderNo is below 100, which includes the default 0 and the value
        // parseWithJSON leaves when the record has no orderNo.
        return orderNo < 100;
    }

    public boolean isDepositDisPayAmt() {
        return "1".equals(supportDeposit);//是否支持储值抵现
    }

    // 是否支持储值
    private String supportDeposit = "";

    public String getSupportDeposit() {
        return supportDeposit;
    }

    public void setSupportDeposit(String supportDeposit) {
        this.supportDeposit = supportDeposit;
    }

    public long getFreeConsumeAmt() {
        return freeConsumeAmt;
    }

    public long getCanRefundAmt() {
        return getCanRefundAmt(false);
    }

    /**
     * Returns zero unless isCanRefund allows a refund; otherwise returns payAmt minus refundAmt,
     * floored at 0. Example: payAmt 1000 and refundAmt 300 give 700, while refundAmt 1200 gives 0
     * rather than -200.
     */
    public long getCanRefundAmt(boolean isMainBill) {
        if (!isCanRefund(isMainBill)) {
            return 0;
        }
        long amt = payAmt - refundAmt;
        if (amt > 0) {
            return amt;
        }
        return 0;
    }

    /**
     * State 00 or empty gives 0. State 02 gives the absolute difference of payAmt and refundAmt:
     * 1000 paid and 1000 refunded gives 0, and 1000 paid with 300 refunded gives 700. Every other
     * state, including 03, returns payAmt unchanged.
     */
    public long getRealPayAmt() {
        if (isInvaild()) {//未支付
            return 0;
        } else if (isRefund()) {//订单退款
            return Math.abs(payAmt - refundAmt);
        }
        return payAmt;//支付金额
    }


    public boolean isCanRefund() {
        return isCanRefund(false);
    }

    /**
     * A 01 entry is always refundable. For a main bill in another state, it is refundable when
     * getRealPayAmt is positive: a 02 entry with 1000 paid and 300 refunded qualifies, while a
     * fully refunded 02 entry does not. For a non-main bill only 01 counts.
     */
    public boolean isCanRefund(boolean isMainBill) {
        if (isPaySuccess()) {
            return true;
        } else if (isMainBill) {//主单：实付金额大于0可退
            return getRealPayAmt() > 0;
        }
        return false;
    }

    public boolean refundYfkFee;

    public boolean hasList() {
        // A null and an empty recordList both give false.
        return recordList != null && recordList.size() > 0;
    }

    public boolean hasRecord() {
        // True once any amount has been refunded, whatever the payState.
        return refundAmt > 0;
    }

    public boolean checked;
    public boolean showList = false;
}
