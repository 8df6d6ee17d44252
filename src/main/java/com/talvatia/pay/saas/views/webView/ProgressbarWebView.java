package com.talvatia.pay.saas.views.webView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talvatia.pay.saas.views.TitleBarView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * A web page screen body: a title bar with a back button, a thin loading bar and the (X5) web
 * view under it. Back goes back in the page history and, at its first page, closes the screen.
 * The loading bar is driven by the screen's WebChromeClient through {@link #getProgressBar()}.
 */
public class ProgressbarWebView extends LinearLayout {

    private final TitleBarView titleBarView;
    private final ProgressBar progressBar;
    private final WebView webView;
    private boolean destroyed = false;

    public ProgressbarWebView(Context context) {
        this(context, null);
    }

    public ProgressbarWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ProgressbarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBarView = new TitleBarView(context);
        addView(titleBarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleBarView.setLeftClickListener(v -> callOnClickBak());

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TitleBarView getTitleBarView() {
        return titleBarView;
    }

    public void load(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        webView.loadUrl(url);
    }

    public void setTitle(String title) {
        titleBarView.setTitle(title == null ? "" : title);
    }

    public void setTitbleBarHide(boolean hide) {
        titleBarView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * The back action of the screen: page back when possible, else the screen closes.
     */
    public void callOnClickBak() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        Context ctx = getContext();
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    /**
     * Frees the web view; later calls do nothing.
     */
    public void onDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        webView.stopLoading();
        removeView(webView);
        webView.destroy();
    }
}
