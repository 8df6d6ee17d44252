/*
 * Generic list-item wrapper that pairs a payload of any type with an int tag, so one list can
 * carry four kinds of rows told apart by type.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

public class MemberBaseListModel<T> extends BaseModel
{
    public static final int TYPE_COUPON_INFO=1;//优惠券详情
    public static final int TYPE_COUPON_DIS=2;//优惠券描述
    public static final int TYPE_TIME_INFO=3;//时效详情
    public static final int TYPE_TIME_DIS=4;//时效描述

    /**
     * Expected to hold one of the TYPE_ constants above; the constructor stores any int without
     * checking it.
     */
    public int type;//1 优惠券详情 2 优惠券描述 3 时效详情 4 时效描述
    public T model;

    public MemberBaseListModel(int type, T model) {
        this.type = type;
        this.model = model;
    }
}
