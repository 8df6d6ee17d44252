/*
 * Holds one process-wide listener slot: a caller registers an OnFyAppCordovaListener, and any code
 * calling notifyWebRefresh on the eager singleton forwards to it, or does nothing while none is
 * set.
 */
package com.talvatia.pay.saas.cordova;

/**
 * 描述：用于处理数据更改后，详细页面未自动刷新的情况
 */

public class FyAppCordovaManager {
    private static FyAppCordovaManager manager = new FyAppCordovaManager();

    public static FyAppCordovaManager getInstance() {
        return manager;
    }

    private FyAppCordovaManager() {
    }

    public void notifyWebRefresh() {
        if (null != onFyAppCordovaListener) {
            onFyAppCordovaListener.notifyWebRefresh();
        }
    }

    private OnFyAppCordovaListener onFyAppCordovaListener;

    /**
     * Replaces any earlier listener; passing null turns later refresh notifications into no-ops.
     */
    public void setOnFyAppCordovaListener(OnFyAppCordovaListener onFyAppCordovaListener) {
        this.onFyAppCordovaListener = onFyAppCordovaListener;
    }

    public interface OnFyAppCordovaListener {
        void notifyWebRefresh();
    }
}
