// Stand-in for the Umeng analytics SDK (not served): no-op, nothing is collected or sent.
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public enum PageMode {
        AUTO,
        MANUAL
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
