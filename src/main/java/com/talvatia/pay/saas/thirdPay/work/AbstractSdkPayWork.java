/*
 * Runs a payment through a local device SDK on one background thread while a wait dialog shows on
 * the UI thread. onWorkPay moves the shared status from IDLE to PROCESSING, so a second call while
 * one is running is ignored. It then initialises the SDK and queues connect, transaction and
 * result check on the executor, always disconnecting and returning to IDLE at the end. Results
 * reach the listener through handler posts, so callbacks run on the main thread. Query, detail and
 * health hooks do nothing, and refunds are reported as unsupported.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.dialog.pay.PayPosWaitDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK-based payment work abstract class.
 * Use this for payments relying on local/internal SDK communication.
 */
public abstract class AbstractSdkPayWork extends BaseThirdPayWork {

    protected PayPosWaitDialog payPosWaitDialog;

    protected static final int IDLE = 0;
    protected static final int PROCESSING = 1;
    protected static final int CANCEL = 2;

    /**
     * Shared by the calling thread, the executor thread and onStopPay, so its state changes go
     * through atomic operations.
     */
    protected final AtomicInteger status = new AtomicInteger(IDLE);
    /**
     * A single worker thread, so queued tasks run one at a time in submission order.
     */
    protected final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Helper to get Context
     */
    protected Context getContext() {
        // This can still return null when both the application instance and activity are absent;
        // initWork then skips initSdk.
        Context ctx = CustomApplicaiton.applicaiton;
        // Fallback to activity context if application context is null (unlikely)
        if (ctx == null && activity != null) {
            ctx = activity.getApplicationContext();
        }
        return ctx;
    }

    /**
     * Initialize working status
     */
    protected void initWork() {
        Context context = getContext();
        if (null != context) {
            initSdk(context);
        }
    }

    @Override
    public void onWorkPay() {
        if (status.compareAndSet(IDLE, PROCESSING)) {
            initWork();
            showPosWaitDialog();
            // Everything in this task runs off the main thread, so connectSdk, doTransaction,
            // isTransactionSuccess, getErrorMessage and disconnectSdk in subclasses must not touch
            // views directly.
            executor.execute(() -> {
                try {
                    int result = connectSdk();
                    // For example, connectSdk returning -3 skips the transaction and reports "SDK
                    // connect failed: -3" with code "-1".
                    if (result >= 0) {
                        HttpStatus httpStatus = doTransaction();
                        if (isTransactionSuccess(httpStatus)) {
                            handler.post(() -> {
                                dismissPosWaitDialog();
                                // The HttpStatus from doTransaction becomes the listener's result
                                // object.
                                notifySuccess(httpStatus);
                            });
                        } else {
                            postError(getErrorMessage(httpStatus));
                        }
                    } else {
                        status.set(IDLE);
                        postError("SDK connect failed: " + result);
                    }
                } catch (Exception e) {
                    XLog.e(TAG, e);
                    // The message is null for exceptions built without one, and that null is
                    // passed on as the error message.
                    postError(e.getMessage());
                } finally {
                    // This runs after both success and failure, so the device is disconnected and
                    // a new onWorkPay can start; the posted result callback may run after this.
                    disconnectSdk();
                    status.set(IDLE);
                }
            });
        }
    }

    /**
     * Initialize the specific SDK
     */
    protected abstract void initSdk(Context context);

    /**
     * Check if environment/device is OK
     */
    public abstract boolean isEnvOk();

    /**
     * Connect to the terminal/device
     * @return < 0 if error, >= 0 if success
     */
    protected abstract int connectSdk();

    /**
     * Disconnect from the terminal/device
     */
    protected abstract void disconnectSdk();

    /**
     * Perform the actual transaction
     */
    protected abstract HttpStatus doTransaction() throws Exception;

    /**
     * Check if the transaction result is successful
     */
    protected abstract boolean isTransactionSuccess(HttpStatus status);

    /**
     * Get error message from status
     */
    protected abstract String getErrorMessage(HttpStatus status);

    // --- UI & Helper methods ---

    protected void showPosWaitDialog() {
        showPosWaitDialog(null);
    }

    protected void showPosWaitDialog(String msg) {
        payPosWaitDialog = new PayPosWaitDialog(payAction, payParams);
        if (msg != null && !msg.isEmpty()) {
            payPosWaitDialog.setCustomPrompt(msg);
        }
        payPosWaitDialog.setOnPayPosWaitListener(new PayPosWaitDialog.OnPayPosWaitListener() {
            @Override
            public void onPayPosCancel() {
                //断开连接
                onStopPay();
            }
        });
        try {
            payPosWaitDialog.show();
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    protected void dismissPosWaitDialog() {
        if (payPosWaitDialog == null) {
            return;
        }
        try {
            payPosWaitDialog.dismiss();
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    protected void notifyHttpStatus(HttpStatus status) {
        if (status.success) {
            notifySuccess(status.msg);
        } else {
            notifyError(status.code, status.msg);
        }
    }

    @Override
    protected void notifyError(String code, String msg) {
        super.notifyError(code, msg);
        autoDismiss();
    }

    @Override
    protected void notifySuccess(Object obj) {
        super.notifySuccess(obj);
        autoDismiss();
    }

    protected void postError(String msg) {
        // Posting moves the error report from the worker thread to the main thread; the null code
        // becomes "-1" in the base class.
        handler.post(() -> notifyError(null, msg));
    }

    private void autoDismiss() {
        isStartQuery = false;
        //退出可能存在的交易中loading
        ActivityManager.getInstance().dismissDialog();
        switch (payAction) {
            case ORDER_PAY:
            case ORDER_REFUND:
                //通知
                dismissPosWaitDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onWorkQuery() {
    }

    @Override
    public void onStopPay() {
        XLog.i(TAG + " onStopPay");
        // Only a running payment moves to CANCEL; an idle one stays IDLE, and the worker's finally
        // block sets IDLE again when it ends.
        status.compareAndSet(PROCESSING, CANCEL);
        dismissPosWaitDialog();
        try {
            // Only the polling message is removed here; posted result callbacks stay queued.
            handler.removeMessages(BaseThirdPayWork.MSG_PAY_QUERY);
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    @Override
    public void onWorkQueryPos() {
    }

    @Override
    public void onWorkDetail() {
    }

    @Override
    public void onWorkRefund() {
        // The base notifyError replaces the empty code with "-1", so the listener sees code "-1"
        // with the type name and message.
        notifyError("", getType().name + " refund not supported");
    }
}
