package com.talvatia.pay.saas.activity

import android.content.DialogInterface
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import org.json.JSONObject

class CreateNewShopActivityCreateShopInfoCallback(
    private val shopModel: ShopSimpleInfoModel, val shopActivity: CreateNewShopActivity
) : OnDataListener<Any?> {

    override fun callBack(status: HttpStatus<Any?>) {
        // The progress dialog is dismissed and the message shown whether or not the update
        // succeeded.
        ActivityManager.getInstance().dismissDialog()
        AppInfoUtils.toast(status.msg)
        if (status.success) {
            // On success the answer's fields are read from the response (obj holds only the new
            // shop id); missing keys come out as empty strings from optString.
            val json = status.rspJSONObject ?: JSONObject()
            DialogUtils.showCreateSuccessDialog(
                shopActivity,
                shopModel.shopName + "(" + json.optString("shopId") + ")",
                json.optString("userCd"),
                json.optString("reserved1")
            ) { dialog: DialogInterface? -> shopActivity.finish() }
        }
    }
}
