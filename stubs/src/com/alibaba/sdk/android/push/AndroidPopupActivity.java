// Stand-in for the Aliyun push SDK (not served): activity opened from a vendor-channel
// notification. Without vendor channels nothing opens it with push extras.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
