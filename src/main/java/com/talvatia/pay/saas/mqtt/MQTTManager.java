/*
 * Keeps one Paho MQTT async client for the app. Connection details come from a supplied or stored
 * JSON header, or else from LMAppConfig values, and connect() builds or reuses the client,
 * connects, and then subscribes to one topic. Connect, subscribe and reconnect results are posted
 * as messages to a lazily created background HandlerThread. Its handleMessage notifies the
 * listener, posts an MqttStatusMessage on EventBus, and schedules another connect() five seconds
 * later while not connected. The waitConnect flag, shared by connect, sendConnectMessage and
 * subscribeMsg, stops a second connect attempt from starting while one is pending. Arriving
 * messages go to the set callback, or else to MqttDefaultHandler.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.utils.Des3PKCS7;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.message.MqttStatusMessage;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*
Client 客户端
        可用以连接到MQTT Broker并执行对消息主题的订阅，发布等操作。您可以同时启动多个Client实例向同一台MQTT Broker进行连接。
*/
public class MQTTManager implements Handler.Callback {
    /**
     * Joined with LMAppConfig.appSn to form the fallback client id when the header yields none.
     */
    public static final String CLIENT_PREFIX = "talvatia-scte-n@";// clientID组成的唯一前缀
    /**
     * Joined with LMAppConfig.appSn to form the fallback topic when the header yields none.
     */
    public static final String TOPIC_PREFIX = "talvatia-scte@";// 订阅消息主题的唯一前缀

    /**
     * What codes for the background handler; handleMessage switches on them.
     */
    private static final int MSG_CONNECT = 1;//连接结果返回
    private static final int MSG_SUBCIBE = 2;//订阅结果返回
    private static final int MSG_RECONNECT = 3;//重新连接

    public static final int STATUS_DISCONNECT = 0;//未连接
    public static final int STATUS_CONNECTING = 1;//正在连接中...
    public static final int STATUS_SUBCIBEING = 2;//正在订阅中...
    public static final int STATUS_CONNECT = 3;  //连接、订阅成功

    /**
     * Passed to setCleanSession, so with false the broker keeps the session and its subscriptions
     * across reconnects.
     */
    public static final boolean offlineMsg = false;//用作cleanSession，false=保留会话

    private OnConnectListener onConnectListener;
    private MessageHandlerCallBack callBack;
    private String topic;
    private String mqttUrl;
    private String mqttUser;
    private String mqttPwd;
    private String clientId;

    /**
     * Holds mqttType from the last parsed header, or is empty when the LMAppConfig fallback is
     * used; it is compared with connectUrlMqttType to detect a changed endpoint.
     */
    private String urlMqttType = "";//动态域名
    /**
     * A copy of urlMqttType taken at the start of each connect attempt; it stays empty until the
     * first attempt.
     */
    private String connectUrlMqttType = "";//动态域名

    private Handler mHandler;
    private MqttAsyncClient client;
    private MqttConnectOptions options;
    /**
     * subscribeMsg sets this to the subscribe token, or leaves it null on failure; MSG_SUBCIBE
     * reports success as non-null.
     */
    IMqttToken mqttToken;
    /**
     * Set in connect and cleared by sendConnectMessage and subscribeMsg.
     */
    private boolean waitConnect = false;//等待连接回复，主要用于防止同时发几次连接请求
    private Logger Log;

    private static MQTTManager mqttManager;

    private MQTTManager() {
        Log = XLog.tag(TAG).build();
    }

    /**
     * Lazily creates the single instance on the first call; release() clears it, so the next call
     * builds a new manager with empty state.
     */
    public static MQTTManager getInstance() {
        if (mqttManager == null) {
            mqttManager = new MQTTManager();
            synchronized (Object.class) {
                if (mqttManager != null) {
                    return mqttManager;
                }
            }

        }
        return mqttManager;
    }

    public static final String TAG = "MQTTManager";

    public String getConnectUrlMqttType() {
        return connectUrlMqttType;
    }

    public String getUrlMqttType() {
        return urlMqttType;
    }

    public void changeMqttInfo(String header) {
        changeMqttInfo(header, true);
    }

