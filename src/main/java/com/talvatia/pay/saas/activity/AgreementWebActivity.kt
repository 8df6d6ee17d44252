package com.talvatia.pay.saas.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R

/**
 * 协议页面
 *
 * Shows the user agreement or the privacy policy in a plain WebView from the url its callers
 * pass. It is opened from the consent dialogs, before the user has agreed, so it uses the system
 * WebView rather than the X5 web view, whose SDK is only started after consent. An empty title
 * takes the page's own title.
 */
class AgreementWebActivity : BaseActivity() {

    companion object {
        private const val INTENT_URL = "agreement_url"
        private const val INTENT_TITLE = "agreement_title"

        @JvmStatic
        fun toThere(context: Context?, url: String?, title: String?) {
            if (context == null || TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, AgreementWebActivity::class.java)
            intent.putExtra(INTENT_URL, url)
            intent.putExtra(INTENT_TITLE, title ?: "")
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var pageTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(R.layout.activity_agreement_web)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        super.initViews()
        pageTitle = intent.getStringExtra(INTENT_TITLE) ?: ""
        if (pageTitle.isNotEmpty()) {
            setTitle(pageTitle)
        }
        progressBar = findViewById(R.id.agreementProgressBar)
        val web: WebView = findViewById(R.id.agreementWebView) ?: return
        webView = web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            // Links of the agreement open in this page rather than in a browser.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
                progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // The caller's title wins; the page title only fills an empty one.
                if (pageTitle.isEmpty() && !title.isNullOrEmpty()) {
                    setTitle(title)
                }
            }
        }
        val url = intent.getStringExtra(INTENT_URL)
        XLog.i("AgreementWebActivity url: $url")
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        web.loadUrl(url!!)
    }

    override fun onBackAction(): Boolean {
        // Back goes through the pages opened inside the agreement first.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return super.onBackAction()
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
