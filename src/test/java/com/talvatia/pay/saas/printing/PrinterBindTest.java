/*
 * Binds the LAN kitchen printer LAN0001 to two dishes and checks that the backend keeps them and
 * the bind screen shows them again. kitchenPrinters opens the kitchen printers' screen by ARouter
 * route and waits for its list; PracticeBindTest uses it as well. bindTypeShown reads a printer
 * row's printTypeTv, which lets the test notice when the refreshed list reflects the new binding.
 * The test opens the bind screen and checks the empty-pick message. It then picks two dishes,
 * saves and confirms, and checks the backend record. Last, it refreshes the list and reopens the
 * bind screen.
 */
package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.PrinterDeviceBindProductActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Printer bindings (/printer/bind, job 39): a printer's bind button on the kitchen printers' screen, its dishes picked and kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the placeholder layouts stack every view
public class PrinterBindTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend whose printers list the assertions read later.
        AppRun.backend();
    }

    @Test
    public void kitchenPrinterIsBoundToDishesAndShowsThem() {
        DeviceInfoActivity dev = kitchenPrinters();
        // Keeps the row's bind-type text from before the change, so the wait after the refresh can
        // detect a change without knowing the new label's wording.
        String byTypes = bindTypeShown(dev, "LAN0001");
        AppRun.tap(PrintRun.inRow(PrintRun.root(dev), "LAN0001", "bindProductBtn"));
        PrinterDeviceBindProductActivity bind = AppRun.follow(dev, PrinterDeviceBindProductActivity.class);
        // The screen first shows the printer's existing binding, which includes "Staples".
        PrintRun.until(() -> AppRun.findText(PrintRun.root(bind), "Staples") != null);
        AppRun.show("bound to categories", bind);

        // Switches the screen to binding by dishes before opening the picker.
        AppRun.tap(bind.findViewById(AppRun.id("bindProductRb")));
        AppRun.tap(bind.findViewById(AppRun.id("goToBindBtn")));
        // Waits both for a dialog and for a dish in its window, so the dish list has loaded before
        // any tap.
        PrintRun.until(() -> AppRun.shownDialog() != null && AppRun.findText(AppRun.shownDialog().getWindow().getDecorView(), "Kung Pao Chicken") != null);
        Dialog picker = AppRun.shownDialog();
        // The picker's window root, reused for the text taps below.
        View list = picker.getWindow().getDecorView();
        AppRun.show("dishes of Hot Dishes", bind);
        // Nothing picked: the app's own message.
        AppRun.tap(picker.findViewById(AppRun.id("selected_btn")));
        // Only the latest toast is compared, so this must directly follow the empty submit.
        assertEquals(bind.getString(R.string.qing_xian_xuan_ze_shang_pin_i), ShadowToast.getTextOfLatestToast());
        AppRun.tapText(list, "Kung Pao Chicken");
        AppRun.tapText(list, "Mapo Tofu");
        // Submitting now carries the two tapped dishes back to the bind screen.
        AppRun.tap(picker.findViewById(AppRun.id("selected_btn")));
        AppRun.show("two dishes picked", bind);
        AppRun.tap(bind.findViewById(AppRun.id("saveBtn")));
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), bind.getString(R.string.confirm));
        // waitFor reports whether the bind screen began finishing, which happens only after the
        // save has gone through.
        assertTrue(AppRun.waitFor(bind::isFinishing));
        // Takes entry 0 of the backend's printers as LAN0001's record.
        Map<String, Object> kitchen = AppRun.backend.state().printers.get(0);
        assertEquals("00", kitchen.get("bindType"));
        // The dish ids are compared as strings, in the order the dishes were tapped.
        assertEquals(List.of("1001", "1002"), kitchen.get("goodsList"));

        // The list pulled to refresh and the printer's bindings opened again: the dishes it is bound to.
        ((SmartRefreshLayout) dev.findViewById(AppRun.id("srf"))).autoRefresh();
        // The row's text differing from byTypes shows the list has reloaded with the new binding.
        assertTrue(PrintRun.until(() -> !byTypes.equals(bindTypeShown(dev, "LAN0001"))));
        AppRun.show("kitchen printer bound to dishes", dev);
        AppRun.tap(PrintRun.inRow(PrintRun.root(dev), "LAN0001", "bindProductBtn"));
        PrinterDeviceBindProductActivity again = AppRun.follow(dev, PrinterDeviceBindProductActivity.class);
        // The result is kept and asserted after show, so the screen is recorded even when the wait
        // fails.
        boolean shown = PrintRun.until(() -> AppRun.findText(PrintRun.root(again), "Mapo Tofu") != null);
        AppRun.show("bound to dishes", again);
        assertTrue(shown);
        // Checks the other picked dish is shown as well.
        assertNotNull(AppRun.findText(PrintRun.root(again), "Kung Pao Chicken"));
    }

    /** The kitchen printers' screen (route /device/activity with the kitchen printer row's key). */
    static DeviceInfoActivity kitchenPrinters() {
        MainActivity main = PrintRun.main();
        // "005003_net" is the key of the kitchen printer row; the title extra comes from the app's
        // own string.
        ARouter.getInstance().build("/device/activity").withString("type", "005003_net")
                .withString("activity_title", main.getString(R.string.hou_chu_da_yin_ji_bao_han_yun_da_yin)).navigation(main);
        DeviceInfoActivity dev = AppRun.follow(main, DeviceInfoActivity.class);
        // Waiting for CLD0001 makes sure the printer list has loaded before callers look up rows.
        assertTrue(PrintRun.until(() -> AppRun.findText(PrintRun.root(dev), "CLD0001") != null));
        return dev;
    }

    static String bindTypeShown(DeviceInfoActivity dev, String sn) {
        // inRow returns the printTypeTv of the row that shows sn.
        return ((TextView) PrintRun.inRow(PrintRun.root(dev), sn, "printTypeTv")).getText().toString();
    }
}
