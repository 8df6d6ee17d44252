/*
 * Static helpers for top prompts: success and failed pass a color resource, a fixed title and 2000
 * ms to prompt, and getActivity returns ActivityManager's current activity.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;

public class TopPromptUtils {

    private TopPromptUtils() {
    }

    public static Activity getActivity() {
        return ActivityManager.getInstance().getCurrentActivity();
    }

    public static void success(String msg) {
        prompt(R.color.blue, "提示", msg, 2000);
    }

    public static void failed(String msg) {
        prompt(R.color.red, "警告", msg, 2000);
    }

    public static void prompt(int colorResid, String title, String msg, long duration) {

    }

}
