/*
 * Shared base for label printer actions. It keeps the LabelPrintConfig and one OnActionCallback,
 * while subclasses supply doPrint and the rest of BaseAction and report print and open outcomes
 * through notifyAction and notifyOpen. Both notify methods log first and call back only when a
 * callback is set.
 */
package com.talvatia.pay.device.label;

import android.util.Log;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;

public abstract class AbstractLabelAction implements BaseAction<LabelPrintConfig, OnActionCallback> {
    public static final String TAG = AbstractLabelAction.class.getSimpleName();
    protected LabelPrintConfig config;
    private OnActionCallback callback;

    public abstract void doPrint(String data) throws DeviceException;

    @Override
    public void setConfig(LabelPrintConfig cfg) {
        this.config = cfg;
    }

    /**
     * Returns "01" here; subclasses can override it.
     */
    public String getCompanyType() {
        return "01";
    }

    @Override
    public LabelPrintConfig getConfig() {
        return config;
    }

    @Override
    public void setActionCallback(OnActionCallback callback2) {
        this.callback = callback2;
    }

    protected void notifyAction(boolean result, String msg) {
        Log.d(TAG, "notifyAction:" + result + " " + msg);
        // A failure is reported as code 6 and a success as 0; with no callback set, the result is
        // only logged.
        int resultCode = 6;
        if (this.callback != null) {
            OnActionCallback onActionCallback = this.callback;
            if (result) {
                resultCode = 0;
            }
            onActionCallback.onActionResult(resultCode, msg);
        }
    }

    protected void notifyOpen(boolean result, String msg) {
        Log.d(TAG, "notifyOpen " + result + " " + msg);
        if (this.callback != null) {
            this.callback.onOpenResult(result, msg);
        }
    }
}
