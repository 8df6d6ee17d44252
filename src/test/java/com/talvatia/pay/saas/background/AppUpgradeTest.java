/*
 * Puts a 9.0.0 offer into the shop state before the main screen starts. It then requires the
 * upgrade dialog to appear with the offer's remark among its texts, and the version request to
 * appear in the backend's call list.
 */
package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertTrue;

import com.talvatia.pay.kds.fragment.AppUpgradeFragment;
import com.talvatia.pay.saas.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.backend.ShopState;

/** App upgrade check at main start (job 6). */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }
    /** Job 6: with a newer version in the stand-in, the upgrade dialog shows its notes a second after the permissions. */
    @Test
    public void newerVersionShowsUpgradeDialog() {
        ShopState st = AppRun.backend.state();
        // The offer has to be set before mainWithPermissions, because the check it tests runs as
        // the main screen starts.
        synchronized (st) {
            st.appUpdate = ShopState.map("version", "9.0.0(900)", "versionName", "9.0.0", "updateType", "01",
                    "remark", "Faster checkout", "versionUrl", AppRun.backend.baseUrl() + "files/app.apk");
        }
        BackgroundSteps.mainWithPermissions();
        assertTrue(BackgroundSteps.later(() -> AppRun.shownDialog(AppUpgradeFragment.class) != null));
        List<String> shown = AppRun.texts(AppRun.shownDialog(AppUpgradeFragment.class).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Faster checkout"));
        // The call list is read under its own lock, the same lock the other tests take when they
        // scan it.
        synchronized (AppRun.backend.calls) {
            assertTrue(AppRun.backend.calls.contains("saas/getLastVersion.action 000000"));
        }
    }
}
