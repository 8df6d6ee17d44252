// Stand-in for Apache Cordova (not served): links a SystemWebView with its clients.
package org.apache.cordova.engine;

public class SystemWebViewEngine {
    protected final SystemWebView webView;

    public SystemWebViewEngine(SystemWebView webView) {
        this.webView = webView;
    }

    public SystemWebView getView() {
        return webView;
    }
}
