/*
 * Receives the push SDK's popup-notification callbacks through an AndroidPopupActivity subclass.
 * Both onSysNoticeOpened handlers have empty bodies, so an opened notice triggers no action.
 */
package com.talvatia.pay.ability.push.aliPush;

import android.content.Intent;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    protected void onSysNoticeOpened(String s, String s1, Map<String, String> map) {
        
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new PopupNotifyClick is built on each onNewIntent call and given this activity and its
        // intent.
        PopupNotifyClick popupNotifyClick = new PopupNotifyClick(new PopupNotifyClickListener() {
            @Override
            public void onSysNoticeOpened(String s, String s1, Map<String, String> map) {
                
            }
        });
        popupNotifyClick.onCreate(this,getIntent());
    }
}
