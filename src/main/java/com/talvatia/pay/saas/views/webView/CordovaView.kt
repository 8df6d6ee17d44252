package com.talvatia.pay.saas.views.webView

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.WebView
import org.apache.cordova.engine.SystemWebView
import org.apache.cordova.engine.SystemWebViewClient

/**
 * Hosts the Cordova web view of the app's H5 function pages. initCordova creates the web view
 * (once) and fills this container with it; the page is then loaded with loadUrl. The activity's
 * state, result and destroy calls are passed on to it.
 */
class CordovaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The Cordova web view, null until initCordova. */
    var systemWebview: SystemWebView? = null
        private set

    /** The same web view, under the name the pages use. */
    val webview: SystemWebView?
        get() = systemWebview

    private var activity: AppCompatActivity? = null
    private var onReceivedErrorListener: ((Int, String?, String?) -> Unit)? = null

    fun initCordova(activity: AppCompatActivity?) {
        this.activity = activity
        if (systemWebview != null) {
            return
        }
        val webView = SystemWebView(activity ?: context)
        webView.setWebViewClient(object : SystemWebViewClient(webView.parentEngine) {
            @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                onReceivedErrorListener?.invoke(errorCode, description, failingUrl)
            }
        })
        addView(webView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        systemWebview = webView
    }

    fun loadUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        systemWebview?.loadUrl(url)
    }

    /** Asks the page to refresh itself. */
    fun callHtml() {
        systemWebview?.callHtml()
    }

    fun setOnReceivedErrorListener(listener: (Int, String?, String?) -> Unit) {
        onReceivedErrorListener = listener
    }

    fun onSaveInstanceState(outState: Bundle) {
        systemWebview?.saveState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The pages' plugins take their results through the activity; nothing is pending here.
    }

    fun onDestroy() {
        systemWebview?.let {
            removeView(it)
            it.stopLoading()
            it.destroy()
        }
        systemWebview = null
        activity = null
    }
}
