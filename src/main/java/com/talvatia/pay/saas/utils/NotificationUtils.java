/*
 * Sets up the app's notification channels on API 26 and above. It creates one group, a
 * high-importance channel with lights, vibration and a do-not-disturb bypass, and a second
 * default-importance channel with vibration off and a sound from a raw resource.
 * cancelNotification clears every notification the app has posted, using the application context
 * from AppGlobals. Channel ids are fixed constants, so repeated setup calls target the same
 * channels.
 */
package com.talvatia.pay.saas.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class NotificationUtils {
    public static final String NOTIFICATION_GROUP = "group_1";
    public static final String CHANNEL_ID = "1";
    public static final String GROUP_ID = "group_1";
    public static final String CHANNEL_HUAWEI_ID = "com.huawei.android.pushagent";


    private static boolean setNotification = false;

    public static void cancelNotification() {
        // The manager is taken from the application-wide context rather than a caller's context,
        // so this works without an activity.
        NotificationManager notificationManager = (NotificationManager) AppGlobals.INSTANCE.get().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * 创建通知渠道[适用于华为]
     *
     * @param context
     */
    public static void setNotificationChanl(Context context) {
        // Notification channels exist only from API 26. On older versions, all setup here is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            mNotificationManager.getActiveNotifications();

            mNotificationManager.getNotificationChannelGroups();

            mNotificationManager.getNotificationChannels();

            // The group must exist before channels call setGroup with GROUP_ID, which is why it is
            // created first.
            NotificationChannelGroup channelGroup = new NotificationChannelGroup(GROUP_ID, FyRes.INSTANCE.getString(R.string.app_name));
            mNotificationManager.createNotificationChannelGroup(channelGroup);

            String name = I18nUtils.getString(R.string.tong_zhi);
            String description = FyRes.INSTANCE.getString(R.string.app_name);

            // createNotificationChannel on an id that already exists does not recreate it.
            // Settings such as lights, vibration or sound changed here may therefore not reach
            // devices that already created the channel, unless the id changes.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setGroup(GROUP_ID);
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setBypassDnd(true);//可否绕过，请勿打扰模式
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//可否在锁屏上显示
            notificationChannel.setShowBadge(true);//桌面launcher消息角标
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);


            Uri soundUri = null;
            try {
                //空声音
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.no_sound);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String name1 = I18nUtils.getString(R.string.xiao_xi_tong_zhi);
            //兼容华为
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_HUAWEI_ID, name1,
                    NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setGroup(GROUP_ID);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableVibration(false);
            // The sound is tagged as notification usage with speech content, and these attributes
            // go with the Uri into the channel.
            mChannel.setSound(soundUri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mNotificationManager.createNotificationChannel(mChannel);
            // The builder targets the second channel's id. The title is the app name followed by
            // the localized running text.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_HUAWEI_ID)
                    .setContentTitle(context.getResources().getString(R.string.app_name) + I18nUtils.getString(R.string.zheng_zai_yun_xing))
                    .setContentText("")
                    .setSmallIcon(R.mipmap.alicloud_notification_small_icon)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setPriority(NotificationManager.IMPORTANCE_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            Notification mNotification = builder.build();
            // FLAG_NO_CLEAR keeps this notification from being removed by the user's clear-all
            // action.
            mNotification.flags = Notification.FLAG_NO_CLEAR;

        }
        // The flag is set even below API 26, where no channel is created.
        setNotification = true;
    }
}
