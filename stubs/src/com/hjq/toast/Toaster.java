// Stand-in for Toaster (not served): hands each toast on to android.widget.Toast on the main
// thread. The init style is only used for custom-layout styles; the default style shows a plain
// system text toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

public final class Toaster {
    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application application, IToastStyle<?> style) {
        sApplication = application;
        sStyle = style != null ? style : new BlackToastStyle();
    }

    public static boolean isInit() {
        return sApplication != null && sStyle != null;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(final ToastParams params) {
        if (!isInit()) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (params.text == null || params.text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(params);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(params);
                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    private static void showNow(ToastParams params) {
        int duration = params.duration >= 0 ? params.duration
                : (params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        IToastStyle<?> style = params.style != null ? params.style : sStyle;
        Toast toast;
        if (style instanceof BlackToastStyle) {
            toast = Toast.makeText(sApplication, params.text, duration);
        } else {
            View view = style.createView(sApplication);
            TextView message = view instanceof TextView
                    ? (TextView) view : (TextView) view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(params.text);
            }
            toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        }
        toast.show();
    }
}
