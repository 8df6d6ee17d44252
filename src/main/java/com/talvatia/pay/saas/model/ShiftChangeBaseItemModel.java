/*
 * Base for the rows of a shift-change list. The type field picks a row kind from the constants
 * below and stays TYPE_STATIC until a subclass constructor sets its own.
 */
package com.talvatia.pay.saas.model;

public class ShiftChangeBaseItemModel extends BaseModel {

    public static final int TYPE_STATIC = 1;//基础数据
    public static final int TYPE_ITEM_TITLE = 2;//间距
    public static final int TYPE_ITEM_DETAIL = 3;//统计明细
    public static final int TYPE_ITEM_OIL_TOP = 4;//油-一发订单列表标题
    public static final int TYPE_ITEM_OIL_YP = 5;
    public static final int TYPE_ITEM_OIL_AMT = 6;//油-主要销售数据
    public static final int TYPE_ITEM_OIL_RECHARGE = 7;//油-充值详情数据


    public int type = TYPE_STATIC;
}
