// Stand-in for Apache Cordova (not served): an Activity whose loadUrl() creates a
// SystemWebView, makes it the content view and loads the URL into it. No plugins or
// config.xml are read.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;

import org.apache.cordova.engine.SystemWebView;

public class CordovaActivity extends Activity {
    protected CordovaWebView appView;
    protected String launchUrl;
    protected CordovaInterface cordovaInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cordovaInterface = () -> this;
    }

    protected void init() {
        SystemWebView webView = new SystemWebView(this);
        appView = webView;
        setContentView(webView);
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        if (url != null) {
            appView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (appView instanceof SystemWebView) {
            ((SystemWebView) appView).destroy();
        }
        appView = null;
        super.onDestroy();
    }
}
