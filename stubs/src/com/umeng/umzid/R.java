// Stand-in for the resource class of Umeng's umzid library (not served). Its app_name is the
// merged app_name resource, which in this build is the app's own.
package com.umeng.umzid;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.talvatia.pay.saas.R.string.app_name;

        private string() {
        }
    }
}
