/*
 * Builds a home page url with a query string made from the current base url, user model fields and
 * fragment state, then hands it to the fragment's web view. The loader is itself a suspend
 * function taking a coroutine scope, so a caller runs it as a coroutine body. It writes shopId and
 * loadUrl back onto the fragment and clears the fragment's isRun flag once the load has been
 * issued.
 */
package com.talvatia.pay.saas.fragment

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.constants.AppConst
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Builds the home page url from the user data and loads it into the fragment's web view.
internal class DataHtmlUrlLoader(
    private val baseUrl: AtomicReference<String?>,
    private val fragment: DataHtmlFragment,
    private val um: UserModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sb = StringBuilder();
        sb.append(baseUrl.get());
        sb.append("home?loginId=")
        // shopId is copied onto the fragment first, and the url then reads it back from the
        // fragment.
        fragment.shopId = um.shopId
        sb.append(um.cashierId)
        sb.append("&mchntCd=")
        sb.append(um.mchntCd)
        sb.append("&shopId=")
        sb.append(fragment.shopId)
        sb.append("&busiModel=")
        sb.append(um.busiModel)
        sb.append("&token=")
        sb.append(fragment.token)
        sb.append("&isCloud=")
        sb.append(um.isCloud)
        sb.append("&timestamp=")
        sb.append(fragment.timeStamp)

        sb.append("&navHidden=1&tmAppVersion=")
        sb.append(AppInfoUtils.VERSION_NAME)
        sb.append("&tmSystem=android")
        sb.append("&tmAppType=")
        sb.append(LMAppConfig.getAppTypeStr())

        sb.append("&ENV=");
        // Only the test and uat data types give ENV a value; any other type leaves the parameter
        // empty, as in ...&ENV=.
        if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
            sb.append("test");
        } else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) {
            sb.append("uat");
        }
        fragment.loadUrl = sb.toString()
        XLog.i(" web url : " + fragment.loadUrl)

        // With no web view attached nothing is loaded, but loadUrl above still holds the built
        // url.
        fragment.cordovaView?.loadUrl(sb.toString())

        fragment.isRun.set(false);
    }
}
