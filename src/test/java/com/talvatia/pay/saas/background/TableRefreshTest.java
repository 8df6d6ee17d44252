package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.backend.ShopState;

/** Table refresh (job 4): DeskStateManager's timer picks up a table opened on another device. */
@RunWith(RobolectricTestRunner.class)
public class TableRefreshTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void tableOpenedElsewhereShowsAfterTimer() throws InterruptedException {
        ShopState st = AppRun.backend.state();
        synchronized (st) {
            // The timers run for the cashier role (the sample account is the shop manager).
            st.accounts.put("clerk", new ShopState.Account("clerk", "clerk123", "Clerk", "1"));
        }
        MainActivity main = AppRun.login(AppRun.startToLogin(), "clerk", "clerk123", MainActivity.class);
        assertTrue(AppRun.show("tables", main).contains("A4"));
        synchronized (st) {
            ShopState.Table a4 = st.tables.get("T0004");
            a4.state = "01";
            a4.guests = 3;
            a4.openTm = a4.recUpdTm = ShopState.now();
        }
        // The manager allows an automatic refresh a minute (of real time) after the last one; its timer ticks every minute.
        long until = System.currentTimeMillis() + 120_000;
        while (!AppRun.texts(main.getWindow().getDecorView()).contains("3/4") && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(1000); // the minute is counted on the wall clock
            AppRun.idle();
        }
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("3/4"));
        AppRun.show("tables after refresh", main);
        synchronized (AppRun.backend.calls) {
            assertTrue(AppRun.backend.calls.stream().filter(c -> c.startsWith("saas/getTableTermStateList")).count() >= 2);
        }
    }
}
