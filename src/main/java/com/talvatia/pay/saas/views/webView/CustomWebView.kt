package com.talvatia.pay.saas.views.webView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's WebView for its own H5 pages: JavaScript and DOM storage on, links open inside it.
 * Subclasses say how their page is built and refreshed; by default a refresh reloads, back goes
 * back in the page history and, at its start, closes the screen.
 */
@SuppressLint("SetJavaScriptEnabled")
open class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = WebViewClient()
    }

    /** Asks the page to refresh its data. */
    open fun callHtml() {
        reload()
    }

    /** One step back in the page, or closes the screen at the first page. */
    open fun back() {
        if (canGoBack()) {
            goBack()
        } else {
            close()
        }
    }

    /** Builds and loads the page; nothing to build here. */
    open fun loadData() {
    }

    /** Loads the page again; isManual is true when the user asked for it. */
    open fun refresh(isManual: Boolean) {
        reload()
    }

    /** Stops loading, leaves its parent and releases the page; the view is not used afterwards. */
    open fun onDestroy() {
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }

    /** Closes the screen showing this view. */
    open fun close() {
        var ctx: Context? = context
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        (ctx as? Activity)?.finish()
    }
}
