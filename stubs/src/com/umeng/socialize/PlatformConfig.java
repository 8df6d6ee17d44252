// Stand-in for the Umeng share SDK (not served): platform keys are accepted and not used,
// since nothing is shared.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setFileProvider(String authority) {
    }
}
