/*
 * Drives the upgrade check twice: first at main-screen start while no newer version is offered,
 * where the app still calls getLastVersion but opens no dialog, then from About us in the More
 * menu. Between taps on the update row the shop state's appUpdate is replaced, so each tap meets a
 * different offer: none, a forced 9.1.0, then an optional 5.10.0. Each step waits on its visible
 * result before the next offer is set.
 */
package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvatia.pay.kds.fragment.AppUpgradeFragment;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** App upgrade (job 6) when the shop offers no newer version, then the cashier's own check in About us. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeCheckTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void noNewerVersionShowsNothingThenAboutUsFindsOne() {
        MainActivity main = BackgroundSteps.mainWithPermissions();
        // later runs the main looper's clock on while it waits, so a check the app posts with a
        // delay after start gets its chance to fire before the call list is searched.
        assertTrue(BackgroundSteps.later(() -> AppRun.backend.calls.contains("saas/getLastVersion.action 000000")));
        assertNull(AppRun.shownDialog(AppUpgradeFragment.class));
        AppRun.tapText(main.getWindow().getDecorView(), main.getString(R.string.geng_duo));
        AppRun.tapText(main.getWindow().getDecorView(), main.getString(R.string.guan_yu_wo_men));
        MoreSetActivity about = AppRun.follow(main, MoreSetActivity.class);
        assertTrue(AppRun.waitFor(() -> about.findViewById(AppRun.id("about_us_ll_updata")) != null && about.findViewById(AppRun.id("about_us_ll_updata")).isShown()));
        AppRun.tap(about.findViewById(AppRun.id("about_us_ll_updata")));
        // With nothing newer on offer, the only visible result of the tap is the up-to-date toast,
        // so the wait matches its exact text.
        assertTrue(AppRun.waitFor(() -> about.getString(R.string.dang_qian_shi_zui_xin_ban_ben_i).equals(ShadowToast.getTextOfLatestToast())));
        ShopState st = AppRun.backend.state();
        // The offer is replaced while holding the state's lock, the same lock the other tests take
        // when they read this state.
        synchronized (st) {
            st.appUpdate = ShopState.map("version", "9.1.0(910)", "versionName", "9.1.0", "updateType", "02",
                    "remark", "Table transfer fixed", "versionUrl", AppRun.backend.baseUrl() + "files/app.apk");
        }
        AppRun.tap(about.findViewById(AppRun.id("about_us_ll_updata")));
        // The dialog is polled for rather than read at once, since the check may complete after
        // the tap returns.
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(AppUpgradeFragment.class) != null));
        AppUpgradeFragment dialog = AppRun.shownDialog(AppUpgradeFragment.class);
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("Table transfer fixed"));
        // A forced upgrade (02) offers no cancel.
        assertEquals(View.GONE, dialog.findViewById(AppRun.id("cancelTv")).getVisibility());
        // 5.10.0 is newer than the app's 5.4.6 though its minor number has more digits.
        synchronized (st) {
            st.appUpdate = ShopState.map("version", "5.10.0(5100)", "versionName", "5.10.0", "updateType", "01",
                    "remark", "Two-digit minor", "versionUrl", AppRun.backend.baseUrl() + "files/app.apk");
        }
        AppRun.tap(about.findViewById(AppRun.id("about_us_ll_updata")));
        // The predicate also matches the remark, so a dialog left open from the 9.1.0 offer cannot
        // satisfy this wait.
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(d -> d instanceof AppUpgradeFragment
                && AppRun.texts(d.getWindow().getDecorView()).contains("Two-digit minor")) != null));
    }
}
