/*
 * Finishes the crop screen once the upload flow completes, whether it ended normally or with an
 * error, and the error itself is ignored. A toast is shown first. With product linking on, an
 * empty mPathMap dismisses the dialog and shows a second toast; otherwise updateGoodsPic runs.
 * Without linking, resultData runs and finish follows 500 ms later.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.flow.FlowCollector

internal class CropPicUploadCompletionHandler(
    private val activity: ProductPicCropActivity
) : suspend (FlowCollector<Pair<String?, String>>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<String?, String>>, e: Throwable?) {
        with(activity) {
            toast(I18nUtils.getString(R.string.tu_pian_shang_chuan_wan_cheng_iii))
            //1.是否关联商品
            if (canUplodeWithProduct) {
                if (mPathMap.isEmpty()) {
                    ActivityManager.getInstance().dismissDialog()
                    toast(I18nUtils.getString(R.string.tu_pian_shang_chuan_shi_bai_iii))
                } else
                    updateGoodsPic()
            } else {
                resultData()
                binding.root.postDelayed({
                    finish()
                }, 500)
            }
        }
    }
}
