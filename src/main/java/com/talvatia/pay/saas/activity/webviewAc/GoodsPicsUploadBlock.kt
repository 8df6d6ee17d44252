package com.talvatia.pay.saas.activity.webviewAc

import kotlinx.coroutines.CoroutineScope

// Uploads the picked pictures, then hides the progress dialog.
internal class GoodsPicsUploadBlock(
    private val activity: WebViewFuncActivity,
    private val urls: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.uploadPics(urls)
        // Runs only after uploadPics returns, so the dialog stays up for the whole upload.
        activity.dismissProgress()
    }
}
