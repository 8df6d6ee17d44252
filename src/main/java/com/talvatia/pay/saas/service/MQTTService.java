/*
 * Keeps the MQTT connection going. Creating the service takes a partial wake lock that is held
 * until destruction, and every start command asks MQTTManager to connect. The static helpers start
 * and stop the service only when LMAppConfig.MQTT_ENABLE is set; otherwise they do nothing.
 */
package com.talvatia.pay.saas.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.mqtt.MQTTManager;

public class MQTTService extends Service {
    private final String TAG = MQTTService.class.getSimpleName();

    //电源相关
    private PowerManager.WakeLock wl;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //请求链接
        MQTTManager.getInstance().requestConnect();
        // START_STICKY lets the system restart the service after it is killed and call
        // onStartCommand again with a null intent, which this method does not read.
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //mqtt保活
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is acquired without a timeout, so the CPU stays awake from onCreate until
        // onDestroy releases it.
        wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                MQTTService.class.getSimpleName());
        wl.acquire();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public boolean isRestricted() {
        return super.isRestricted();
    }

    @Override
    public void onDestroy() {
        try {
            // release throws when the lock is not held; the catch keeps that from aborting
            // destruction.
            wl.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 启动服务
     */
    public static void startService(Context context) {
        if (LMAppConfig.MQTT_ENABLE) {
            Intent intent = new Intent(context, MQTTService.class);
            context.startService(intent);
        }
    }

    /**
     * 结束服务
     */
    public static void stopService(Context context) {
        if (LMAppConfig.MQTT_ENABLE) {
            XLog.i(" MQTT service 停止 ");
            context.stopService(new Intent(context, MQTTService.class));
        }
    }

}
