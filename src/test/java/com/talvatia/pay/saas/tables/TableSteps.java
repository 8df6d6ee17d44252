package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the table tests share. */
final class TableSteps {
    private TableSteps() {
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits for the stand-in's answers, letting the screen lay itself out (frames) meanwhile, until done holds. */
    static boolean until(BooleanSupplier done) {
        return AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** Launches the screen the app started from {@code from}, giving the stand-in's answers more time than AppRun.follow. */
    static <T extends Activity> T follow(Activity from, Class<T> next) {
        if (!until(() -> shadowOf(from).peekNextStartedActivity() != null))
            System.out.println("nothing started; last toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + ", stand-in calls " + AppRun.backend.calls);
        return AppRun.follow(from, next);
    }

    /**
     * Taps a table of the tables tab once the grid has settled (the login's late answers rebind its
     * cells, and a cell found before that may by then show another table).
     */
    static void tapTable(Activity main, String name) {
        shows(main, name);
        AppRun.quiet();
        AppRun.tapText(screen(main), name);
    }

    /** The dialog of that type once it is shown (many open after an answer of the stand-in), or an AssertionError. */
    static <T extends android.app.Dialog> T dialog(Class<T> type) {
        if (!until(() -> AppRun.shownDialog(type) != null)) throw new AssertionError(type.getSimpleName() + " not shown");
        return AppRun.shownDialog(type);
    }

    /**
     * A pull on the tables tab made once the app's five seconds since the last refresh's answer are over: sent to
     * the stand-in, it keeps the list refreshing until its answer (one that came late restarts the five seconds).
     */
    static void pullPastFiveSeconds(com.scwang.smartrefresh.layout.SmartRefreshLayout srf) {
        for (int i = 0; i < 3 && srf.getState() != com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing; i++) {
            AppRun.waitFor(() -> !com.talvatia.pay.saas.manager.DeskStateManager.getInstance().isCanRefresh());
            srf.autoRefresh();
            AppRun.idle();
        }
    }

    /** After login, table B1 tapped on the tables tab: its order screen, showing its order (Jasmine Tea among the dishes). */
    static OrderCartActivity b1Order() {
        MainActivity main = AppRun.loginToMain();
        tapTable(main, "B1");
        OrderCartActivity cart = follow(main, OrderCartActivity.class);
        assertTrue(shows(cart, "Jasmine Tea"));
        return cart;
    }

    /** Waits until the activity shows the text. */
    static boolean shows(Activity a, String text) {
        return until(() -> AppRun.findText(screen(a), text) != null);
    }
}
