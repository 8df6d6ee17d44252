package com.talvatia.pay.saas.products;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvatia.pay.saas.AppRun;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the product management tests share. */
final class ProductSteps {
    private ProductSteps() {
    }

    /** The screen under one that finished comes back (paused when the other opened, resumed now), as the system does. */
    static void comesBack(android.app.Activity a) {
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
        AppRun.idle();
    }

    /** Taps the row of a list or grid (an AdapterView) showing {@code text}, as a finger does. */
    static void tapItem(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.findText(list.getChildAt(i), text) != null) {
                int pos = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), pos, list.getItemIdAtPosition(pos));
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\": " + AppRun.texts(list));
    }

    /** Waits for the stand-in's answers and the screens' delayed steps (100-200 ms posts) until done holds. */
    static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            AppRun.idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return false;
    }
}
