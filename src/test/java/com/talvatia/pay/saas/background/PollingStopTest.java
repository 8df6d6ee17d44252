package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.dialog.CommomDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Payment polling (job 5): the quick cashier stops asking for the pay state when it is closed. */
@RunWith(RobolectricTestRunner.class)
public class PollingStopTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void closingQuickCashierStopsPolling() {
        MainActivity main = AppRun.loginToMain();
        AppRun.tap(main.findViewById(AppRun.id("workSpaceMv")));
        AppRun.tapText(main.getWindow().getDecorView(), "kuai su xia dan");
        AppRun.tap(AppRun.shownDialog(CommomDialog.class).findViewById(AppRun.id("commomDialogSubmitTv")));
        FastCashierActivity fast = AppRun.follow(main, FastCashierActivity.class);
        for (String k : new String[]{"button_1", "button_8"}) AppRun.tap(fast.findViewById(AppRun.id(k)));
        // 我扫客人: the order is made and the app starts asking for its pay state.
        AppRun.tapText(fast.getWindow().getDecorView(), "wo sao ke ren");
        assertTrue(AppRun.waitFor(() -> polls() > 0));
        long before = polls();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(AppRun.waitFor(() -> polls() > before));
        // The cashier leaves with the title's back arrow; the system then destroys the finished screen.
        AppRun.tap(fast.findViewById(AppRun.id("titleLeftIv")));
        assertTrue(fast.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(fast);
        // A poll sent just before is answered first (the manager holds it as querying until then).
        assertTrue(AppRun.waitFor(() -> !querying()));
        long closed = polls();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(AppRun.waitFor(() -> !querying()));
        assertEquals(closed, polls());
    }

    /** Whether the app's pay-state poll has a request out, not yet answered. */
    private static boolean querying() {
        return (Boolean) AppRun.field(PayQueryManager.getInstance(), "isQuerying");
    }

    private static long polls() {
        synchronized (AppRun.backend.calls) {
            return AppRun.backend.calls.stream().filter(c -> c.startsWith("saas/queryPayState")).count();
        }
    }
}
