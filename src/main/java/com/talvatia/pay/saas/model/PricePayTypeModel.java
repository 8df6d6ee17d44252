/*
 * A price row for one way of paying, reporting TYPE_PAY_TYPE and optionally keeping the
 * OrderPayModel it was built from.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderPayModel;

public class PricePayTypeModel extends OfferPriceModel{

    OrderPayModel orderPayModel;

    public PricePayTypeModel(){

    }

    /**
     *
     * @param key
     * @param printName  打印标题，如果为空用 title
     * @param amount
     */
    public PricePayTypeModel(String key, String printName, long amount, OrderPayModel orderPayModel) {
        super(key, printName, amount);
        this.orderPayModel = orderPayModel;
    }


    /**
     *
     * @param title 标题
     * @param amount 分
     */
    public PricePayTypeModel(String title, long amount) {
        // No payment is attached here, so getOrderPayModel returns null for rows built this way or
        // by the no-argument constructor.
        super(title, amount);

    }


    public OrderPayModel getOrderPayModel() {
        return orderPayModel;
    }

    @Override
    public int getType() {
        return PriceModel.TYPE_PAY_TYPE;
    }
}