    /**
     * Resolves connection details in this order: the given header (saved to MMKV under TAG), else
     * the saved header, else LMAppConfig values. With isNotify true it then decides whether to
     * schedule a reconnect.
     */
    public void changeMqttInfo(String header, boolean isNotify) {
        if (TextUtils.isEmpty(header)) {
            String oldHeader = MmkvUtil.get(TAG, null);
            header = oldHeader;
        } else {
            MmkvUtil.put(TAG, header);
        }
        // Cleared so that a missing header or a parse failure falls through to the config fallback
        // below.
        clientId = null;
        if (!TextUtils.isEmpty(header)) {
            try {

                // The header is JSON whose deviceCredential field is 3DES-decrypted into a second
                // JSON holding host, port, credentials, clientId and topicName.
                JSONObject head = new JSONObject(header);

                urlMqttType = head.optString("mqttType");
                String mqttToken = head.optString("deviceCredential");
                String decJson = Des3PKCS7.decrypt(mqttToken, "<DES3_KEY>");
                JSONObject jsonObject = new JSONObject(decJson);

                mqttUrl = "tcp://" + jsonObject.optString("host") + ":" + jsonObject.optString("port");
                mqttUser = jsonObject.optString("userName");
                mqttPwd = jsonObject.optString("passWord");
                clientId = jsonObject.optString("clientId");
                topic = jsonObject.optString("topicName");
            } catch (Exception e) {
                Log.e("mqtt信息解析发生异常", e);
                clientId = null;
            }
        }
        // Fallback: with appSn ABC, clientId becomes talvatia-scte-n@ABC and topic becomes
        // talvatia-scte@ABC. urlMqttType is emptied so the fallback never counts as a typed
        // endpoint.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mqttUrl)) {
            urlMqttType = "";
            String appSn = LMAppConfig.appSn;
            mqttUrl = LMAppConfig.getMqttUrl();
            mqttUser = LMAppConfig.getMqttUser();
            mqttPwd = LMAppConfig.getMqttPwd();
            clientId = CLIENT_PREFIX + appSn;
            topic = TOPIC_PREFIX + appSn;
        }
        if (urlMqttType == null) {
            urlMqttType = "";
        }
        if (!isNotify) {
            return;
        }
        boolean isConnected = isConnected();
        // A change counts only after a connect attempt has recorded a type: last type A and new
        // type B give true, while an empty last type gives false.
        boolean isChange = !TextUtils.isEmpty(connectUrlMqttType) && !urlMqttType.equals(connectUrlMqttType);
        Log.i("【Mqtt信息发生改变】当前Mqtt是否已连接：" + isConnected +
                " mqttUrl：" + mqttUrl
                + " clientId：" + clientId + " 上次MqttType：" + connectUrlMqttType + " 最新MqttType：" + urlMqttType);
        // disconnect() also quits the handler thread and clears the singleton, so getHandler()
        // below starts a fresh thread for this instance.
        if (isChange && isConnected) {
            disconnect();//mqtt的url发生改变
            isConnected = false;
        }

