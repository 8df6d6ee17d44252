// Stand-in for the Aliyun push SDK (not served): base of the app's push message service.
// No push channel exists here; the stand-in's own delivery (deliver) plays the push service: it
// hands a message or a notification tap, as an Intent, to the service class the app registered
// (setPushIntentService), whose onHandleIntent calls the app's callbacks below.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {
    /** Intent extras of a delivery: KIND (MESSAGE or OPENED), TITLE, CONTENT (message text or the tap's extra map). */
    public static final String KIND = "push.kind", TITLE = "push.title", CONTENT = "push.content";
    public static final String MESSAGE = "message", OPENED = "opened";
    static Class<? extends AliyunMessageIntentService> registered;
    private static int messageSeq;

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    /** Called by the push service stand-in when the app registers its service class. */
    public static void register(Class<? extends AliyunMessageIntentService> serviceClass) {
        registered = serviceClass;
    }

    /**
     * Delivers the intent to the registered service on the caller's thread; false when the app has
     * registered no service (push not initialised), so nothing arrives, as with the real channel.
     */
    public static boolean deliver(Context context, Intent intent) {
        if (registered == null) return false;
        try {
            AliyunMessageIntentService s = registered.getDeclaredConstructor().newInstance();
            s.attachBaseContext(context);
            s.onHandleIntent(intent);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        String title = intent.getStringExtra(TITLE), content = intent.getStringExtra(CONTENT);
        if (OPENED.equals(intent.getStringExtra(KIND))) {
            onNotificationOpened(this, title, "", content);
        } else {
            onMessage(this, new CPushMessage(String.valueOf(++messageSeq), title, content));
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
