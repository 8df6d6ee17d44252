/*
 * Caches one DataHtmlWebView built on the application context. preInitWebView builds it eagerly,
 * getDataHTMLView builds it lazily if it is absent, and exit destroys every cached view and
 * empties the map.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.views.webView.datahtml.DataHtmlWebView

object WebViewPoolManager {

    const val DATA_HTNL = 1111

    private val webViewMap: MutableMap<Int, DataHtmlWebView> = LinkedHashMap()

    /**
     * 预加载WebView
     */
    fun preInitWebView() {
        webViewMap.clear()
        webViewMap[DATA_HTNL] = DataHtmlWebView(CustomApplicaiton.applicaiton)
    }

    fun getDataHTMLView(): DataHtmlWebView {
        if (webViewMap[DATA_HTNL] == null) {
            webViewMap[DATA_HTNL] = DataHtmlWebView(CustomApplicaiton.applicaiton)
        }
        return webViewMap[DATA_HTNL]!!
    }

    fun exit() {
        try {
            for ((_, webView) in webViewMap) {
                webView.onDestroy()
            }
            webViewMap.clear()
            System.gc()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