        // Schedules connect() two seconds later when not connected, when no attempt has been made
        // yet, or when the type changed.
        if (!isConnected || TextUtils.isEmpty(connectUrlMqttType) || isChange) {
            getHandler().sendEmptyMessageDelayed(MSG_RECONNECT, 2000);///先重启连接
        }
    }


    /**
     * Lazily starts the mqttConnect HandlerThread. Every what code, and so every connect() retry,
     * runs on its looper with this object as callback.
     */
    private Handler getHandler() {
        if (mHandler == null) {
            HandlerThread mqttConnect = new HandlerThread("mqttConnect");
            mqttConnect.start();
            mHandler = new Handler(mqttConnect.getLooper(), this);
        }
        return mHandler;
    }

    /****
     * 连接MQTT服务器
     */
    public synchronized void connect() {
        // Loads connection details without isNotify, so no extra reconnect is scheduled while
        // connect() is itself the attempt.
        if (TextUtils.isEmpty(clientId)) {
            changeMqttInfo(null, false);
        }
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mqttUrl)) {
            return;
        }
        // An existing connection still reports success, and that triggers a fresh subscribe
        // through sendConnectMessage.
        if (isConnected()) {
            Log.i("MQTT已经正常连接，不需再次连接");
            sendConnectMessage(true, I18nUtils.getString(R.string.lian_jie_fu_wu_qi_cheng_gong));
            return;
        }
        boolean isNetworkConnect = CustomApplicaiton.applicaiton.isNetworkConnect();
        // Without network it only schedules a retry in five seconds instead of trying now.
        if (!isNetworkConnect) {
            requestConnect();
            return;
        }
        // Skips while an earlier attempt awaits its result; the flag clears in sendConnectMessage
        // or subscribeMsg.
        if (waitConnect) {
            Log.i("已存在MQTT连接请求");
            return;
        }
        waitConnect = true;
        Log.i("开始连接MQtt");
        final String serverUri = mqttUrl;
        // Records the type this attempt uses, which changeMqttInfo later compares against.
        connectUrlMqttType = urlMqttType;
        try {
            Log.i("MQTT " + serverUri + " clientId:" + clientId);
            // A new client and options are built when there is no client or when the url,
            // clientId, user or password differ; otherwise the old client is reused. options is
            // non-null whenever client is, because both are set together.
            if (client == null || !serverUri.equals(client.getServerURI()) || !clientId.equals(client.getClientId())
                    || !TextUtils.equals(mqttUser, options.getUserName())
                    || !mqttPwd.equals(String.valueOf(options.getPassword()))) {
                client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
                options = new MqttConnectOptions();
                options.setCleanSession(offlineMsg);
                options.setUserName(mqttUser);
                options.setPassword(mqttPwd.toCharArray());
                options.setConnectionTimeout(5);//默认30，连接超时，稳定5秒以内，快点反馈，重新连接
                // The client pings at this 30-second interval, so a dead link is detected and
                // reported through connectionLost.
                options.setKeepAliveInterval(30);
                client.setCallback(new PushCallback());//设置回调
            }
            // When MQTT is disabled no connect is issued and waitConnect stays true, so later
            // connect() calls return early.
            if (LMAppConfig.MQTT_ENABLE) {
                client.connect(options, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.i("connect 连接服务器成功，");
                        sendConnectMessage(true, I18nUtils.getString(R.string.lian_jie_fu_wu_qi_cheng_gong));
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.e("连接服务器失败，失败原因：" + exception.toString());
                        sendConnectMessage(false, exception.toString());
                    }
                });
            }
            Log.d("ClientId=" + client.getClientId());
        } catch (MqttException e) {
            Log.e("MqttManager connect +" + e);
            sendConnectMessage(false, e.getMessage());
        }
    }

    /**
     * Common completion path for connect success, connect failure and lost connection. It clears
     * waitConnect, cancels any pending reconnect, posts MSG_CONNECT so handleMessage can decide on
     * a retry, and subscribes on success.
     */
    private void sendConnectMessage(boolean isSuccess, String msg) {
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }
        waitConnect = false;
        getHandler().removeMessages(MSG_RECONNECT);
        getHandler().sendEmptyMessage(MSG_CONNECT);
        if (isSuccess) {
            subscribeShop();
        }
    }

    /***
     * 连接成功后订阅
     */
    public void subscribeShop() {
        subscribeMsg(topic, 1);
    }

    /***
     * 订阅消息主题
     *
     * @param topicName
     */
    public void subscribeMsg(final String topicName, int qus) {
        // Reset so that a failed subscribe or a missing client leaves null, which MSG_SUBCIBE
        // reports as failure and answers with a retry.
        mqttToken = null;
        if (client == null) {
            Log.e("订阅结果:flase 描述：服务器未连接");
        } else {
            // 订阅消息主题， 括号内:参数1,为订阅的消息主题,参数2，为Qos
            // Qos,0，最多一次。不保证可达性，没有重传行为，没有错误通知，适合不关心数据缺失的情况下；
            // Qos,1，至少一次，实现“至少传递一次”传递的服务质量保证，会重传，但可能丢失也可能重复；Qos, 2，实现最终传递一次，每个消息保证到达接收者一次
            boolean result = true;
            String msg = I18nUtils.getString(R.string.ding_yue_xiao_xi_cheng_gong);
            try {
                Log.i("订阅消息：" + topicName + "  qos=" + qus);
                int[] Qos = {qus};
                String[] topic1 = {topicName};
                // A returned token means the request was sent, not that the broker acknowledged
                // it; MSG_SUBCIBE still treats it as success.
                mqttToken = client.subscribe(topic1, Qos);
            } catch (MqttException e) {
                Log.e("订阅失败：" + e.getMessage());
                e.printStackTrace();
                result = false;
                msg = e.getMessage();
            }
            Log.i("订阅结果:" + result + " 描述：" + msg);
        }
        // Clearing waitConnect here as well ends the attempt on every subscribe path.
        waitConnect = false;
        getHandler().sendEmptyMessage(MSG_SUBCIBE);
    }

    /***
     * 推送消息主题
     * PUB：
     * 0：表示最多分发一次
     * 1：表示至少分发一次
     * 2：表示正好分发一次
     */
    public void publish(String topicName, String msg, boolean isRetained, int qus) {
        // Does nothing when no client exists. Errors are printed, not rethrown, so callers get no
        // failure signal.
        try {
            if (client != null) {
                MqttMessage message = new MqttMessage();
                message.setQos(qus);
                message.setRetained(isRetained);

                // Encoded with the platform default charset, which is UTF-8 on Android, matching
                // the UTF-8 decode in messageArrived.
                message.setPayload(msg.getBytes());
                client.publish(topicName, message);

                Log.d("topic=" + topicName + "--msg=" + msg + "--isRetained" + isRetained);
            }
        } catch (MqttPersistenceException e) {
            e.printStackTrace();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Paho callback set on each newly built client. A lost connection goes through
     * sendConnectMessage, whose MSG_CONNECT handling schedules the reconnect.
     */
    public class PushCallback implements MqttCallback {

        @Override
        public void connectionLost(Throwable cause) {
            Log.d("connectionLost MQTT断开连接，原因： " + cause.getMessage());
            sendConnectMessage(false, cause.getMessage());
            cause.printStackTrace();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.d("发布消息成功的回调" + token.isComplete());
        }

        @Override
        public void messageArrived(String topicName, MqttMessage message) throws Exception {
            // The set callback takes precedence; MqttDefaultHandler receives messages only when no
            // callback is set.
            String result = new String(message.getPayload(), "UTF-8");
            Log.i("接收消息==" + result);
            if (callBack != null) {
                callBack.messageSuccess(topicName, result);
            } else {
                MqttDefaultHandler.getInstance().messageSuccess(topicName, result);
            }
        }

    }

    /***
     * 请求连接
     */
    public void requestConnect() {
        // Acts only when not connected and MQTT is enabled. It replaces any pending reconnect with
        // one five seconds out, so repeated calls never stack retries.
        boolean isConnect = isConnected();
        if (!isConnect && LMAppConfig.MQTT_ENABLE) {
            getHandler().removeMessages(MSG_RECONNECT);
            getHandler().sendEmptyMessageDelayed(MSG_RECONNECT, 5000);//5秒后重复发起连接
        }
    }

    public void setMessageHandlerCallBack(MessageHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    public MessageHandlerCallBack getMessageHandlerCallBack() {
        if (callBack != null) {
            return callBack;
        }
        return null;
    }

    /**
     * The handler that arrived messages are passed to, also for messages fetched another way.
     */
    public MqttDefaultHandler getDefaultHandler() {
        return MqttDefaultHandler.getInstance();
    }

    /***
     * 断开连接
     */
    public void disconnect() {
        // Tears everything down: stops MqttDefaultHandler, quits the handler thread, disconnects a
        // connected client, and then clears the singleton so getInstance() builds a new manager.
        MqttDefaultHandler.getInstance().exit();
        if (mHandler != null) {
            try {
                mHandler.removeCallbacks(null);
                mHandler.getLooper().quit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler = null;
        }
        if (client != null && client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        this.release();
    }

    /***
     * 释放单例, 及其所引用的资源
     */
    public void release() {
        // Only the static reference is cleared; this object's client and fields stay as they are.
        if (mqttManager != null) {
            mqttManager = null;
        }
    }

    /***
     * 判断是否连接成功
     *
     * @return true为已连接，false为未连接成功
     */
    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    /**
     * Runs on the mqttConnect thread and returns false after every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean isNetworkConnect = CustomApplicaiton.applicaiton.isNetworkConnect();
        if (Log != null) {
            Log.d("handleMessage what=" + msg.what + " mqtt正在连接中=" + waitConnect + " mqtt已连接=" + isConnected() + " 网络畅通=" + isNetworkConnect);
        }
        switch (msg.what) {
            case MSG_CONNECT:
                // Uses the live client state, not the result passed to sendConnectMessage; when
                // not connected it schedules a retry in five seconds.
                boolean isMqttConnect = isConnected();
                if (onConnectListener != null) {
                    onConnectListener.onMqttConnect(isMqttConnect, msg.obj.toString());
                }
                if (!isMqttConnect) {
                    requestConnect();//请求重连
                }
                break;
            case MSG_SUBCIBE:
                boolean result = mqttToken != null;
                if (onConnectListener != null) {
                    onConnectListener.onMqttSubscribe(result, msg.obj.toString());
                }
                // Every subscribe outcome is posted on EventBus as an MqttStatusMessage.
                EventBus.getDefault().post(new MqttStatusMessage(result));
                if (!result) {
                    requestConnect();
                }
                break;
            case MSG_RECONNECT:
                // Delayed reconnects land here and rerun the whole connect() path.
                connect();
                break;
        }
        return false;
    }

}
