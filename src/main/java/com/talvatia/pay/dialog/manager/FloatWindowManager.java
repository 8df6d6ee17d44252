/*
 * Tracks the last resumed activity in a weak reference through lifecycle callbacks and adds a
 * panel view to that activity's window for each result. floatView and floatWindowManager are the
 * shared state: show sets them, and hide clears them along with the pending timer. Each show calls
 * hide first, so at most one notice is on screen. init must have run, and an activity must have
 * resumed since, or showOrderPayResult throws. Calls from other threads check for an activity on
 * their own thread and then repost themselves to the main thread.
 */
package com.talvatia.pay.dialog.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talvatia.pay.dialog.databinding.LayoutFloatSuccessDialogBinding;
import com.talvatia.pay.dialog.models.OrderPayResultModel;

import java.lang.ref.WeakReference;

/**
 * Shows short notices (an order payment result) floating over the top of the activity in front,
 * for a few seconds or until tapped. init registers with the Application to know that activity.
 */
public class FloatWindowManager {
    /** How long a notice stays, in milliseconds. */
    private static final long SHOW_TIME = 3000;
    private static final FloatWindowManager instance = new FloatWindowManager();

    /**
     * Bound to the main looper, so the reposted show and the hide timer both run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so shows throw until an activity resumes after init; the weak reference does
     * not keep a destroyed activity alive.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Non-null only while a notice is attached; always set and cleared together with
     * floatWindowManager.
     */
    private View floatView;
    private WindowManager floatWindowManager;
    /**
     * Keeps repeated init calls from registering the callbacks twice.
     */
    private boolean initialized;

    /**
     * A single instance, so hide can cancel the pending timer with removeCallbacks.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (initialized || context == null) return;
        Context app = context.getApplicationContext();
        // Only an Application can register lifecycle callbacks; in any other case initialized
        // stays false, so a later call can try again.
        if (!(app instanceof Application)) return;
        initialized = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pausing the tracked activity takes its notice down; a pause of any other
                // activity is ignored.
                if (currentActivity.get() == activity) {
                    hide();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when it is still the tracked activity, because a newer one may
                // already have resumed and replaced it.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * Shows the payment result over the activity in front. Without one in front this throws, so
     * the caller can fall back to a toast.
     */
    public void showOrderPayResult(final OrderPayResultModel result) {
        // Off the main thread the caller still gets the exception on its own thread. The posted
        // run checks again, and that exception is swallowed because no caller is there to catch
        // it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Activity front = currentActivity.get();
            if (front == null || front.isFinishing()) {
                throw new IllegalStateException("no activity in front");
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        showOrderPayResult(result);
                    } catch (IllegalStateException ignored) {
                        // The activity left before the notice could be shown.
                    }
                }
            });
            return;
        }
        final Activity activity = currentActivity.get();
        if (activity == null || activity.isFinishing()) {
            throw new IllegalStateException("no activity in front");
        }
        // Removes any earlier notice and cancels its timer before adding the new one.
        hide();
        LayoutFloatSuccessDialogBinding binding = LayoutFloatSuccessDialogBinding.inflate(activity.getLayoutInflater());
        // A null result or an empty des gives empty text; the success icon needs a non-null result
        // with isSuccess set.
        binding.floatDesTv.setText(result == null || TextUtils.isEmpty(result.des) ? "" : result.des);
        binding.floatDesIv.setImageResource(result != null && result.isSuccess
                ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_dialog_alert);
        binding.floatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // Full width and content height. FLAG_NOT_FOCUSABLE leaves key input with the activity
        // underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // A panel window is attached through its parent's token, taken here from the activity's
        // decor view.
        params.token = activity.getWindow().getDecorView().getWindowToken();
        floatWindowManager = activity.getWindowManager();
        floatView = binding.getRoot();
        floatWindowManager.addView(floatView, params);
        // Started after addView, so the notice leaves after SHOW_TIME unless it is tapped or the
        // activity pauses first.
        handler.postDelayed(hideRunnable, SHOW_TIME);
    }

    /**
     * Removes the notice shown, if any.
     */
    public void hide() {
        // Cancelled first, so a timer left from an earlier notice cannot remove a later one.
        handler.removeCallbacks(hideRunnable);
        if (floatView != null && floatWindowManager != null) {
            try {
                floatWindowManager.removeViewImmediate(floatView);
            } catch (Exception ignored) {
                // The window was already gone with its activity.
            }
        }
        // Cleared even when removal threw, so later hide calls do nothing.
        floatView = null;
        floatWindowManager = null;
    }
}
