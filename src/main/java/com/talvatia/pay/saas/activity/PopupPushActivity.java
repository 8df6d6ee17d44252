/*
 * Handles a push notification opened through the push SDK's popup (auxiliary) channel. In onCreate
 * and onNewIntent, PopupNotifyClick parses the intent and its listener stores the notification
 * extras in map. When onSysNoticeOpened fires, every open activity is closed and the app restarts
 * at the welcome route.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.route.FyRoute;

import java.util.Map;

/**
 * 辅助通道
 */
public class PopupPushActivity extends AndroidPopupActivity {
    /**
     * Extras of the last opened notification; written by both the override and the
     * PopupNotifyClick listeners.
     */
    Map<String, String> map;

    @Override
    protected void onSysNoticeOpened(String s, String s1, Map<String, String> map) {
        this.map = map;
        gotoMain();
    }

    private void gotoMain() {
        Bundle bundle = new Bundle();
        // The welcome screen receives "_index" = 1 in its bundle.
        bundle.putInt("_index", 1);
        // The existing activity stack is closed first, so the welcome screen starts a fresh task
        // flow. The application context from AppGlobals is used to start it because this activity
        // finishes right after.
        ActivityManager.getInstance().exitApp();
        FyRoute.INSTANCE.startActivity(AppGlobals.INSTANCE.get(), FyRoute.Destination.WELCOME.getPath(), bundle, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        PopupNotifyClick popupNotifyClick = new PopupNotifyClick(new PopupNotifyClickListener() {
            @Override
            public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
                map = extraMap;
            }

        });
        popupNotifyClick.onCreate(this, getIntent());
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PopupNotifyClick popupNotifyClick = new PopupNotifyClick(new PopupNotifyClickListener() {
            @Override
            public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
                map = extraMap;
            }

        });
        popupNotifyClick.onCreate(this, getIntent());
    }
}
