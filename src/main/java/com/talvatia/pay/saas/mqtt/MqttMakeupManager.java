/*
 * Polls a server list of pending MQTT messages once a minute on its own HandlerThread while sync
 * is enabled, so messages missed over MQTT are still handled. setEnableSync(true) or sendWaitMsg()
 * schedules the poll. Each run fetches the list, routes non-order messages to MqttDefaultHandler,
 * collects order messages for OrderManager, and checks whether the server's mqttType still matches
 * MQTTManager's. It then schedules the next run. The doTask flag and synchronized methods keep
 * runs from overlapping.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.OrderManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * mqtt补偿
 */
public class MqttMakeupManager{
    private static final String TAG = "MqttMakeupManager";

    /**
     * Delay between polls: 1 × 60 × 1000 = 60000 ms, one minute.
     */
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 1 * 60 * 1000;

    private static final int MSG_MAKEUP_MQTT = 1;

    private static MqttMakeupManager instance;

    private Handler handler;

    /**
     * When false, a pending run returns without rescheduling, which ends the polling chain.
     */
    private boolean enableSync;

    /**
     * Set for the length of a run; a run arriving while it is set returns without rescheduling.
     */
    private boolean doTask = false;

    private MqttMakeupManager() {
        HandlerThread mqttMakeup = new HandlerThread("mqttMakeup");
        mqttMakeup.start();
        handler = new Handler(mqttMakeup.getLooper(),new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == MSG_MAKEUP_MQTT) {
                    startMqttMakeup();
                }
                return false;
            }
        });
    }

    public synchronized static MqttMakeupManager getInstance() {
        if (instance == null) {
            instance = new MqttMakeupManager();
        }
        return instance;
    }

    /***
     * 数据补偿： 调取接口，获取mqtt到期有效的订单列表数据，重新加到MqttDefaultHandler里处理
     */
    private synchronized void startMqttMakeup() {
        XLog.d("开始发起MQTT补偿请求   doTask ： " + doTask + "  enableSync ： " + enableSync);

        // Returns at once when LMAppConfig.IS_PAD is set, without rescheduling.
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (!enableSync) {
            return;
        }
        if (doTask) {
            return;
        }
        doTask = true;
        // Drops any queued run so that none fires right after this one.
        handler.removeMessages(MSG_MAKEUP_MQTT);
        // Runs synchronously on the mqttMakeup thread, so the next poll is scheduled only after
        // this request returns.
        HttpStatus httpStatus = DataManager.getInstance().getMqttWaitList(false);
        if (httpStatus.success) {
            List<String> mqtts = (List<String>) httpStatus.obj;
            List<JSONObject> orders = new ArrayList<>();
            if (mqtts != null && !mqtts.isEmpty()) {
                for (String msgJSON : mqtts) {//新消息
                    try {
                        JSONObject mqttMessage = new JSONObject(msgJSON);
                        String toObject = mqttMessage.optString("toObject");
                        String shopId = mqttMessage.optString("shopId");
                        // Messages that MqttDefaultHandler.isInterceptMqtt rejects for their
                        // shopId are skipped.
                        if (MqttDefaultHandler.getInstance().isInterceptMqtt(shopId)) {
                            XLog.i("   门店不同 拦截消息mqtt ");
                            continue;
                        }
                        // Routing by toObject: "01" goes to MqttDefaultHandler at once, while "00"
                        // or an empty or missing value is batched as an order for OrderManager.
                        if (toObject.length() >= 1 && !"00".equals(toObject)) {
                            MqttDefaultHandler.getInstance().handleJSON(mqttMessage);
                        } else {
                            orders.add(mqttMessage);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                OrderManager.getInstance().handlerList(orders);
            }
            handleResultData(httpStatus.rspJSONObject.optJSONObject("resultData"));
        } else {
            XLog.d("MQTT补偿请求失败： " + httpStatus.msg);
        }
        doTask = false;
        sendWaitMsg();
    }

    private void handleResultData(JSONObject resultData) {
        if (resultData == null) {
            return;
        }
        try {
            String mqttType = resultData.optString("mqttType");
            String urlMqttType = MQTTManager.getInstance().getUrlMqttType();//动态域名
            // A server mqttType that differs from the one MQTTManager last parsed, including empty
            // against non-empty, triggers DataManager.mqttConfig(false, null).
            if(!mqttType.equals(urlMqttType)){
                DataManager.getInstance().mqttConfig(false,null);//mqtt主题改变了
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发起补偿请求
     */
    public synchronized void sendWaitMsg() {
        // Replaces any pending run, so at most one poll is queued, due one minute later.
        handler.removeMessages(MSG_MAKEUP_MQTT);
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_MQTT, TIME_UPDATE_SPACE_WAIT_PAY);
    }

    public void setEnableSync(boolean enableSync) {
        XLog.d("开始发起MQTT补偿请求   setEnableSync：  old enableSync   " + this.enableSync + "  enableSync ： " + enableSync);
        // Repeated calls with the same value do nothing, so enabling twice does not reset the
        // timer.
        if (this.enableSync == enableSync) {
            return;
        }
        this.enableSync = enableSync;
        if (enableSync) {
            sendWaitMsg();
        }
    }

    /**
     * Stops polling and clears the queue, but the mqttMakeup thread keeps running;
     * setEnableSync(true) restarts polling on it.
     */
    public void exit() {
        this.enableSync = false;
        handler.removeCallbacksAndMessages(null);
    }
}
