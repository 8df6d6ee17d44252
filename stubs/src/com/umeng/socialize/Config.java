// Stand-in for the Umeng share SDK (not served): global share switches; no-op, nothing is shared.
package com.umeng.socialize;

public final class Config {
    private Config() {
    }

    public static void setMiniPreView() {
    }
}
