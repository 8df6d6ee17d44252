// Stand-in for Apache Cordova (not served): the engine's web view, built on the Tencent X5
// (TBS) WebView (served), with JavaScript on and Cordova's default clients. It is also the
// CordovaWebView handed to plugins.
// callHtml() is a hook the app's code calls on it ("refresh the page"); here it reloads.
package org.apache.cordova.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import org.apache.cordova.CordovaWebView;

public class SystemWebView extends WebView implements CordovaWebView {
    private final SystemWebViewEngine parentEngine;

    public SystemWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parentEngine = new SystemWebViewEngine(this);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new SystemWebViewClient(parentEngine));
        setWebChromeClient(new SystemWebChromeClient(parentEngine));
    }

    public SystemWebViewEngine getParentEngine() {
        return parentEngine;
    }

    @Override
    public void clearCache() {
        clearCache(true);
    }

    public void callHtml() {
        reload();
    }
}
