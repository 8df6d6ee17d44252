package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;

import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.service.AppForegroundService;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.ShopState;

/** Steps the background tests share: the main screen with its permissions, a push delivery, a wait on the app's clock. */
final class BackgroundSteps {
    private BackgroundSteps() {
    }
    /** The main screen after login with its permissions granted (push registered, upgrade check run) and the push service started. */
    static MainActivity mainWithPermissions() {
        MainActivity main = AppRun.loginToMain();
        AppRun.tap(AppRun.shownDialog(PermissionDialog.class).findViewById(AppRun.id("okTv")));
        AppRun.grantRequestedPermissions(main);
        Intent service;
        while ((service = shadowOf(AppRun.app()).getNextStartedService()) != null) {
            if (AppForegroundService.class.getName().equals(service.getComponent().getClassName()))
                Robolectric.buildService(AppForegroundService.class, service).create().startCommand(0, 1);
        }
        return main;
    }

    /** A push as the push service delivers it. */
    static void push(String kind, String content) {
        Intent i = new Intent().putExtra(AliyunMessageIntentService.KIND, kind).putExtra(AliyunMessageIntentService.CONTENT, content);
        assertTrue("push not registered", AliyunMessageIntentService.deliver(AppRun.app(), i));
        AppRun.idle();
    }

    /** Waits as waitFor does, letting the app's clock run on, for what the app posts with a delay. */
    static boolean later(BooleanSupplier done) {
        return AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cashierDis(ShopState st) {
        return (Map<String, Object>) st.cashierConfig.get("cashierDis");
    }
}
