/*
 * Runs as a foreground service that keeps a status notification up and registers the push callback
 * for pushed messages and notification taps. Each start builds the notification, promotes the
 * service with it, then hands msgCallback to FyAbility. Raw messages go to MqttDefaultHandler.
 * Notification payloads are parsed and routed to a screen by their toObject code. Destroying the
 * service takes the notification down again.
 */
package com.talvatia.pay.saas.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.push.PushMsgCallback;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseMainActivity;
import com.talvatia.pay.saas.activity.NoticeCenterActivity;
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity;
import com.talvatia.pay.saas.mqtt.MqttDefaultHandler;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.AppConst;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送进程 保活
 */
public class AppForegroundService extends Service {


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        String CHANNEL_ID = "com.huawei.android.pushagent";
        // The title joins the app name with a localized running label; the content text is left
        // empty for stock-project builds.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(AppInfoUtils.APP_NAME + I18nUtils.getString(R.string.zheng_zai_yun_xing))
                .setContentText(LMAppConfig.isStockProject() ? "" : I18nUtils.getString(R.string.shi_shi_jian_ce_ding_dan_tong_zhi))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), CustomApplicaiton.appLogo))
                .setSmallIcon(R.mipmap.alicloud_notification_small_icon)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setShowWhen(true)
                .build();
        // FLAG_NO_CLEAR stops the user from clearing the notification while the service is in the
        // foreground.
        notification.flags = Notification.FLAG_NO_CLEAR;
        //启动前台service
        startForeground(1, notification);

        // Registered again on every start, so repeated starts simply re-install the same callback
        // instance.
        FyAbility.INSTANCE.setPushCallback(msgCallback);
        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed and
        // deliver the last intent again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Created together with the service instance, so it already exists when onStartCommand
     * registers it.
     */
    PushMsgCallback msgCallback = new PushMsgCallback() {
        @Override
        public void handleMsg(String msg) {
            MqttDefaultHandler.getInstance().handleJSON(msg);
        }

        @Override
        public void handleNotification(String content) {
            // A body that is not valid JSON leaves jsonObject null, and the method then does
            // nothing.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null && jsonObject.has("toObject")) {
                String to = jsonObject.optString("toObject");
                if ("00".equals(to)) {
                    // Code 00 opens the main screen with argument 1 from the application context,
                    // so it needs no visible activity.
                    BaseMainActivity.toThere(CustomApplicaiton.applicaiton, 1);
                } else if ("22".equals(to)) {
                    if (ActivityManager.getInstance().getCurrentActivity() != null) {
                        StringBuilder builder = new StringBuilder();
                        // Code 22 opens the pay details web page. ENV is test or uat for those
                        // data types and empty otherwise; for example, a TEST build gives the H5
                        // base URL followed by payDetails?back=true&shortcut=true&ENV=test.
                        builder.append(LMAppConfig.getH5URL())
                                .append("payDetails?back=true&shortcut=true&ENV=");
                        if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
                            builder.append("test");
                        } else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) {
                            builder.append("uat");
                        }
                        WebViewFuncActivity.Companion.toThere(ActivityManager.getInstance().getCurrentActivity(), builder.toString(), "");
                    }
                } else if (MqttDefaultHandler.noticeMsgLis.contains(to)) {
                    if (ActivityManager.getInstance().getCurrentActivity() != null) {
                        ActivityManager.getInstance().getCurrentActivity().startActivity(NoticeCenterActivity.class);
                    }
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }
}
