/*
 * Collects the data for one payment call: the order, pay type and amounts, member info, scanned
 * code, third-party channel details, and flags for dialogs and offline payment. A constructor
 * fills only the fields it takes, and every other field keeps its default. setPayParams can then
 * copy results from a ThirdPayParams, and setPayTypeModel can copy the POS flag, channel and pay
 * id from a PayTypeModel. All fields are public, so later writes by callers override either path.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;

public class OrderGoPayParams {

    public OrderModel orderModel;
    public String payType;
    public long cashReceivedAmt;
    public long partPayAmt;
    public long maxPayAmt;
    public long memberDisAmt;
    public String barCode = "";
    public boolean notQueryMember = true;
    public boolean isPos;
    public String secondOrderNo;
    public MemberInfoModel memberInfoModel;
    public String selectMerType; //选择的第三方支付类型
    public String commandPayOrderNo = "";// 指令支付流水号
    public String busiJson = ""; // 银行指令
    /**
     * Both dialog flags default to true, and setDialog writes them together.
     */
    public boolean showDialog = true;
    public boolean dismissDialog = true;
    public OrderDisCalcRspData rspData;
    public boolean supportOfflinePay = false;
    public String payWay;
    public String thirdMchntId = "";
    public String specialOrderType = "";
    public String payChannelType = "";//通道类型
    public TimesCardDisData timesCardDisData;

    public OrderGoPayParams() {
    }

    public OrderGoPayParams(OrderModel orderModel){
        this.orderModel = orderModel;
    }

    public OrderGoPayParams(OrderModel orderModel, long partPayAmt){
        this.orderModel = orderModel;
        this.partPayAmt = partPayAmt;
    }

    public OrderGoPayParams(OrderModel orderModel, MemberInfoModel memberInfoModel){
        this.orderModel = orderModel;
        this.memberInfoModel = memberInfoModel;
    }

    public OrderGoPayParams(OrderModel orderModel, MemberInfoModel memberInfoModel, long partPayAmt){
        this.orderModel = orderModel;
        this.memberInfoModel = memberInfoModel;
        this.partPayAmt = partPayAmt;
    }

    public OrderGoPayParams(OrderModel orderModel, String barCode){
        this.orderModel = orderModel;
        this.barCode = barCode;
    }

    /**
     * This is the only constructor that sets showDialog. dismissDialog keeps its default of true
     * here.
     */
    public OrderGoPayParams(boolean isDialog, OrderModel orderModel, boolean supportOfflinePay
            , String payType, long cashReceivedAmt, long partPayAmt, String secondOrderNo){
        this.showDialog = isDialog;
        this.orderModel = orderModel;
        this.supportOfflinePay = supportOfflinePay;
        this.payType = payType;
        this.cashReceivedAmt = cashReceivedAmt;
        this.partPayAmt = partPayAmt;
        this.secondOrderNo = secondOrderNo;
    }



    /**
     * The same value goes to both showDialog and dismissDialog.
     */
    public void setDialog(boolean dismiss) {
        this.showDialog = dismiss;
        this.dismissDialog = dismiss;
    }

    /**
     * Does nothing when params or params.payEnum is null. payWay and busiJson are always copied,
     * even when empty. The other fields are copied only when the source is non-empty, so earlier
     * values stay otherwise.
     */
    public void setPayParams(ThirdPayParams params){
        if (params == null || params.payEnum == null){
            return;
        }
        payWay = params.payEnum.payWay;
        if (!TextUtils.isEmpty(params.transactionId)) {
            this.commandPayOrderNo = params.transactionId;
        }
        // Copied without a check, so a null busiJson replaces the empty-string default.
        this.busiJson = params.busiJson;
        // A non-empty busiJson also sets specialOrderType to "07". An empty one leaves
        // specialOrderType as it was.
        if (!TextUtils.isEmpty(params.busiJson)) {
            specialOrderType = "07";
        }
        if (!TextUtils.isEmpty(params.merchantId)) {
            this.thirdMchntId =  params.merchantId;
        }
        if (!TextUtils.isEmpty(params.payChannelType)) {
            this.payChannelType = params.payChannelType;
        }
        // A non-empty successPayType replaces payType, whatever the constructor set.
        if (!TextUtils.isEmpty(params.successPayType)) {
            this.payType = params.successPayType;
        }
    }

    /**
     * A null model is ignored. isPos and selectMerType are always overwritten. payType changes to
     * the model's pay id only when isPosPay() is true.
     */
    public void setPayTypeModel(PayTypeModel model){
        if(model == null){
            return;
        }
        isPos = model.isPosPay();
        selectMerType = model.getPayChannel();
        if(model.isPosPay()){
            payType = model.getPayId();
        }
    }
}
