/*
 * A refund list row for one order product line. It holds the chosen refund quantity, starting at
 * the full purchased number, and an optional payment record. It works out how much to refund for
 * that quantity.
 */
package com.talvatia.pay.saas.model.refund;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;

public class RefundProductModel extends RefundBaseModel<OrderProductModel> {

    /**
     * A public flag that is not read anywhere in this class.
     */
    public boolean check = false;

    /**
     * Holds the refund quantity. Both constructors set it to goodsNumber, so until setCount is
     * called the full line is refunded.
     */
    private double count;

    private OrderPayModel orderPayModel;
    public RefundProductModel(OrderProductModel model) {
        super(model);
        count = model.getGoodsNumber();
    }

    public RefundProductModel(OrderProductModel model,OrderPayModel orderPayModel) {
        super(model);
        this.orderPayModel = orderPayModel;
        count = model.getGoodsNumber();
    }

    public OrderPayModel getOrderPayModel() {
        return orderPayModel;
    }

    public void setOrderPayModel(OrderPayModel orderPayModel) {
        this.orderPayModel = orderPayModel;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getDetailPaySsn(){
        return model.getDetailPaySsn();
    }

    /**
     * 根据退款数量，重新计算退款金额 ，
     *
     * 如果当前退货数量 等于最大数量，使用原出购买金额，
     * 如果当前退货数量小于最大数量，   金额 = 当前数量* 商品成交价/总数量
     *
     * 如果商品为称重商品，直接返回原始商品支付金额
     * @return
     */
    public long caleTotalRefundGoodsAmt() {
        long total;
        // Weighed goods are those with a pre-set amount but no pre-set discount amount. For them
        // the quantity is ignored and the prepackaged amount is returned.
        boolean isWeight = model.isPreAmt() && !model.isPreDiscountAmt();
        if(isWeight){
            //如果是称重商品 ； 直接返回商品支付金额，
            total = model.getPrePackageedAmt();
        }else{
            //原始金额
            total = model.getGoodsPayAmt();
            //购买数量
            double maxCount = model.getGoodsNumber();
            //修改后的退货金额
            if(maxCount>count ){
                //单价乘以数量
                total = AmtHelps.goodsTotalAmt(AmtHelps.divide(model.getGoodsPayAmt(),model.getGoodsNumber()),count);
            }
        }
        return total;
    }

    public double getGoodsNumber() {
        return model.getGoodsNumber();
    }

    @Override
    public int getType() {
        return TYPE_PRODUCT;
    }
}
