package com.talvatia.pay.saas.params

import java.io.Serializable

/**
 * Base for message push parameters; type starts at 1 and toObject at "08" unless a caller changes
 * them.
 */
open class BaseMsgParams : Serializable {
    var ticketType: String
    /*
     * type 取値如下
     *
      RT_TABLE_WELCOME = 1;             //桌台欢迎语
    RT_DECORATE_MSG = 2;              //装修中提示语
    ALL_DECORATE_MSG = 3;             //所有提示语更新（桌台页和商品页）
    RT_GOODS_PAGE_WELCOME = 4;        //商品页欢迎语
    TABLE_PAGE_WELCOME = 5;            //桌台页欢迎语
    ALL_PAGE_WELCOME = 6;              //所有欢迎语
     *
     * */
    var type: Int

    /*
    01- 副柜收银
    02- 点餐宝
    04- 大堂机
    05- 电视点餐
    06- 扫码点餐
    08- 公共
    09- QPOS
    T0-点餐器
     */
    var toObject: String = "08"

    constructor(ticketType: String) {
        this.ticketType = ticketType
        // Defaults to 1, the table welcome message in the list above.
        type = 1
    }
}
