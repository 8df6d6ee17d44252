/*
 * Member gift-package model holding names, shop ids, face and sale price, sale limits, a validity
 * window with hour and weekday strings, exchange counts and the contained coupons. Equality and
 * hashing use only id, so instances with the same id match in sets and maps whatever their other
 * fields hold.
 */
package com.talvatia.pay.saas.model.vip

import com.talvatia.pay.saas.model.BaseModel
import com.talvatia.pay.saas.model.CouponModel

open class VipCouponPkgModel : BaseModel() {

    var id: Long = 0 //主键

    var currentBuyNum: Long = 0   //当前会员所绑定的分类下已经买过的礼包的总数

    var packagesName: String = ""  //套餐名字//

    var shopRelateStr: String = "" //门店id集合//

    var showPrice: Long = 0  //面值//

    var payPrice: Long = 0 //售卖价格

    var limitNum: Long = 0 //售卖数量限制

    var startTm: String = "" //有效期开始时间
    var endTm: String = "" //有效期结束时间
    var timeLimitFlag: String = "00"  //有效期是否限制标识

    var startHours: String = "" //有效期(小时) 逗号拼接数字串
    var endHours: String = ""
    var weekLimit: String = "" //有效期(周) 逗号拼接数字串
    var packagePicUrl: String = ""  //礼包图片
    var levelName: String = ""  //会员等级名称

    var buyNum: Int = 0          //(===============已购买数量)
    var exCount: Int = 0        //礼包内兑换商品每个编号的总可兑换次数//==================
    var exDesc: String = "" //可兑换商品描述//==================
    var exTotalNum: Int = 0
    var exLeftNum: Int = 0//可兑换商品剩余数量//================


    var buyNumFlag: String = "0";  //（===========）购买数量限制标识


    var couponRelates: MutableList<CouponModel> = mutableListOf();

    /**
     * A package can be bought only when buyNumFlag is "1", so the default "0" reads as false.
     */
    val isCanBuy: Boolean
        get() = "1" == buyNumFlag

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a VipCouponPkgModel, even
        // when the ids match.
        if (javaClass != other?.javaClass) return false
        other as VipCouponPkgModel
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
