/*
 * Holds a refund request for one order: reason, amount, stock, audit and print flags, per-payment
 * refund entries and removed detail lines. needAudit is copied from the logged-in user's
 * refund-audit setting when the object is built. isCashPayType checks whether cash is involved. It
 * looks at the per-payment entries first and falls back to the order passed in, not the orderModel
 * field.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.RemoveDetail;

import java.util.ArrayList;
import java.util.List;

public class RufendOrderParams {


    public String orderNo;
    public boolean canBackStock = false;
    public String cancelReason = "";
    public String isCaclBalGoods;
    public long refundAmt;
    public boolean needAudit = LoginCtrl.getInstance().getUserModel().isOrderRefundAudit();
    public String message = "";
    public String  supportMultiRefund = "";
    public boolean refundYfkFee = false;
    public boolean isPrintBackTicket = true;
    public boolean isPrintTicket = true;
    public boolean isOnlyRefund = false;
    public boolean isPartRefund = false;

    public List<BackPartDishesReq> batchRefundList = new ArrayList<>();
    public List<RemoveDetail> removeDetailList = new ArrayList<>();

    public OrderModel orderModel = null;

    /**
     * When batchRefundList is non-empty, only its payType values count and the argument is
     * ignored. For example, entries CARD and CASH give true. With an empty list, a null or heavy
     * order gives false. Otherwise the result is true when the order's pay type or extra pay type
     * is CASH.
     */
    public boolean isCashPayType(OrderModel orderModel){
        if(batchRefundList.size() > 0){
            for(BackPartDishesReq part:batchRefundList){
                if ("CASH".equals(part.payType)) {
                    return true;
                }
            }
            return false;
        }else if(orderModel == null ||orderModel.isHeavyOrder()){
            return false;
        }else {
            if ("CASH".equals(orderModel.getPayType()) || "CASH".equals(orderModel.getPayTypeExtra())) {
                return true;
            }
            return false;
        }
    }

    //部分退款增加部分商品
    public static class BackPartDishesReq {
        /**
         * Neither constructor sets it, so it stays 0 unless assigned.
         */
        public long canRefundAmt;
        public String paySnn = "";
        public String payType = "";
        public long refundAmt = 0;
        public long refundFreeAmt = 0;
        public String payBatchNo = "";
        public String cancelReason = "";
        public boolean isOnlyRefund = false;

        public BackPartDishesReq() {

        }

        /**
         * Leaves refundFreeAmt at 0, cancelReason empty and isOnlyRefund false.
         */
        public BackPartDishesReq(String paySnn, String payType, long refundAmt, String payBatchNo) {
            this.paySnn = paySnn;
            this.payType = payType;
            this.refundAmt = refundAmt;
            this.payBatchNo = payBatchNo;
        }
    }
}
