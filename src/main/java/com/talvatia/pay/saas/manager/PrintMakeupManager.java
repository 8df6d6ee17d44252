/*
 * Polls for saved tickets on a timer. sendWaitMsg posts a delayed message to a dedicated
 * HandlerThread, whose callback calls startPrintMakeup, and that hands a PrintMakeupTask to a
 * single-thread executor. The doTask flag keeps at most one task queued or running. The task
 * clears the flag and, while enableSync is true, calls sendWaitMsg again, so the cycle repeats
 * every 30 seconds until setEnableSync(false) removes the pending message.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印补单管理器
 */
public class PrintMakeupManager {
    private static final String TAG = "PrintMakeupManager";
    private static PrintMakeupManager instance;
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 30 * 1000;//查询补打列表时间间隔

    private static final int MSG_QUERY_MAKEUP_LIST = 1;
    private Handler handler;
    /**
     * Package-private so the task can read it after each run to decide whether to schedule the
     * next one.
     */
    boolean enableSync;

    private PrintMakeupManager() {
        HandlerThread handlerThread = new HandlerThread("printMakeup");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    case MSG_QUERY_MAKEUP_LIST:
                        startPrintMakeup();
                        break;
                }
                // Returning false is harmless here because this callback is the only handler
                // logic.
                return false;
            }
        });
    }

    public static synchronized PrintMakeupManager getInstance() {
        if (instance == null) {
            instance = new PrintMakeupManager();
        }
        return instance;
    }

    boolean doTask = false;
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Set under this object's lock here and cleared by the task in its finally block.
     */
    private synchronized void startPrintMakeup() {//只允许一个任务同时执行
        if (doTask) {
            return;
        }
        doTask = true;
        executorService.execute(new PrintMakeupTask(this));
    }

    /**
     * 延时发送查询补打列表的消息，已有待处理消息时不重复发送
     */
    public synchronized void sendWaitMsg() {
        // The hasMessages check keeps at most one query pending, so repeated calls never stack
        // delays.
        if (!handler.hasMessages(MSG_QUERY_MAKEUP_LIST)) {
            handler.sendEmptyMessageDelayed(MSG_QUERY_MAKEUP_LIST, TIME_UPDATE_SPACE_WAIT_PAY);
        }
    }

    public void setEnableSync(boolean enableSync) {
        // Only a change of value acts, so enabling twice does not schedule a second query.
        if (this.enableSync == enableSync) {
            return;
        }
        this.enableSync = enableSync;
        if (enableSync) {
            sendWaitMsg();
        } else {
            handler.removeMessages(MSG_QUERY_MAKEUP_LIST);
        }
    }
}
