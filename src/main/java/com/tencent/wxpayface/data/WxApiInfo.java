/*
 * Bundles one API call: a function name, an optional parameter map, an optional SurfaceView and
 * the callback for that call. Fields are public and can be changed, and each constructor leaves
 * null any field it does not take.
 */
package com.tencent.wxpayface.data;

import android.view.SurfaceView;

import com.tencent.wxpayface.IWxPayfaceCallback;

import java.util.Map;

public class WxApiInfo {
    public String mFunctionName;
    /**
     * Raw Map, so keys and values are unchecked and readers must cast what they take out.
     */
    public Map mInfo;
    public SurfaceView mSurfaceView;

    public IWxPayfaceCallback mSpecialCallback;

    public WxApiInfo(String functionName, IWxPayfaceCallback callback) {
        mFunctionName = functionName;
        mSpecialCallback = callback;
    }

    public WxApiInfo(String functionName, Map info, IWxPayfaceCallback callback) {
        mFunctionName = functionName;
        mInfo = info;
        mSpecialCallback = callback;
    }

    public WxApiInfo(String functionName, SurfaceView surfaceView, Map info, IWxPayfaceCallback callback) {
        mFunctionName = functionName;
        mSurfaceView = surfaceView;
        mInfo = info;
        mSpecialCallback = callback;
    }
}
