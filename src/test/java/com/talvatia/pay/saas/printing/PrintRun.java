package com.talvatia.pay.saas.printing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the printing tests share. */
final class PrintRun {
    private PrintRun() {
    }

    /** The main screen, its permission prompt answered: the device services (printers) are up. */
    static MainActivity main() {
        MainActivity main = AppRun.loginToMain();
        AppRun.allowOnMain(main);
        AppRun.waitFor(() -> SSDeviceManager.getInstance().getNetworkTicketPrint() != null);
        return main;
    }

    /** Lets the app's delayed steps (a list built 200 ms after a screen opens) run. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppRun.idle();
    }

    /** Waits for done(), letting the app's clock run as it goes (its checks are posted with a delay). */
    static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 150; i++) {
            later();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** The shown view of that id in any window (a popup menu's too), or null. */
    static View anyWindow(String idName) {
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View v = g.getRootView(name).findViewById(AppRun.id(idName));
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** The row of a list that shows {@code text}: its view of that id. */
    static View inRow(View root, String text, String idName) {
        View v = AppRun.findText(root, text);
        while (v != null && v.findViewById(AppRun.id(idName)) == null) {
            v = (View) v.getParent();
        }
        return v == null ? null : v.findViewById(AppRun.id(idName));
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
