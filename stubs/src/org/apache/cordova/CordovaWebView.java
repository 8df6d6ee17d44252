// Stand-in for Apache Cordova (not served): the web view a plugin talks to. In this stand-in
// it is implemented by engine.SystemWebView itself.
package org.apache.cordova;

import android.content.Context;

public interface CordovaWebView {
    Context getContext();

    void loadUrl(String url);

    String getUrl();

    void clearCache();
}
