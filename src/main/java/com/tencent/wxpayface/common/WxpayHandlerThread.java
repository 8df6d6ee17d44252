/*
 * Wraps an Android HandlerThread with a Handler bound to its looper, so work posted through
 * getHandler runs in order on one background thread. The constructor starts the thread before
 * building the Handler because getLooper returns null for a thread that has not started.
 */
package com.tencent.wxpayface.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class WxpayHandlerThread {
    private HandlerThread mThread;
    private Handler mHandler;

    public WxpayHandlerThread(String name, int priority) {
        mThread = new HandlerThread(name, priority);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public Looper getThreadLooper() {
        if (mThread == null) {
            return null;
        }

        return mThread.getLooper();
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean isAlive() {
        if (mThread == null) {
            return false;
        }
        return mThread.isAlive();
    }

    /**
     * Thread.setDaemon is only allowed before start, so this returns early unless the thread is
     * still in the NEW state.
     */
    public void setDaemon(boolean on) {
        if (mThread == null || mThread.getState() != Thread.State.NEW) {
            return;
        }
        mThread.setDaemon(on);
    }

    public void start() {
        if (mThread == null || mThread.getState() != Thread.State.NEW) {
            return;
        }
        mThread.start();
    }
}
