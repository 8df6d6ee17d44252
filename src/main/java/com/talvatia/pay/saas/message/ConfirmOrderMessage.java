/*
 * Bundles the payment choices for confirming an order. The no-arg constructor fixes the message
 * code to MessageType.CONFIRM_ORDER, and callers fill the public fields afterwards.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderMessage extends BaseMessage {

    //订单 重新确认支付订单使用
    public OrderModel orderModel;

    //重新确认支付订单使用
    public boolean hasFromOrder;

    //选择的付款参数
    public long payAmt;//支付金额

    public long inAmt;//折扣金额

    public long orderAmt;//原始订单金额

    public String payTypeStr;//外卖平台支付类型

    /**
     * Starts as an empty list, so readers can iterate it without a null check unless a caller
     * replaces it.
     */
    public List<PayTypeModel> payTypes = new ArrayList<>();


    public boolean hasCashPay = false;//是否有现金支付
    public String discountMsg = null;//优惠活动
    public ConfirmOrderMessage(){
        what = MessageType.CONFIRM_ORDER;
    }
}
