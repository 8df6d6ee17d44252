// Stand-in for Apache Cordova (not served): the WebChromeClient Cordova installs, on the
// Tencent X5 (TBS) WebView (served); plain X5 client behaviour.
package org.apache.cordova.engine;

import com.tencent.smtt.sdk.WebChromeClient;

public class SystemWebChromeClient extends WebChromeClient {
    protected final SystemWebViewEngine parentEngine;

    public SystemWebChromeClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }
}
