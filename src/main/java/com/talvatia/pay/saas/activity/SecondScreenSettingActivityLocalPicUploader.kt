/*
 * Uploads each local advert picture and emits it to the flow collector with its picture path
 * replaced by the returned URL.
 */
package com.talvatia.pay.saas.activity

import android.text.TextUtils

import com.talvatia.pay.saas.model.ShopAdvertPicModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SecondScreenSettingActivityLocalPicUploader(
    private val localPics: AtomicReference<MutableList<ShopAdvertPicModel>?>,
    private val coroutineScope: CoroutineScope,
    private val activity: SecondScreenSettingActivity
) : suspend (FlowCollector<ShopAdvertPicModel>) -> Unit {
    override suspend fun invoke(fc: FlowCollector<ShopAdvertPicModel>) {
        for (localPic in localPics.get()!!) {
            var uploadPicUrl: String? = ""
            // The async block is awaited at once, so the uploads run in sequence, one picture at a
            // time.
            coroutineScope.async {
                uploadPicUrl = activity.uploadPic(localPic.advertPicture)
            }.await()
            delay(100)
            // If the URL is null or empty, the picture is skipped and not emitted.
            if (!TextUtils.isEmpty(uploadPicUrl)) {
                localPic.advertPicture = uploadPicUrl!!
                fc.emit(localPic)
            }
        }
    }
}
