/*
 * Saves the shop advert to the server by copying the uploaded network pictures into the advert
 * model and handing that model to DataManager; the reply is then shown on the activity.
 */
package com.talvatia.pay.saas.activity

import android.util.Log

import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.model.ShopAdvertModel
import com.talvatia.pay.saas.model.ShopAdvertPicModel
import com.talvatia.pay.saas.utils.AppInfoUtils

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.FlowCollector

/*提交数据到服务器保存*/
class SecondScreenSettingActivityAdvertSaver(
    private val shopAdvertModel: AtomicReference<ShopAdvertModel?>,
    private val screenNetPics: AtomicReference<MutableList<ShopAdvertPicModel>?>,
    private val activity: SecondScreenSettingActivity
) : suspend (FlowCollector<ShopAdvertPicModel>, Throwable?) -> Unit {
    /**
     * The cause argument is not read, so the save runs the same way whatever cause is passed.
     */
    override suspend fun invoke(fc: FlowCollector<ShopAdvertPicModel>, cause: Throwable?) {
        // Both references must hold non-null values here, or the force unwrap throws.
        shopAdvertModel.get()!!.advertList = screenNetPics.get()!!
        DataManager.getInstance().saveShopAdvert(shopAdvertModel.get()!!) {
            activity.dismissProgress()
            AppInfoUtils.toast(it.msg)
            // Every reply dismisses progress and shows its message, but only success closes the
            // screen.
            if (it.success) {
                activity.finish()
            }
        }
        Log.i("kxyu_e", "   onCompletion  ")

    }
}
