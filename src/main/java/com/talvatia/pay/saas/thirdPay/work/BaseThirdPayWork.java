/*
 * Holds the shared request state for one third-party payment type and routes each request to a
 * subclass hook. Each go method stores the activity, parameters, listener and action before
 * calling its onWork hook, so the hook reads them from fields. Subclasses report back through
 * notifySuccess or notifyError. These wrap the outcome in an HttpStatus for the listener and then
 * release the activity and listener, so at most one result reaches a listener per request. Polling
 * uses a main-thread handler whose delayed message calls onWorkQuery.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.VerityHostnameVerifier;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 第三方支付业务基类
 */
public abstract class BaseThirdPayWork implements Handler.Callback {

    /**
     * Uses the runtime class, so logs show the concrete subclass name.
     */
    public String TAG = getClass().getSimpleName();
    public final static int MSG_PAY_QUERY = 1;//查询

    ThirdPayParams payParams;
    OnThirdPayListener onThirdPayListener;

    protected PosSettingModel posSettingModel;//支付需要的配置 IP/mchId/token 等
    Activity activity;

    public BaseThirdPayWork() {
    }

    public BaseThirdPayWork(Context context) {
        this.context = context;
    }

    protected Context context;

    protected ThirdPayAction payAction;   //当前正在执行的操作

    /**
     * Bound to the main looper with this object as callback, so posted runnables and handleMessage
     * run on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper(), this);

    public PosSettingModel getPosSettingModel() {
        return posSettingModel;
    }

    public abstract ThirdPayEnum getType();

    protected boolean isCanPay() {
        return true;
    }

    public void updateSetting() {

    }

    //加载第三方支付配置信息
    public void loadSettingModel() {
        // A missing setting leaves posSettingModel null, which checkInit in AbstractHttpPayWork
        // treats as unconfigured.
        posSettingModel = SqliteProductManager.getInstance().getPosSettingWithThird(getType().payId);
        if (posSettingModel != null) {
            //添加白名单
            VerityHostnameVerifier.addHost(posSettingModel.ip);

        }

    }

    /**
     * 查询POS机状态
     *
     * @param onThirdPayListener
     */
    public void goQueryPosState(OnThirdPayListener onThirdPayListener) {

        // Activity and payParams from any earlier request stay in place here.
        this.payAction = ThirdPayAction.HEALTH;
        this.onThirdPayListener = onThirdPayListener;
        onWorkQueryPos();
    }


    protected abstract void onWorkQueryPos();

    protected void onWorkQueryBalance() {

    }

    public void goQueryBalance(Activity parent, OnThirdPayListener listener) {
        this.activity = parent;
        this.payAction = ThirdPayAction.BALANCE_QUERY;
        this.onThirdPayListener = listener;
        onWorkQueryBalance();
    }

    /**
     * 查询详情
     *
     * @param payParams
     * @param onThirdPayListener
     */
    public void goQueryDetail(ThirdPayParams payParams, OnThirdPayListener onThirdPayListener) {
        this.payParams = payParams;
        this.payAction = ThirdPayAction.ORDER_DETAIL;
        this.onThirdPayListener = onThirdPayListener;
        onWorkDetail();
    }


    public void goPay(Activity parent, ThirdPayParams payParams, OnThirdPayListener listener) {
        this.activity = parent;
        this.payParams = payParams;
        this.onThirdPayListener = listener;
        this.payAction = ThirdPayAction.ORDER_PAY;

        onWorkPay();
    }

    public void goRefund(Activity parent, ThirdPayParams payParams, OnThirdPayListener listener) {
        this.activity = parent;
        this.payParams = payParams;
        this.onThirdPayListener = listener;
        this.payAction = ThirdPayAction.ORDER_REFUND;
        onWorkRefund();
    }


    public void onStopPay() {
        XLog.i(TAG + " onStopPay");
        try {
            handler.removeMessages(MSG_PAY_QUERY);
            handler.removeCallbacks(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onWorkPay();

    protected abstract void onWorkQuery();

    protected abstract void onWorkRefund();

    protected abstract void onWorkDetail();

    protected void notifyError(String code, String msg) {
        XLog.d(TAG + " notifyError " + msg);
        String code2;
        // A null or empty code is reported as "-1".
        if (TextUtils.isEmpty(code)) {
            code2 = "-1";
        } else {
            code2 = code;
        }

        // Without a listener nothing is reported and release is not called.
        if (onThirdPayListener == null) {
            return;
        }
        HttpStatus status = new HttpStatus(code2, msg);

        onThirdPayListener.onPayResult(payAction, getType(), status);
        release();
    }

    protected void notifySuccess(Object obj) {
        XLog.d(TAG + " notifySuccess " + obj);

        if (onThirdPayListener == null) {
            return;
        }

        // Success always carries code "000000" with the caller's object in obj.
        HttpStatus status = new HttpStatus<>("000000", BaseLanguage.success);
        status.success = true;
        status.obj = obj;

        onThirdPayListener.onPayResult(payAction, getType(), status);
        release();

    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {//定时查询状态
            case MSG_PAY_QUERY:
                onWorkQuery();
                break;

        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * This gates startQueryPay: while it is false no poll is scheduled, and autoDismiss in the
     * subclasses sets it false when a result is reported.
     */
    protected boolean isStartQuery;


    protected long waitQueryTime = 5000;//轮询

    protected void startQueryPay() {
        if (!isStartQuery) {
            return;
        }
        try {
            // Message code 1 equals MSG_PAY_QUERY, so after waitQueryTime (5000 ms by default)
            // handleMessage calls onWorkQuery on the main thread.
            handler.sendEmptyMessageDelayed(1, waitQueryTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        XLog.d(TAG + " release 释放资源");
        // Clearing the listener makes later notify calls no-ops until another go method sets a new
        // one.
        activity = null;
        onThirdPayListener = null;
    }

    /**
     * Divides the whole amount by 100 at scale 2 and prints it without an exponent: 12345 gives
     * "123.45", 5 gives "0.05", and -150 gives "-1.50".
     */
    public String formatMoneyFen(long origin) {
        BigDecimal money = BigDecimal.valueOf(origin);
        BigDecimal normal = new BigDecimal("100");
        money = money.divide(normal, 2, RoundingMode.HALF_UP);
        return money.toPlainString();
    }

    public void checkUSB(boolean hasPermission, UsbDevice usbDevice){

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }
}
