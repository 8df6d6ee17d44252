/*
 * Signs in as demo/demo123 from the login screen that AppRun.startToLogin reaches, then checks
 * that MainActivity's printed screen holds the ui module's two tab labels.
 */
package com.talvatia.pay.saas;

import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in against the backend stand-in, and out again. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void loginOpensMainScreenWithItsTabs() {
        MainActivity main = AppRun.login(AppRun.startToLogin(), "demo", "demo123", MainActivity.class);
        String shown = AppRun.show("main", main);
        // The printed screen doubles as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(shown, shown.contains(main.getString(com.talvatia.pay.ui.R.string.zhuo_tai)));
        assertTrue(shown, shown.contains(main.getString(com.talvatia.pay.ui.R.string.geng_duo)));
    }
}
