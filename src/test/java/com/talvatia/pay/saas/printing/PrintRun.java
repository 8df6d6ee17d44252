package com.talvatia.pay.saas.printing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the printing tests share. */
public final class PrintRun {
    private PrintRun() {
    }

    /** The main screen, its permission prompt answered: the device services (printers) are up. */
    static MainActivity main() {
        MainActivity main = AppRun.mainScreen();
        AppRun.allowOnMain(main);
        AppRun.waitFor(() -> SSDeviceManager.getInstance().getNetworkTicketPrint() != null);
        return main;
    }

    /**
     * The device manager (route /setting/activity), its receipt printer row, setting: the printer
     * dialog (shown) with {@code host} typed in as the network receipt printer's address.
     */
    public static DeviceInfoActivity receiptPrinterDialog(MainActivity main, String host) {
        MoreSetActivity set = AppRun.funcAction(main, SupportFuncMenuModel.DEVICE_MANAGER, MoreSetActivity.class);
        later();
        AppRun.tapText(root(set), set.getString(R.string.xiao_piao_da_yin_ji));
        DeviceInfoActivity dev = AppRun.follow(set, DeviceInfoActivity.class);
        later();
        AppRun.show("receipt printer", dev);
        AppRun.tapText(root(dev), dev.getString(R.string.setting));
        android.app.Dialog dialog = AppRun.shownDialog();
        String[] parts = host.split("\\.");
        String[] boxes = {"firstIpEt", "secondIpEt", "thirdIpEt", "fourthIpEt"};
        for (int i = 0; i < 4; i++) {
            ((TextView) dialog.findViewById(AppRun.id(boxes[i]))).setText(parts[i]);
        }
        return dev;
    }

    /** Lets the app's delayed steps (a list built 200 ms after a screen opens) run. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppRun.idle();
    }

    /** Waits as AppRun.waitFor does (in real time) for done(), letting the app's clock run as it goes (its checks are posted with a delay). */
    static boolean until(BooleanSupplier done) {
        return AppRun.waitFor(() -> {
            later();
            return done.getAsBoolean();
        });
    }

    /** Waits for the bind screen's stored binding (the stand-in's answer), which checks its kind and counts it. */
    static void bindingShown(Activity bind) {
        until(() -> ((TextView) bind.findViewById(AppRun.id("aleardyBindCountv"))).length() > 0);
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
