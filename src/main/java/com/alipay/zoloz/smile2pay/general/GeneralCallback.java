package com.alipay.zoloz.smile2pay.general;

import android.util.Log;

import java.util.Map;

/**
 * This class is used to encapsulate the task callback of IGeneralService.
 * It's also supposed to be extended producing a callback, since onResponse() is abstract and has to be overridden.
 */
public abstract class GeneralCallback {
    private static final String TAG = "GeneralCallback";

    public GeneralCallback() {}

    /**
     * This method is to deliver callback.
     * @param response task response
     */
    public final void response(GeneralResponse response) {
        Log.i(TAG, getClass().getSimpleName() + ".onResponse(): response=" + response);
        // Exceptions from the subclass are caught so a faulty handler cannot break the delivering
        // thread.
        try {
            onResponse(response);
        } catch (Throwable exception) {
            // To ensure robustness
            Log.w(TAG, exception);
        }
    }

    /**
     * @param extInfoMap event info map
     */
    public void onEvent(Map extInfoMap) {
        Log.i(TAG, getClass().getSimpleName() + ".onEvent(): map=" + extInfoMap);
    }

    /**
     * @param response task response
     */
    public abstract void onResponse(GeneralResponse response);
}
