// Stand-in for TrueTime 3.x (not served): never reaches a network. initialize() only marks it as
// initialized; now() then returns the system time (before that it throws, as the library does).
package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Date;

public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();
    private static volatile boolean sInitialized;
    private String mNtpHost = "1.us.pool.ntp.org";

    public static TrueTime build() {
        return INSTANCE;
    }

    public TrueTime withNtpHost(String ntpHost) {
        mNtpHost = ntpHost;
        return this;
    }

    public void initialize() throws IOException {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static Date now() {
        if (!sInitialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date();
    }
}
