// Stand-in for Apache Cordova (not served): the WebViewClient Cordova installs. This build's
// Cordova engine runs on the Tencent X5 (TBS) WebView, which is served; plain X5 client
// behaviour.
package org.apache.cordova.engine;

import com.tencent.smtt.sdk.WebViewClient;

public class SystemWebViewClient extends WebViewClient {
    protected final SystemWebViewEngine parentEngine;

    public SystemWebViewClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }
}
