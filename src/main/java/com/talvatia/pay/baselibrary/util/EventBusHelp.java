package com.talvatia.pay.baselibrary.util;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The default EventBus with safe register/unregister: registering twice or unregistering an
 * object that is not registered does nothing, and an object without @Subscribe methods is not
 * registered instead of throwing.
 */
public class EventBusHelp {
    private static final String TAG = "EventBusHelp";

    public static void register(Object subscriber) {
        if (subscriber == null) return;
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) return;
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            Log.w(TAG, subscriber.getClass().getName() + " has no @Subscribe method: " + e.getMessage());
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber == null) return;
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static void post(Object event) {
        if (event == null) return;
        EventBus.getDefault().post(event);
    }
}
