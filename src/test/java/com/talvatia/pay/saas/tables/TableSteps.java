package com.talvatia.pay.saas.tables;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.talvatia.pay.saas.AppRun;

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

    /** Waits until the activity shows the text. */
    static boolean shows(Activity a, String text) {
        return until(() -> AppRun.texts(screen(a)).contains(text));
    }
}
