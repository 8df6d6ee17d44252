/*
 * Shows a full-screen popup holding a WebView that loads a bundled HTML verification page, then
 * passes the page's outcome to a callback supplied by the caller. init must run first with an
 * activity root view: it builds the popup, sets up the WebView and starts the first page load.
 * getVerifyCode then either answers success at once or stores the callback and calls show. The
 * page talks back through the JavaScript bridge named "alihkVerify": it asks getLanguage and
 * getCountry, and it sends its result to getVerifyResult, which is posted to the UI thread, closes
 * the popup and forwards the JSON. One shared instance holds the views and the callback, and
 * release clears them.
 */
package com.talvatia.pay.saas.manager;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class AliyunVerityCodeManager {

    private static final String TAG = "AliyunVerityCode";
    /**
     * 是否开启阿里云验证码
     */
    public static final boolean enableVerity = true;
    /**
     * Created eagerly and reached only through getInstance, so one popup and one pending callback
     * exist at a time.
     */
    private static AliyunVerityCodeManager instance = new AliyunVerityCodeManager();

    public static AliyunVerityCodeManager getInstance() {
        return instance;
    }

    /**
     * Anchor for showAtLocation and the view whose post queues work on the UI thread; isInitEd
     * checks it to tell whether init has run and release has not.
     */
    private View activityRootView;
    private WebView webView;
    private View contentView;
    private View loaddingView;
    PopupWindow popupWindow;
    /**
     * Set by getVerifyCode and replaced on each call, cleared by release; it receives both the
     * close-button cancel (false) and page results (true).
     */
    OnAliyunCallback callback;
    private TextView errorTv;

    public void init(View rootView) {
        this.activityRootView = rootView;
        // Inflated without a parent because the view is handed to the PopupWindow rather than
        // attached to the activity layout.
        this.contentView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.fy_pop_aliyun_verity_code, null, false);
        this.webView = contentView.findViewById(R.id.webView);
        loaddingView = contentView.findViewById(R.id.loaddingView);
        errorTv = contentView.findViewById(R.id.errorTv);
        // Closes the popup first, then reports false with a localized cancel message, so a caller
        // waiting on the result is released.
        contentView.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onAliyunCode(false, I18nUtils.getString(R.string.qu_xiao_cao_zuo));
                }
            }
        });
        // The final true makes the popup focusable so it takes key and touch input; with outside
        // touch off and a transparent background, the full-screen layer covers the activity until
        // it is closed.
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        WebSettings webSettings = webView.getSettings();
        // Remote WebView debugging is turned on only when the app's ApplicationInfo carries
        // FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((rootView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must be on for the page script and for the alihkVerify bridge added in
        // refreshPage.
        webSettings.setJavaScriptEnabled(true);
        //其他细节操作
        webSettings.setDomStorageEnabled(true);

        webSettings.setDisplayZoomControls(false);

        webSettings.setSupportZoom(false);

        webView.setWebViewClient(new WebViewClient() {

            // Every navigation is loaded back into this same WebView and reported as handled, so
            // the page never leaves the popup for an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading overlay is shown again on each page start, including reloads from
                // refreshPage.
                loaddingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String finishUrl) {
                super.onPageFinished(view, finishUrl);
                // 显示错误提示时立即隐藏加载视图，否则延迟隐藏
                loaddingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loaddingView.setVisibility(View.GONE);
                    }
                }, errorTv.getVisibility() == View.VISIBLE ? 0 : 500);
                // Any app-level dialog is closed once a page has finished loading.
                ActivityManager.getInstance().dismissDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                // getDescription and getErrorCode on WebResourceError need API 23, so older
                // devices skip both the message and the log.
                if (Build.VERSION.SDK_INT >= 23) {
                    String desc = error.getDescription().toString();
                    // Only a disconnected-network description shows the tappable error text; other
                    // errors are only logged.
                    if (!TextUtils.isEmpty(desc) && desc.contains("ERR_INTERNET_DISCONNECTED")) {
                        errorTv.setText(I18nUtils.getString(R.string.dang_qian_mei_you_wang_luo_dqing_jian_cha));
                        errorTv.setVisibility(View.VISIBLE);
                    }
                    XLog.i("验证码： onReceivedErro code: " + error.getErrorCode() + "   :" + error.getDescription());
                }

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                XLog.i("验证码： onReceivedHttpError " + errorResponse.getStatusCode());
            }
        });
        // Page console output is sent to XLog; returning true marks each message as handled.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                XLog.d(TAG + " [WebConsole] " + consoleMessage.messageLevel() + ": " + consoleMessage.message());
                return true;
            }
        });
        // The first load runs during init, so the page is ready by the time show is called.
        refreshPage();
        // Tapping the error text hides it and reloads the page.
        errorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorTv.setVisibility(View.GONE);
                refreshPage();
            }
        });
        errorTv.setVisibility(View.GONE);
    }

    /**
     * Closes any app dialog, then shows the popup at the top of the root view; if init never ran
     * or release has cleared the popup, it shows a toast and returns.
     */
    public void show() {
        ActivityManager.getInstance().dismissDialog();
        if (popupWindow == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_mei_chu_shi_hua_dqing_zhong_xin_qi_dong_cheng_xu_i));
            return;
        }
        // A network error left visible from an earlier load causes a fresh load before the popup
        // appears again.
        if (errorTv.getVisibility() == View.VISIBLE) {
            errorTv.setVisibility(View.GONE);
            refreshPage();
        }
        // 全屏显示
        popupWindow.showAtLocation(this.activityRootView, Gravity.TOP, 0, 0);
    }

    /**
     * Closes the popup and resets the page so the next show starts from a fresh load; it does
     * nothing before init or after release.
     */
    public void dismiss() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
        resetWebView();
    }

    /**
     * dismiss must come first while the views still exist; afterwards isInitEd returns false and
     * show only shows a toast until init runs again.
     */
    public void release() {
        dismiss();
        this.callback = null;
        this.webView = null;
        this.activityRootView = null;
        this.contentView = null;
        this.popupWindow = null;
    }

    public boolean isInitEd() { return activityRootView != null; }

    public void getVerifyCode(OnAliyunCallback callback) {
        getVerifyCode(true, callback);
    }

    /**
     * 桌面端、商店版、Android 7.1 及以下或非主界面时直接回调成功，否则弹出滑块验证
     * @param isMainActivity
     * @param callback
     */
    public void getVerifyCode(boolean isMainActivity, OnAliyunCallback callback) {
        // Four cases skip the popup and report success with empty data at once: desk or stock
        // builds, API level 25 or lower, enableVerity false, or isMainActivity false.
        if(LMAppConfig.isDeskProject() || LMAppConfig.isStockProject()){//如果是商店或者桌面端版的不用滑块验证
            callback.onAliyunCode(true, "");
            return;
        }

        if (Build.VERSION.SDK_INT <= 25) { // Android 7.1 及以下不使用滑块验证
            callback.onAliyunCode(true, "");
            return;
        }
        if (!enableVerity || !isMainActivity) { // 关闭验证码
            callback.onAliyunCode(true, "");
            return;
        }
        XLog.d(TAG + " getVerifyCode activityRootView=" + activityRootView + " callback=" + callback);
        // Stored before show so that both the close button and getVerifyResult can reach it.
        this.callback = callback;
        show();
    }

    public void refreshPage() {
        if (webView == null) return;
        // The bridge object is this manager, so the page script can call the @JavascriptInterface
        // methods below.
        webView.addJavascriptInterface(this, "alihkVerify");
        webView.loadUrl("file:///android_asset/aliyun_check.html");
    }

    public void resetWebView() {
        refreshPage();
        // callJsMethod posts to the root view's queue, so hkCallback runs after the new load has
        // been requested, with both flags true.
        callJsMethod(true, true);
    }

    /**
     * 调用js 方法
     *
     * @param captchaResult 验证码结果
     * @param bizResult     登录结果
     */
    private void callJsMethod(boolean captchaResult, boolean bizResult) {
        // Posted to the UI thread, where WebView calls must run; for true and true the page
        // receives hkCallback('{"captchaResult":true,"bizResult":true}').
        this.activityRootView.post(new Runnable() {
            @Override public void run() {
                try {
                    JSONObject object = new JSONObject();
                    object.put("captchaResult", captchaResult);
                    object.put("bizResult", bizResult);
                    String param = object.toString();
                    String js = "hkCallback('" + param + "')";
                    webView.evaluateJavascript(js, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Called by the page script through the bridge; WebView runs bridge methods on its own
     * background thread, not the UI thread.
     */
    @JavascriptInterface public String getLanguage() {
        String language = getAliLanguageParam();
        XLog.d(TAG + " 阿里云验证码 语言：" + language);
        return language;
    }

    @JavascriptInterface public String getCountry() {
        String country;
        // Only checks that the locale is non-null; the region actually comes from the default time
        // zone's English display name, for example "China Standard Time" lowercases to a "china"
        // prefix and gives "cn", while "Singapore Standard Time" gives "sgp".
        if (AppGlobals.INSTANCE.get().getResources().getConfiguration().locale != null) {
            String displayName = TimeZone.getDefault().getDisplayName(Locale.ENGLISH).toLowerCase();
            XLog.d(TAG + " 阿里云验证码 获取区域 displayName ：" + displayName);
            if (!displayName.startsWith("china")) {
                country = "sgp";
            } else {
                country = "cn";
            }
        } else {
            country = "cn";
        }
        XLog.d(TAG + " 滑块 区域：" + country);
        return country;
    }

    /**
     * 获取阿里验证码语言参数
     *
     * @return 返回阿里云语言地区参数
     */
    private String getAliLanguageParam() {
        // Examples: "zh_tw" or "zh_hk" give "tw" because that check comes before "zh", "zh_cn"
        // gives "cn", "fr_fr" gives "fr", and any value with no underscore or an empty first part,
        // such as "fr" or "_fr", falls through to "en".
        String language = I18nUtils.getLanguageStr().toLowerCase();
        if (language.contains("tw")//中文繁体
                || language.contains("hk")) {
            return "tw";
        } else if (language.contains("zh")) {//中文简体
            return "cn";
        } else if (language.contains("_") && language.length() > 2) { //适配其他语言
            String[] languageArray = language.split("_");
            if (languageArray.length > 0) {
                if (!TextUtils.isEmpty(languageArray[0])) {
                    return languageArray[0];
                }
            }
        }

        return "en";
    }

    /**
     * Runs on the bridge thread, so the work is posted to the UI thread; after release the result
     * is logged and dropped.
     */
    @JavascriptInterface public void getVerifyResult(String result) { //验证码返回
        XLog.d(TAG + " 阿里云验证码返回：" + result);
        if (this.activityRootView == null) return;
        this.activityRootView.post(() -> parseNotifyData(result));
    }

    private void parseNotifyData(String data) {
        // The popup is closed and the page reset before the callback runs.
        dismiss();
        String jsonData = "";
        try {
            JSONObject object = new JSONObject(data);
            // Any region other than "cn" adds overseas "true"; if data is not valid JSON, the
            // exception is printed and the callback still gets success with an empty string.
            if (!"cn".equals(getCountry())) { //非国内区域添加 overseas 字段
                object.put("overseas", "true");
            }
            jsonData = object.toString();
            XLog.i("  parseNotifyData : " + jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(callback!=null) {
            callback.onAliyunCode(true, jsonData);
        }
    }

    /**
     * success is false only for the close-button cancel; it is true both for skipped verification,
     * with empty data, and for page results carrying JSON text.
     */
    public interface OnAliyunCallback {
        /**
         * 验证码返回
         *
         * @param success
         * @param data
         */
        public void onAliyunCode(boolean success, String data);
    }
}
