/*
 * Base class for request callbacks: subclasses must implement onResponse, and may override
 * loadCache, onHttpStart and onParseRspData, which do nothing or log by default.
 */
package com.talvatia.pay.http;

import android.util.Log;

public abstract class HttpCallback {
    private static final String TAG = "HttpCallback";

    public void loadCache(){
    }

    public void onHttpStart() {
        Log.d(TAG, "load...");
    }

    public void onParseRspData(HttpStatus status){
        Log.d(TAG, "onParseRspData...");
    }

    public abstract void onResponse(HttpStatus us);
}
