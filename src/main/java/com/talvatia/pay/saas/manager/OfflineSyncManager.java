/*
 * Polls the server for notification messages missed while offline, on its own HandlerThread.
 * setEnableSync(true) queues a message that runs startOfflineMessage after 5 seconds. That method
 * fetches messages newer than the stored timestamp, saves the new timestamp in SharedPreferences,
 * dispatches the messages and queues the next run. Polling therefore repeats every 5 seconds until
 * setEnableSync(false) removes the pending message. A message whose toObject is non-empty and not
 * "00" goes to the MQTT default handler; the rest are batched as order updates for OrderManager.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 离线消息保证服务端离线消息补偿
 */
public class OfflineSyncManager {
    private static final String TAG = "MqttMakeupManager";
    private static final int MSG_MAKEUP_OFFLINE_MESSAGE = 1;
    private static final long TIME_OFFLINE_MESSAGE = 5000L;
    private Handler handler;
    private boolean enableSync, doTask;
    private long lastTimeMakeupMqtt = 0;
    private long lastTimeOfflineMessage = 0, lastReqestTime = 0;

    private OfflineSyncManager() {
        // The background looper keeps the blocking request in startOfflineMessage off the main
        // thread.
        HandlerThread thread = new HandlerThread("mqttMakeup");
        thread.start();
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_MAKEUP_OFFLINE_MESSAGE:
                        startOfflineMessage();
                        break;
                }
                return false;
            }
        });
    }

    private static OfflineSyncManager instance;

    public static synchronized OfflineSyncManager getInstance() {
        if (instance == null) {
            instance = new OfflineSyncManager();
        }
        return instance;
    }

    private void mqttMessageHandle(int type, HttpStatus<List<String>> httpStatus) {
        List<String> msgList = httpStatus.obj;
        // A null or empty result returns here, so OrderManager is not called.
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        if (type == 1) {
            Log.d(TAG, "离线消息补偿：" + msgList.toString());
        }
        List<JSONObject> orderUpdateList = new ArrayList<>(msgList.size());
        for (String mqttObject : msgList) {
            try {
                // A string that is not valid JSON throws and is skipped by the catch; the rest of
                // the batch is still handled.
                JSONObject jsonObj = new JSONObject(mqttObject);
                String toObject = jsonObj.optString("toObject");
                if (toObject.length() >= 1 && !"00".equals(toObject)) {
                    MQTTManager.getInstance().getDefaultHandler().handleJSON(jsonObj);
                } else {//else 为订单类消息
                    XLog.i("  离线 有订单变化");
                    orderUpdateList.add(jsonObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        OrderManager.getInstance().handlerList(orderUpdateList);
    }


    public synchronized void startOfflineMessage() {
        // Returning here also skips the reschedule at the end, which stops the polling loop.
        if (!enableSync) {
            return;
        }
        long timeInterval = System.currentTimeMillis() - lastTimeOfflineMessage;
        // A call within 5000 ms of lastTimeOfflineMessage returns with no request and no
        // reschedule.
        if (timeInterval < TIME_OFFLINE_MESSAGE) {
            Log.d(TAG, "Mqtt补偿请求距离上次请求太近 " + (System.currentTimeMillis() - lastTimeOfflineMessage));
            return;
        }
        // The timestamp is loaded from SharedPreferences only while the value in memory is below
        // 1; the default is 1 when nothing has been saved yet.
        if (lastReqestTime < 1) {
            lastReqestTime = SharedPreferencesUtil.get("MSG_MAKEUP_OFFLINE_MESSAGE", 1L);
        }
        try {
            HttpStatus<List<String>> httpStatus = DataManager.getInstance().getOfflineNotifyMessageList(lastReqestTime);
            if (httpStatus.success) {
                // The server's lastTimeStamp becomes the start of the next request and is saved
                // before the messages are dispatched.
                lastReqestTime = httpStatus.rspJSONObject.optLong("lastTimeStamp");
                SharedPreferencesUtil.put("MSG_MAKEUP_OFFLINE_MESSAGE", lastReqestTime);
                mqttMessageHandle(MSG_MAKEUP_OFFLINE_MESSAGE, httpStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after success, failure or an exception, so one bad request does not end the
        // loop.
        sendOfflineMessage();
    }

    public synchronized void sendOfflineMessage() {
        // Each call queues another delayed run; removeMessages in setEnableSync(false) clears all
        // queued runs.
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_OFFLINE_MESSAGE, TIME_OFFLINE_MESSAGE);
    }

    public void setEnableSync(boolean enableSync) {
        // A call with the current value does nothing, so enabling twice does not start a second
        // loop.
        if (this.enableSync == enableSync) {
            return;
        }
        this.enableSync = enableSync;
        if (enableSync) {
            sendOfflineMessage();
        } else {
            handler.removeMessages(MSG_MAKEUP_OFFLINE_MESSAGE);
        }
    }
}
