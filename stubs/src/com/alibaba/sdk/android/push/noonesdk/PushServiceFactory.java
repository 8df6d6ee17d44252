// Stand-in for the Aliyun push SDK (not served): registers locally, no network.
// register() and bindAccount() succeed at once through their callbacks; the device id is a
// random id made once per process. The registered message service gets what
// AliyunMessageIntentService.deliver hands it.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(PushInitConfig initConfig) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");

        @Override
        public void register(Context context, CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess("success");
            }
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess("success");
            }
        }

        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass) {
            AliyunMessageIntentService.register(serviceClass);
        }

        @Override
        public void setNotificationLargeIcon(Bitmap icon) {
        }

        @Override
        public void setNotificationSmallIcon(int iconId) {
        }

        @Override
        public void setDebug(boolean debug) {
        }

        @Override
        public void setLogLevel(int level) {
        }
    }
}
