/*
 * Validates a terminal lookup before the terminal is bound to a table: the terminal's shop must
 * match the logged-in shop, and the terminal must not already have a table. On success, obj
 * becomes a pair of serial number and tablet flag. When a check fails, success is cleared and a
 * localized message is set. The optional listener then receives the same status object.
 */
package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.translate.I18nUtils
import org.json.JSONObject

/**
 * 通过终端ID查询绑定的台号
 */
class GetTableByTermIdCallback(
    private val termId: String,
    private val listener: OnDataListener<Pair<String, Boolean>>?
) : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any?>) {
        if (status.success) {
            val jsonObject = JSONObject(status.obj.toString())
            var tmpTerm = ""
            // Only a termType of "1" counts as a tablet, and a missing field gives false.
            val tmpTermIsTablet = jsonObject.optString("termType", "") == "1"
            var tmpIsSuccess = true
            // 终端已经绑定门店
            if (jsonObject.has("shopId")) {
                val tmpShopId = jsonObject.optLong("shopId", 0)
                if (tmpShopId > 0) {
                    val userModel = LoginCtrl.getInstance().userModel
                    if (userModel != null) {
                        val shopId = userModel.shopId
                        if (shopId != null) {
                            // An empty login shop id or an equal one passes. The whole check is
                            // skipped when the response shopId is 0 or less, or when no login user
                            // or shop id exists.
                            if (TextUtils.isEmpty(shopId) || tmpShopId.toString() == shopId) {
                                //终端绑定门店 id 在当前登录门店 id 下,可以继续操作
                            } else {
                                // 给提示语
                                status.msg = I18nUtils.getString(R.string.yisma_bu_zai_dang_qian_men_dian_xia, termId)
                                tmpIsSuccess = false
                            }
                        }
                    }
                }
            }

            // 如果已经绑定,是否提示是否继续绑定或者取消
            if (jsonObject.has("tableNm") && tmpIsSuccess) {
                val tmpTableNo = jsonObject.optString("tableNm")
                if (!TextUtils.isEmpty(tmpTableNo)) {
                    // 给提示语
                    status.msg = I18nUtils.getString(R.string.yisma_yi_he_ersbang_ding, termId, tmpTableNo)
                    tmpIsSuccess = false
                }
            }
            // A failed check leaves the serial empty, for example Pair("", true) for a tablet that
            // is already bound.
            if (jsonObject.has("tmSerialNo") && tmpIsSuccess) {
                tmpTerm = jsonObject.optString("tmSerialNo")
            }
            status.obj = Pair(tmpTerm, tmpTermIsTablet)
            status.success = tmpIsSuccess
        } else {
            status.obj = null
        }
        if (listener != null) {
            listener.callBack(status as HttpStatus<Pair<String, Boolean>>)
        }
    }
}
