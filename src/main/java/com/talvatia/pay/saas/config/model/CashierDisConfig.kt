/*
 * Holds whole-order and per-item discount upper and lower bounds, each paired with a "00"/"01"
 * state flag; setData copies another instance's values into this one.
 */
package com.talvatia.pay.saas.config.model

class CashierDisConfig : BaseConfig() {
    /**
     * 全单折扣上限
     */
    var limitDis = 0L

    /**
     * 全单折扣下限
     */
    var lowestDis = 0.0

    /**
     * 商品折扣上限
     */
    var singleLimitDis = 0L

    /**
     * 商品折扣下限
     */
    var singleLowestDis = 0.0

    /**
     * 00否01是
     */
    var singleLowestState = "00"

    var singleLimitState = "00"
    /**
     * Only the exact string "01" gives true; "00", an empty string or any other value gives false.
     */
    val isSingleLimitState: Boolean
        get() = "01" == singleLimitState

    val isSingleLowestState: Boolean
        get() = "01" == singleLowestState

    var lowestState = "00"
    val isLowestState: Boolean
        get() = "01" == lowestState

    var limitState = "00"
    val isLimitState: Boolean
        get() = "01" == limitState

    /**
     * Overwrites all eight values in place, so anyone holding this instance sees the new ones.
     */
    fun setData(newData: CashierDisConfig) {
        singleLowestState = newData.singleLowestState
        singleLimitState = newData.singleLimitState
        singleLimitDis = newData.singleLimitDis
        singleLowestDis = newData.singleLowestDis

        lowestState = newData.lowestState
        limitState = newData.limitState
        limitDis = newData.limitDis
        lowestDis = newData.lowestDis
    }

}
