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

    /** Waits as AppRun.waitFor does (in real time) for the stand-in's answers and the screens' delayed steps (100-200 ms posts) until done holds. */
    static boolean settle(BooleanSupplier done) {
        return AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return done.getAsBoolean();
        });
    }

    /** Waits for the product form's fields (a skeleton stands in for them while it loads). */
    static void formShown(android.app.Activity form) {
        settle(() -> form.findViewById(AppRun.id("goodDetailRl")).getVisibility() == android.view.View.VISIBLE);
    }

    /** Waits for the phone's camera app to be started, answering yes to the permission request made first. */
    static void cameraStarted(android.app.Activity a) {
        settle(() -> {
            AppRun.grantRequestedPermissions(a);
            return shadowOf(a).peekNextStartedActivityForResult() != null
                    && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(a).peekNextStartedActivityForResult().intent.getAction());
        });
    }

    /** A code from the scanner: its keys from a physical (non-virtual) keyboard device, then Enter, as the app's scanner manager reads them; then waits until answered holds. */
    static void scan(android.app.Activity a, String code, BooleanSupplier answered) {
        android.view.KeyEvent[] keys = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents((code + "\n").toCharArray());
        long t = android.os.SystemClock.uptimeMillis();
        for (android.view.KeyEvent k : keys) {
            if (k.getAction() != android.view.KeyEvent.ACTION_DOWN) continue;
            android.view.KeyEvent e = new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, k.getKeyCode(), 0, 0, 1, 0);
            ((org.robolectric.shadows.ShadowInputEvent) org.robolectric.shadow.api.Shadow.extract(e))
                    .setDevice(org.robolectric.shadows.ShadowInputDevice.makeInputDeviceNamed("scanner"));
            a.dispatchKeyEvent(e);
            t += 10;
        }
        settle(answered);
    }

    /** Types a number on the app's key pad (KeyBoardDialog, a popup opened by lifting a finger off its field) and confirms it. */
    static void typeOnKeyPad(android.view.View field, String keys) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = android.os.SystemClock.uptimeMillis();
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.idle();
        android.view.View pad = AppRun.popup();
        android.widget.GridView grid = pad.findViewById(AppRun.id("gv_keyboard"));
        for (char c : keys.toCharArray()) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++)
                if (String.valueOf(c).equals(grid.getAdapter().getItem(i))) grid.performItemClick(null, i, i);
            AppRun.idle();
        }
        AppRun.tap(pad.findViewById(AppRun.id("btn_ok")));
    }
}
