/*
 * Holds the string keys that name each configuration section in the JSON read and written by
 * NewConfigManager.
 */
package com.talvatia.pay.saas.config

interface KeyClassName {
    companion object {
        const val termInfoField = "termInfo"
        const val shopInfoField = "shopInfo"
        const val localConfigField = "localInfo"
        const val cashierDisConfigField = "cashierDis"
        // 打印配置
        const val ticket = "receiptSetInfo"

        const val deviceInfo = "deviceInfo"
        // 商品配置
        const val product = "goodsSetInfo"

    }
}
