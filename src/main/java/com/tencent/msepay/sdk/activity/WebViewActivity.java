/*
 * Hosts a payment page in a WebView, set up from the launching Intent's extras appId, url,
 * callbackId, navigationIcon and navigationBackground. onCreate checks the required extras,
 * registers the IWXAPI for appId, exposes a JsBridge to the page as ReactNativeWebView, styles the
 * status and navigation bars, and then loads the page through loadUrl. The public callJsMethod
 * runs a named script function in the page. The public onPayComplete passes order_no and
 * pay_status to the MSEPayCallback found by callbackId and closes the activity. onPause and
 * onResume send a pagevisibilitychange event into the page, and onDestroy tears down the WebView,
 * the API registration and the receiver.
 */
package com.tencent.msepay.sdk.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.msepay.sdk.R;
import com.tencent.msepay.sdk.a.JsBridge;
import com.tencent.msepay.sdk.c.ErrorReporter;
import com.tencent.msepay.sdk.c.Logger;
import com.tencent.msepay.sdk.c.LoggingWebViewClient;
import com.tencent.msepay.sdk.c.WebViewChromeClient;
import com.tencent.msepay.sdk.openapi.MSEPayAPIImpl;
import com.tencent.msepay.sdk.openapi.MSEPayCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Required extras: validateParams finishes the activity when either is null, because later
     * code dereferences both.
     */
    private String appId;
    private String url;
    /**
     * Key that onPayComplete uses to look up the MSEPayCallback through MSEPayAPIImpl.getCallback.
     */
    private String callbackId;
    private ImageButton backButton;
    private FrameLayout navigationBar;
    private Bitmap navigationIcon;
    /**
     * Colour string for Color.parseColor, such as "#1AAD19". A value it cannot parse throws inside
     * onCreate's try, so setOnClickListener and loadUrl are skipped.
     */
    private String navigationBackground;

    private WebView webView;

    private IWXAPI wxApi;

    /**
     * Created in registerWxApp and unregistered in onDestroy only when non-null. An activity that
     * failed validation never registered one.
     */
    private BroadcastReceiver receiver;

    /**
     * Reads to end of stream in 1024-byte chunks and decodes each chunk with the platform default
     * charset. Returns null if a read fails, and leaves closing the stream to the caller.
     */
    private String readStream(InputStream is) {
        try {
            StringBuilder builder = new StringBuilder();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                builder.append(new String(buffer, 0, length));
            }
            return builder.toString();
        } catch (IOException e) {
            Logger.logException(TAG, e, "readFromStream");
            return null;
        }
    }

    /**
     * Returns "" when the asset cannot be opened, or null when reading fails. close still runs
     * after a read failure because readStream catches its own IOException.
     */
    private String loadAssetHtml(String fileName) {
        String data = "";
        InputStream in;
        try {
            in = getAssets().open(fileName);
            data = readStream(in);
            in.close();
        } catch (Exception e) {
            Logger.logException(TAG, e, "getHtmlData");
        }

        return data;
    }

    /**
     * Must run before registerWxApp and loadUrl, which use appId and url directly. On failure the
     * activity is already finishing, and the caller must return at once.
     */
    private boolean validateParams() {
        if (appId == null || url == null) {
            ErrorReporter.reportMissingParams(this);
            finish();
            return false;
        }
        return true;
    }

    private void registerWxApp() {
        Logger.logDebug(TAG, "regToWx, appId = " + appId);
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        wxApi.registerApp(appId);

        // Registers appId again each time the refresh broadcast arrives.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent data) {
                wxApi.registerApp(appId);
            }

        };
        // On API 33 and later the export flag is passed explicitly. RECEIVER_EXPORTED lets
        // broadcasts sent by other apps reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * params is spliced in verbatim, so it must already be valid script arguments. For example,
     * method "onResult" with params "{\"code\":0}" evaluates onResult({"code":0}). Posting to the
     * WebView runs evaluateJavascript on the UI thread. The call is dropped when webView is null.
     */
    public void callJsMethod(final String method, final String params) {
        Logger.logInfo(TAG, "callJSMethod, method = " + method + ", params = " + params);
        if (webView != null) {
            webView.post(new Runnable() {

                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:" + method + "(" + params + ");", null);
                }
            });
        }
    }

    /**
     * The single constant's name serves as the event name and as the document.on handler suffix.
     */
    private enum PageVisibility {
        pagevisibilitychange
    }
    
    /**
     * Missing keys become empty strings, so data {"order_no":"A1"} yields order_no "A1" and
     * pay_status "". The activity finishes whether the callback was found, missing or threw.
     */
    public void onPayComplete(JSONObject data) {
        Logger.logInfo(TAG, "onPayComplete, data = " + data);
        MSEPayCallback callback = MSEPayAPIImpl.getCallback(callbackId);
        if (callback != null) {
            try {
                HashMap<String, Object> result = new HashMap<>();
                result.put("order_no", data.optString("order_no", ""));
                result.put("pay_status", data.optString("pay_status", ""));
                callback.onReceiveResult(Activity.RESULT_OK, result);
            } catch (Exception e) {
                Logger.logException(TAG, e, "onPayComplete");
            }
        } else {
            Logger.logError(TAG, "onPayComplete callback is null");
        }
        finish();
    }

    public void loadUrl() {
        Logger.logInfo(TAG, "loadUrl, url = " + url);
        // The literal "debug" turns on remote debugging for every WebView in the process and shows
        // the bundled test page.
        if (url.equals("debug")) {
            WebView.setWebContentsDebuggingEnabled(true);
            webView.loadData(loadAssetHtml("mse-test.html"), "text/html; charset=UTF-8", null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.loadUrl(url);
        } else {
            webView.loadData(loadAssetHtml("mse-upgrade.html"), "text/html; charset=UTF-8", null);
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the page without going through onPayComplete.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msepay_webview);

        // Any setup exception is only logged. The activity stays open with whatever was configured
        // before the failure.
        try {
            appId = getIntent().getStringExtra("appId");
            url = getIntent().getStringExtra("url");
            callbackId = getIntent().getStringExtra("callbackId");
            navigationIcon = getIntent().getParcelableExtra("navigationIcon");
            navigationBackground = getIntent().getStringExtra("navigationBackground");
            if (!validateParams()) {
                return;
            }
            registerWxApp();

            webView = findViewById(R.id.webview);
            backButton = findViewById(R.id.back);
            navigationBar = findViewById(R.id.navigation_bar);

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setTextZoom(100);
            // The bridge takes wxApi, so registerWxApp must run before this line.
            webView.addJavascriptInterface(new JsBridge(this, wxApi), "ReactNativeWebView");
            webView.setWebChromeClient(new WebViewChromeClient());
            webView.setWebViewClient(new LoggingWebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Resets document.onpagevisibilitychange to null after every finished page
                    // load, before the base client runs its own hook.
                    webView.evaluateJavascript("document.on" + PageVisibility.pagevisibilitychange + " = null;", null);
                    super.onPageFinished(view, url);
                }
            });

            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared. LIGHT_STATUS_BAR, which gives dark icons on the
            // white bar, needs API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.WHITE);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            if (navigationIcon != null) {
                backButton.setImageBitmap(navigationIcon);
            }
            // The same colour paints both the back button and the bar, so the button blends into
            // the bar.
            if (navigationBackground != null) {
                backButton.setBackgroundColor(Color.parseColor(navigationBackground));
                navigationBar.setBackgroundColor(Color.parseColor(navigationBackground));
            }
            backButton.setOnClickListener(this);
            loadUrl();
        } catch (Exception e) {
            Logger.logException(TAG, e, "WebViewActivity onCreate");
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy(), which expects a view that
            // is no longer attached.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.loadUrl("about:blank");
            webView.onPause();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
            // Nulling the field turns later callJsMethod, onPause and onResume calls into no-ops.
            webView = null;
        }

        if (wxApi != null) {
            wxApi.unregisterApp();
        }

        // unregisterReceiver throws for a receiver that was never registered, which the null check
        // avoids.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored Intent. Extras are read in onCreate alone, so a new Intent does
        // not change url, appId or callbackId or reload the page.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        if (webView != null) {
            // Dispatches the event with an extra hidden=true property, which page listeners can
            // read to learn the page went to the background.
            webView.evaluateJavascript("var event=new Event('" + PageVisibility.pagevisibilitychange + "');" + "event.hidden=true;" + "document.dispatchEvent(event);", null);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            // resumeTimers affects every WebView in the process. The hidden=false event is sent
            // after the view has resumed.
            webView.resumeTimers();
            webView.onResume();
            webView.evaluateJavascript("var event=new Event('" + PageVisibility.pagevisibilitychange + "');" + "event.hidden=false;" + "document.dispatchEvent(event);", null);
        }
    }
}
