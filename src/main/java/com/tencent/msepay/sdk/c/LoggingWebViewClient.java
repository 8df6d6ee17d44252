/*
 * A WebViewClient that keeps the default page handling and adds log lines when a page starts
 * loading and when an SSL error occurs. WebViewActivity subclasses it to add its own
 * onPageFinished step.
 */
package com.tencent.msepay.sdk.c;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoggingWebViewClient extends WebViewClient {

    private static final String TAG = "b";

    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        Logger.logInfo(TAG, "onPageStarted");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 默认实现会取消加载
        super.onReceivedSslError(view, handler, error);

        // Logs the view's current URL and the error text so the failed load can be traced.
        Logger.logError(TAG, "onReceivedSslError", ", url = " + view.getUrl(), ", error = " + error.toString());
    }

}
