/*
 * Runs the cloud printer CLD0001 through binding it to a practice, in a Robolectric run against a
 * backend started once for the class. The test reaches the kitchen printers' screen through
 * PrinterBindTest.kitchenPrinters and opens the bind screen from that printer's row. It checks the
 * save message when no practice is chosen, picks one practice in the picker dialog, saves, and
 * reads what the backend stored. It then refreshes the list and waits until the device manager's
 * network ticket actions hold CLD0001 with bind type "03". Finally it reopens the bind screen and
 * expects the practice to be shown. Each wait goes through PrintRun.until so the app's delayed
 * posts keep running.
 */
package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.PrinterDeviceBindProductActivity;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Printer bindings by practice (/printer/bind, job 39): the cloud printer's bind button, a practice picked and kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the placeholder layouts stack every view
public class PracticeBindTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend whose state the assertions read later, such as cloudPrinters.
        AppRun.backend();
    }

    @Test
    public void printerIsBoundToPractices() {
        // kitchenPrinters returns only once CLD0001's row is on screen, so inRow below can find
        // it.
        DeviceInfoActivity dev = PrinterBindTest.kitchenPrinters();
        // inRow climbs from the view showing "CLD0001" to the first ancestor that holds a
        // bindProductBtn, so the tap hits that printer's row and no other.
        AppRun.tap(PrintRun.inRow(PrintRun.root(dev), "CLD0001", "bindProductBtn"));
        PrinterDeviceBindProductActivity bind = AppRun.follow(dev, PrinterDeviceBindProductActivity.class);
        // Waits until the screen has loaded the printer's stored binding (its count text is
        // non-empty), so the taps below act on a loaded screen.
        PrintRun.bindingShown(bind);
        AppRun.tap(bind.findViewById(AppRun.id("bindParacticeRb")));
        // No practice chosen: the app's own message.
        AppRun.tap(bind.findViewById(AppRun.id("saveBtn")));
        // Only the latest toast is compared, so this must directly follow the save tap.
        assertEquals(bind.getString(R.string.qing_xian_xuan_ze_yao_bang_ding_de_zuo_fa_i), ShadowToast.getTextOfLatestToast());
        AppRun.tap(bind.findViewById(AppRun.id("goToBindBtn")));
        // Waits both for a dialog and for "Cheese" in its window, so the picker's practices have
        // arrived before any tap.
        PrintRun.until(() -> AppRun.shownDialog() != null && AppRun.findText(AppRun.shownDialog().getWindow().getDecorView(), "Cheese") != null);
        Dialog picker = AppRun.shownDialog();
        AppRun.show("practices", bind);
        // Select all takes every practice (Cheese and Bacon); a second tap clears them again.
        AppRun.tap(picker.findViewById(AppRun.id("allSelectFl")));
        // The expected text is built with the app's own format for 2, so the check does not depend
        // on the locale's wording.
        assertEquals(I18nUtils.getString(R.string.yi_xuan_yisge, 2),
                ((TextView) picker.findViewById(AppRun.id("alreadySelectCountTv"))).getText().toString());
        // The second tap clears the selection, so tapping "Cheese" next leaves exactly one
        // practice picked.
        AppRun.tap(picker.findViewById(AppRun.id("allSelectFl")));
        AppRun.tapText(picker.getWindow().getDecorView(), "Cheese");
        AppRun.tap(picker.findViewById(AppRun.id("submitBtn")));
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), bind.getString(R.string.que_ding));
        AppRun.show("one practice picked", bind);
        AppRun.tap(bind.findViewById(AppRun.id("saveBtn")));
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), bind.getString(R.string.confirm));
        // waitFor reports whether the bind screen began finishing, which happens only after the
        // save has gone through.
        assertTrue(AppRun.waitFor(bind::isFinishing));
        // Takes entry 0 of the backend's cloud printers as CLD0001's record.
        Map<String, Object> cloud = AppRun.backend.state().cloudPrinters.get(0);
        assertEquals("03", cloud.get("bindType"));
        // List and Map equality compare contents, so the id must be a Long 6011 and the type the
        // string "0" for this to pass.
        assertEquals(List.of(Map.of("id", 6011L, "type", "0")), cloud.get("practiceList"));

        ((SmartRefreshLayout) dev.findViewById(AppRun.id("srf"))).autoRefresh();
        // (the cloud printer's row shows no bind type: the list is back when the app's printer holds the new one)
        assertTrue(PrintRun.until(() -> SSDeviceManager.getInstance().getNetTicketActions().values().stream()
                .anyMatch(p -> p.getPrintDeviceModel() != null && "CLD0001".equals(p.getPrintDeviceModel().getTmSerialNo()) && "03".equals(p.getPrintDeviceModel().getBindType()))));
        // Reopens the same row's bind screen after the refresh.
        AppRun.tap(PrintRun.inRow(PrintRun.root(dev), "CLD0001", "bindProductBtn"));
        PrinterDeviceBindProductActivity again = AppRun.follow(dev, PrinterDeviceBindProductActivity.class);
        // The result is kept and asserted after show, so the screen is recorded even when the
        // practice never appears.
        boolean shown = PrintRun.until(() -> AppRun.findText(PrintRun.root(again), "Cheese") != null);
        AppRun.show("bound to practices", again);
        assertTrue(shown);
    }
}
