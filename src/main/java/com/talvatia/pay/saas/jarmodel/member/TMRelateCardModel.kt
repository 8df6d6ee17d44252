/*
 * Holds one goods item of a card with its on-screen selection and chosen count, and prices that
 * choice according to the owning card's type.
 */
package com.talvatia.pay.saas.jarmodel.member

import com.talvatia.saas.order.client.member.timesCard.data.TimesCardRelateInfo

class TMRelateCardModel : TimesCardRelateInfo() {

    @JvmField
    var select = false //界面 是否选择了
    @JvmField
    var selectNum: Long = 0//选中的个数

    //商品选中的 金额计算
    fun getTotalAmt(timesCardType: String): Long {
        // For type "00" the amount is selectNum * realPrice, so 2 * 1500 = 3000; for any other
        // type it is just selectNum, so 3 selected gives 3.
        return selectNum * if ("00" == timesCardType) realPrice else 1
        //次卡 为 使用数量 * 单价  其他卡 直接取 使用数量
    }

    companion object {

        fun newData(cardRelateInfo: TimesCardRelateInfo): TMRelateCardModel {
            // Only the listed fields carry over; select and selectNum start at false and 0.
            val model = TMRelateCardModel()
            model.goodsId = cardRelateInfo.goodsId
            model.goodsName = cardRelateInfo.goodsName
            model.usableTimes = cardRelateInfo.usableTimes
            model.siglePrice = cardRelateInfo.siglePrice
            model.oldSiglePrice = cardRelateInfo.oldSiglePrice
            model.defaultTimes = cardRelateInfo.defaultTimes
            model.realPrice = cardRelateInfo.realPrice
            model.shopGoodsId = cardRelateInfo.shopGoodsId
            return model
        }
    }
}
