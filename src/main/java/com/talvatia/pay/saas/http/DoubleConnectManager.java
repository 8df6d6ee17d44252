/*
 * Singleton that runs a heartbeat loop on its own HandlerThread and also offers an on-demand
 * connectivity check. The loop probes only the non-XS heartbeat URL and counts failures in
 * serverErrorCount. That counter is also written by serverError, serverErrorClear and the check
 * thread. Heartbeats actually probe only within five minutes after changeOrder; otherwise the loop
 * just reschedules itself. checkConnect probes a network-check URL and both heartbeat endpoints on
 * a new thread, then posts the outcome to a main-side handler.
 */
package com.talvatia.pay.saas.http;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;

/**
 * 双机房连接检测：定时心跳探测上海机房服务器，并检测网络及是否需要启用下沙机房
 */
public class DoubleConnectManager {
    private static final String TAG = "DoubleConnectManager";

    /**
     * Delays are 15 s after a failed probe, 20 s after a good one, 15 s minimum spacing between
     * probes, and a 5 min idle cutoff.
     */
    private static final long TIME_ERR_HEART = 1000 * 15;
    private static final long TIME_HEART = 1000 * 20;
    private static final long TIME_MIN_HEART = 1000 * 15;
    private static final long TIME_STOP_HEART = 1000 * 60 * 5;
    /**
     * Eager creation runs init when the class loads, which starts the thread and the first
     * heartbeat.
     */
    private static DoubleConnectManager instance = new DoubleConnectManager();
    Handler handler;
    private static final int MSG_HEART = 1;
    private int serverErrorCount = 0;

    /**
     * Built lazily and reused by every probe, with signing and data parsing switched off.
     */
    public HttpParams getHttpParams() {
        if (httpParams == null) {
            httpParams = new HttpParams();
            httpParams.enableSign = false;
            httpParams.parseData = false;
        }
        return httpParams;
    }

    HttpParams httpParams = null;

    private DoubleConnectManager() {
        init();
    }

    public static DoubleConnectManager getInstance() {
        return instance;
    }

