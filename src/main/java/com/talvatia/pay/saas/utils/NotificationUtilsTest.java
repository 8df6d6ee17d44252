/*
 * Wraps a Context to post one notification with a launcher badge count. The constructor obtains
 * the NotificationManager and, on API 26 and later, first registers a channel with a fixed id,
 * name and description. sendNotificationAndMark builds a notification on that channel, cancels and
 * reposts it under one fixed id, and adds the badge by a manufacturer-specific route chosen from
 * Build.MANUFACTURER, catching and logging any failure there.
 */
package com.talvatia.pay.saas.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.saas.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtilsTest extends ContextWrapper {

    private NotificationManager notificationManager;

    String channel_id = "myChannelId";//通道ID
    String channel_name = "myChannelName"; //通道名字

    String description = "this is myChannel's description";
    private Context context;

    public NotificationUtilsTest(Context base) {
        super(base);
        // Runs after super(base), so getSystemService already reaches the wrapped context; the
        // context field is assigned afterwards and the setup does not use it.
        createNotificationChannel();
        context = base;
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26; older versions just look up the manager.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channel_id, channel_name, 5);

            channel.setDescription(description);

            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁定屏幕上显示完整通知内容
            channel.canShowBadge();//桌面launcher消息角标
            channel.getAudioAttributes();//获取系统通知响铃声音配置
            channel.getGroup();//获取通知分组
            channel.setBypassDnd(true);//设置可绕过，请勿打扰模式

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }


    public void sendNotificationAndMark(String title, String content, int badgeCount) {
        // Removes any notification already shown under this id before the new one is posted.
        notificationManager.cancel(10086);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel_id)//设置channelId
                .setContentTitle(title)   //设置通知的标题
                .setContentText(content) //设置通知的内容
                .setWhen(System.currentTimeMillis()) //通知产生的时间，会在通知信息里显示
                .setSmallIcon(R.mipmap.alicloud_notification_small_icon) //设置通知小ICON
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.alicloud_notification_small_icon))
                .setPriority(Notification.PRIORITY_DEFAULT);
        Notification notification = builder.build(); //Notification的实例

        // Posted before the badge step, so the notification is shown even when that step throws;
        // each branch then posts again under the same id, replacing it.
        notificationManager.notify(10086, notification);
        try {
            String MANUFACTURER = Build.MANUFACTURER;
            // The first manufacturer match sets the badge through a launcher provider and reposts
            // the unchanged notification; the second writes the count into the notification itself
            // by reflection and posts that; any other device only reposts.
            if (MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                setHuaWeiMarkNum(badgeCount);
                notificationManager.notify(10086, notification);
            } else if (MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                Notification miuiNotification = setXiaoMiMarkNum(badgeCount, notification);
                notificationManager.notify(10086, miuiNotification);
            } else {
                notificationManager.notify(10086, notification);
            }
        } catch (Exception e) {
            Log.e("发送通知", "发送异常==" + e.toString());
        }

    }


    //处理华为角标的代码 ，角标的数量就是当前的消息数
    private void setHuaWeiMarkNum(int count) throws Exception {
        // The Bundle of package, class and badgenumber goes to the provider's change_badge method;
        // an unknown provider authority makes call throw, which lands in the caller's catch.
        Bundle bunlde = new Bundle();
        bunlde.putString("package", "xxx"); // 包名
        bunlde.putString("class", "xxxx"); // 启动Activity的类名
        bunlde.putInt("badgenumber", count);
        getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
    }

    //处理小米角标的代码
    private Notification setXiaoMiMarkNum(int count, Notification notification) throws Exception {
        // getDeclaredField looks only at the notification's runtime class; if extraNotification is
        // absent there, the exception reaches the caller's catch and the earlier post stands. The
        // count is set on the same object, which is returned for reposting.
        Field field = notification.getClass().getDeclaredField("extraNotification");
        Object extraNotification = field.get(notification);
        Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
        method.invoke(extraNotification, count);
        return notification;
    }
}
