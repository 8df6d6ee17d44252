package com.talvatia.pay.saas.model.vip

class VipCouponPkgPrintModel {

    //时间  订单号  会员号  会员名字(没有就不打印)  商户名+商户号       会员等级 类型  数量    单价  类型金额
//会员总卡余额总计：  共支出：  总计实付优惠券码共计支出：  总计实收
    var paytime: String? = "" //支付时间

    var orderNo: String? = "" //订单号

    var vipNo: String? = "" //会员号
    var vipName: String? = "" //会员名称

    var shopName: String? = ""     //商户名称

    var phone: String? = ""

    var payName: String = ""   //支付方式

    var payPrice: Long = 0   //金额

    /**
     * Starts empty; each entry is one gift pack line to print.
     */
    var packs: MutableList<GiftPackPrintItem> = mutableListOf()

    var index: Int = 0        //第几联...  统一设置 1会显示
}