    public void init() {
        // Every init call resets the XS flag to false, even when the thread already exists.
        setEnableXS(false);
        if (handler == null) {
            // The thread is created only once, so calling init again does not start a second loop.
            HandlerThread handlerThread = new HandlerThread(TAG, 7);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == MSG_HEART) {
                        checkHeart();
                    }
                    return false;
                }
            });
            // The first heartbeat fires 5 seconds after setup.
            handler.sendEmptyMessageDelayed(MSG_HEART, 5000);
        }
    }


    public void setEnableXS(boolean enableXS) {
        LMAppConfig.setEnableXS(enableXS);
    }

    /**
     * The status is ignored, so only the call count matters: the first call takes the count from 0
     * to 1 and returns false, the second reaches 2 and returns true.
     */
    public boolean serverError(HttpStatus httpStatus) {
        serverErrorCount++;
        return isServerError();
    }

    public boolean isServerError() {
        return serverErrorCount >= 2;
    }

    public void serverErrorClear() {
        serverErrorCount = 0;
    }

    private boolean checkFyServer(boolean isXS) {
        // With no cloud config URL there is nothing to probe, so the server counts as reachable.
        if (TextUtils.isEmpty(LMAppConfig.getCloudConfigUrl())) {
            return true;
        }
        boolean result = false;
        try {
            // Healthy only when the response object equals the string "1". Any exception leaves
            // the result false.
            result = ("1").equals(HttpUtils.syncWithUri(isXS ? LMAppConfig.getHearyBeat(true) : LMAppConfig.getHearyBeat(false), getHttpParams()).obj);
        } catch (Exception e) {
        }
        return result;
    }

    private boolean isCheckHeart = false;

    public void startCheckHeart() {
        // Clearing this lets the next heartbeat skip the 15 s spacing gate. The extra message is
        // queued without removing pending ones.
        heartTimeCheck = false;
        handler.sendEmptyMessageDelayed(MSG_HEART, 1000);
    }

    private long lastHeartTime = 0;
    private long lastChangeOrderTime = 0;
    private boolean heartTimeCheck = true;
    private long lastCheckDoubleTime = 0;

    /**
     * The order number is unused; only the time matters, and it keeps heartbeats probing for the
     * next five minutes.
     */
    public void changeOrder(String orderNo) {
        lastChangeOrderTime = System.currentTimeMillis();
    }

    private synchronized void checkHeart() {
        if (isCheckHeart) {
            return;
        }
        // Because lastChangeOrderTime starts at 0, no probe runs until changeOrder is called. Idle
        // ticks drop pending messages and recheck in 20 s.
        if (System.currentTimeMillis() - lastChangeOrderTime >= TIME_STOP_HEART) {
            handler.removeMessages(MSG_HEART);
            handler.sendEmptyMessageDelayed(MSG_HEART, TIME_HEART);
            return;
        }
        // For example, a probe at t=0 followed by a tick at t=8 s pushes the next attempt to t=23
        // s.
        if (heartTimeCheck && System.currentTimeMillis() - lastHeartTime < TIME_MIN_HEART) {
            handler.sendEmptyMessageDelayed(MSG_HEART, TIME_MIN_HEART);
            return;
        }
        isCheckHeart = true;
        heartTimeCheck = true;
        boolean hearty = checkFyServer(false);
        long time = TIME_HEART;
        if (hearty) {
            setEnableXS(false);
            // A success turns XS off and zeroes the count. A failure increments it, so two
            // failures in a row make isServerError true.
            serverErrorClear();
        } else {
            serverErrorCount++;
            time = TIME_ERR_HEART;
        }
        // Since a success zeroes the count, only failed probes are logged.
        if (!hearty || serverErrorCount > 0)
            XLog.d("上海服务器是否畅通：" + hearty + " serverErrorCount：" + serverErrorCount + " 距离上次间隔：" + (System.currentTimeMillis() - lastHeartTime) + " 下次发送时间间隔：" + time);
        lastHeartTime = System.currentTimeMillis();
        handler.sendEmptyMessageDelayed(MSG_HEART, time);
        isCheckHeart = false;
    }

    /**
     * 是否有网络，上海是否正常 是否启用下沙机房
     */
    public void checkConnect(OnCheckConnectListener onCheckConnectListener) {
        checkConnect(false, onCheckConnectListener);
    }

    /**
     * 是否有网络，上海是否正常 是否启用下沙机房
     */
    public void checkConnect(boolean force, final OnCheckConnectListener onCheckConnectListener) {
        // Unless forced, a call within 60 s of the last finished check returns without ever
        // invoking the listener.
        if (!force && System.currentTimeMillis() - lastCheckDoubleTime < 1000 * 60) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isNetwork = false;
                boolean shIsOK = false;
                boolean xsIsOK = false;
                boolean enableXS = false;
                try {
                    //连接baidu 查看是否有网络
                    if (HttpManager.getInstance().fyPostSync(LMAppConfig.getNetCheckUrl(), HttpMethod.GET, getHttpParams()).httpCode == 200) {
                        isNetwork = true;
                    } else {
                        isNetwork = false;
                    }
                    shIsOK = checkFyServer(false);
                    xsIsOK = checkFyServer(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The XS choice is only reported to the listener; setEnableXS is not called here.
                if (!shIsOK && xsIsOK) {
                    enableXS = true;
                }
                if (!isNetwork && !shIsOK && !xsIsOK) {
                    // With everything down, the count of 99 keeps isServerError true until a
                    // successful heartbeat or serverErrorClear resets it.
                    DoubleConnectManager.this.serverErrorCount = 99;
                }
                XLog.d("是否有网络：" + isNetwork + " 上海机房是否正常：" + shIsOK + " 下沙机房是否可用：" + xsIsOK + " 是否启用下沙机房：" + enableXS);
                // The timestamp is set only after the probes finish, so calls made while a check
                // is running are not throttled.
                lastCheckDoubleTime = System.currentTimeMillis();
                if (onCheckConnectListener != null) {
                    final boolean finalIsNetwork = isNetwork;
                    final boolean finalEnableXS = enableXS;
                    // The listener runs on ActivityManager's handler, not on this worker thread.
                    ActivityManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            onCheckConnectListener.onCheckConnect(finalIsNetwork, finalEnableXS);
                        }
                    });
                }
            }
        }).start();
    }

    public interface OnCheckConnectListener {
        void onCheckConnect(boolean isNetwork, boolean isEnableXS);
    }
}
