/*
 * Throttles repeated clicks with one shared timestamp: isFastClick returns true when at least
 * target milliseconds have passed since the previous call.
 */
package com.talvatia.pay.dialog.utils;

public class Tools {
    // 上次点击的时间
    private static long lastClickTime;

    /**
     * 距上次点击已不少于 target 毫秒时返回 true
     */
    public static boolean isFastClick(int target) {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= target) {
            flag = true;
        }
        // The time is recorded even on a call that returns false, so taps 300 ms apart with target
        // 500 keep returning false.
        lastClickTime = currentClickTime;
        return flag;
    }
}
