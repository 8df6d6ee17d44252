/*
 * Uploads a spec's logo image. On success it stores the returned string as that spec's goodsLogo
 * and redraws its row; on failure it toasts the status message.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class SpecGoodsLogoUploader(
    private val fragment: SelectGoodsSpecFragment,
    private val url: AtomicReference<String?>,
    private val specGoodsInfo: AtomicReference<SpecGoodsInfo?>,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = HttpFile()
        // Both references are read when the coroutine runs, not when this object is built, so
        // values set after construction are used.
        file.filePath = url.get()
        file.key = "file"
        val status = fragment.uploadPic(file)
        if (status.success) {
            specGoodsInfo.get()!!.goodsLogo = status.obj as String
            fragment.adapter?.notifyItemChanged(position)
        } else {
            AppInfoUtils.toast(status.msg)
        }
    }
}
