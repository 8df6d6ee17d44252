// Stand-in for the Aliyun push SDK (not served): reads a vendor-channel notification click
// from an intent. No vendor channel exists here, so there is never a click to report and the
// listener is not called.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

public class PopupNotifyClick {
    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
        // Nothing to parse without a vendor channel.
    }
}
