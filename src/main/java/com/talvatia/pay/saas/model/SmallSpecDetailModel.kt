/*
 * Describes one spec detail with its price, sell state and bound goods, and checks it before
 * creation.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils

open class SmallSpecDetailModel : BaseModel() {
    var detailTempId = 0L
    var detailDesc: String? = null
    var price = 0L

    /**
     * -1 marks this as unset. The first read of showAmt copies price into it, so later changes to
     * price are not shown.
     */
    @Transient
    var tmpPrice = -1L
    val showAmt: Long
        get() {
            if (tmpPrice <= -1L) {
                tmpPrice = price
            }
            return tmpPrice
        }

    /**
     * 01 启售
     */
    var sellState: String = "01"

    var detailSn: Long = 0//排序号
    var relateGoodsCount: Long = 0

    var specGoodsInfoList: List<SpecBindProduct> = mutableListOf()//扩展绑定数据

    //显示状态
    val isCanSell: Boolean
        get() = "01" == sellState

    fun checkDataForCreate(): Boolean {
        if (TextUtils.isEmpty(detailDesc)) {
            return false
        }
        return price >= 0
    }


}
