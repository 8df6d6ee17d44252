// Stand-in for Apache Cordova (not served): plugin base. execute() with raw JSON text parses
// it and dispatches to execute(action, JSONArray, callbackContext), which subclasses override;
// an action nobody handles returns false.
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    public CordovaWebView webView;
    public CordovaInterface cordova;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        return execute(action, new JSONArray(rawArgs == null || rawArgs.isEmpty() ? "[]" : rawArgs), callbackContext);
    }

    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume(boolean multitasking) {
    }

    public void onPause(boolean multitasking) {
    }

    public void onDestroy() {
    }

    public boolean onOverrideUrlLoading(String url) {
        return false;
    }

    /** Null means "no opinion", leaving the decision to other plugins. */
    public Boolean shouldAllowNavigation(String url) {
        return null;
    }
}
