/*
 * Sets up a LAN kitchen printer from the device screen reached by an ARouter route. It first tries
 * to add a printer with a bad address, then with the address of a LanPrinter the test starts, and
 * checks the saved entry in the backend. It then prints a test page to that printer and binds
 * dishes to it by category. The LanPrinter is opened in try-with-resources, so it is closed when
 * the steps inside end, whether or not they pass. The printer's serial, which the test never
 * types, is read from the saved map to find its row in the refreshed list.
 */
package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.CreateOrEditBackPrintActivity;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.PrinterDeviceBindProductActivity;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.printer.LanPrinter;

/** Printer set-up (job 39): the kitchen printers, route-only (/device/activity with the kitchen printer row's key). */
@RunWith(RobolectricTestRunner.class)
public class KitchenPrinterSetupTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void kitchenPrinterIsAddedTestedAndGetsItsDishes() throws Exception {
        MainActivity main = PrintRun.main();
        ARouter.getInstance().build("/device/activity").withString("type", "005003_net")
                .withString("activity_title", main.getString(R.string.hou_chu_da_yin_ji_bao_han_yun_da_yin)).navigation(main);
        DeviceInfoActivity dev = AppRun.follow(main, DeviceInfoActivity.class);
        assertTrue(PrintRun.until(() -> AppRun.findText(PrintRun.root(dev), "LAN0001") != null));
        AppRun.show("kitchen printers", dev);

        AppRun.tap(dev.findViewById(AppRun.id("createPrinterTv")));
        // netPrinterTypeTv is looked up with PrintRun.anyWindow rather than in the device screen,
        // since createPrinterTv shows that choice outside it.
        AppRun.tap(PrintRun.anyWindow("netPrinterTypeTv"));
        CreateOrEditBackPrintActivity add = AppRun.follow(dev, CreateOrEditBackPrintActivity.class);
        PrintRun.until(() -> !add.getTermProducerMap().isEmpty()); // the printer makers, from the stand-in
        ((TextView) add.findViewById(AppRun.id("printerNameEt"))).setText("Cold kitchen");
        ((TextView) add.findViewById(AppRun.id("printerIdEt"))).setText("127.0.0.300");
        AppRun.tap(add.findViewById(AppRun.id("tangsiBackCb")));
        AppRun.tap(add.findViewById(AppRun.id("oneBillOneCutCb")));
        AppRun.tap(add.findViewById(AppRun.id("printerProducterTv")));
        android.app.Dialog producers = AppRun.shownDialog();
        // The maker is picked by the name Gprinter in a dialog listing the makers loaded above.
        AppRun.tapText(producers.getWindow().getDecorView(), "Gprinter");
        AppRun.tap(producers.findViewById(AppRun.id("submitBtn")));
        // An address that is not one: the app's own message.
        AppRun.tap(add.findViewById(AppRun.id("submitBtn")));
        assertEquals(add.getString(R.string.qing_shu_ru_zheng_que_da_yin_ji_ipdi_zhi_dru_yijiueryiliubasanwuba), ShadowToast.getTextOfLatestToast());
        try (LanPrinter cold = LanPrinter.start()) {
            ((TextView) add.findViewById(AppRun.id("printerIdEt"))).setText(cold.host());
            AppRun.tap(add.findViewById(AppRun.id("submitBtn")));
            // Finishing marks the save as done; only after that is the backend's entry read.
            AppRun.waitFor(add::isFinishing);
            AppRun.show("added", add);
            // Index 1 is read as the added printer, after LAN0001 listed first.
            Map<String, Object> saved = AppRun.backend.state().printers.get(1);
            assertEquals("Cold kitchen", saved.get("tmNameCn"));
            assertEquals(cold.host(), saved.get("printIp"));
            assertEquals("0", saved.get("newType"));

            // Back on the list (pulled to refresh): the new printer, its test page on its printer.
            ((SmartRefreshLayout) dev.findViewById(AppRun.id("srf"))).autoRefresh();
            String sn = (String) saved.get("tmSerialNo");
            assertTrue(PrintRun.until(() -> AppRun.findText(PrintRun.root(dev), sn) != null));
            AppRun.show("with the new printer", dev);
            AppRun.tap(PrintRun.inRow(PrintRun.root(dev), sn, "netPrintStatusItemTestTv"));
            // awaitText is given the host, which the test page must print after the app's
            // test-print label.
            String printed = cold.awaitText(cold.host());
            System.out.println("printed:\n" + printed);
            assertTrue(printed, printed.contains(dev.getString(R.string.ce_shi_da_yin_b) + cold.host()));

            // Its dishes: bound by category (Staples).
            AppRun.tap(PrintRun.inRow(PrintRun.root(dev), sn, "bindProductBtn"));
            PrinterDeviceBindProductActivity bind = AppRun.follow(dev, PrinterDeviceBindProductActivity.class);
            PrintRun.bindingShown(bind);
            // bindProductTypeRb switches binding to categories before the category dialog is
            // opened.
            AppRun.tap(bind.findViewById(AppRun.id("bindProductTypeRb")));
            AppRun.tap(bind.findViewById(AppRun.id("goToBindBtn")));
            PrintRun.until(() -> AppRun.shownDialog() != null && AppRun.findText(AppRun.shownDialog().getWindow().getDecorView(), "Staples") != null);
            android.app.Dialog types = AppRun.shownDialog();
            AppRun.tapText(types.getWindow().getDecorView(), "Staples");
            AppRun.tap(types.findViewById(AppRun.id("submitBtn")));
            AppRun.tap(bind.findViewById(AppRun.id("saveBtn")));
            // Saving asks for confirmation in a dialog, and its confirm text is tapped.
            AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), bind.getString(R.string.confirm));
            assertTrue(AppRun.waitFor(bind::isFinishing));
            // The backend entry now has bindType "01" and a typesList holding the single id 12.
            assertEquals("01", saved.get("bindType"));
            assertEquals(java.util.List.of(12L), saved.get("typesList"));
        }
    }
}
