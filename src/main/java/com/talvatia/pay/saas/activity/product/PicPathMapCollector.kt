/*
 * Puts each emitted pair into activity.mPathMap, with the first value as key and replacing any
 * earlier entry. It then shows the shang_chuan_tu_pian_zhong_1 dialog.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.flow.FlowCollector

class PicPathMapCollector(private val activity: ProductPicCropActivity) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        activity.mPathMap[value.first] = value.second
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.shang_chuan_tu_pian_zhong_1))
    }
}
