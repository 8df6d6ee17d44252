/*
 * Holds four strings; getShowAppSn returns tmNameCn and tmSerialNo joined by "/", such as "A/123",
 * or only tmSerialNo when tmNameCn is empty.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils

data class SpShopAppSnInfo(
    var tmTalvatiaId: String,
    var tmNameCn: String,
    var tmSerialNo: String,
    var userCd: String,
) {

    fun getShowAppSn(): String {

        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(tmNameCn)) {
            stringBuilder.append(tmNameCn)
            stringBuilder.append("/")
        }
        stringBuilder.append(tmSerialNo)
        return stringBuilder.toString()
    }

}
