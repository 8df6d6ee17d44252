package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.LocalPrinterActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.printer.LanPrinter;

/** Printer set-up (job 38): the receipt printer on the LAN, from the device manager's row. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrinterSetupTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void receiptPrinterOnTheLanPrintsItsTestPage() throws Exception {
        MainActivity main = PrintRun.main();
        LanPrinter printer = AppRun.backend.state().printer;
        DeviceInfoActivity dev = PrintRun.receiptPrinterDialog(main, printer.host());
        Dialog dialog = AppRun.shownDialog();
        printer.clear();
        AppRun.tap(dialog.findViewById(AppRun.id("printTicketBtn")));
        String printed = printer.awaitText(printer.host());
        System.out.println("printed:\n" + printed);
        assertTrue(printed, printed.contains(dev.getString(R.string.ce_shi_da_yin_b) + printer.host()));
        AppRun.tap(dialog.findViewById(AppRun.id("confirmBtn")));
        String shown = AppRun.show("receipt printer set", dev);
        assertTrue(shown, shown.contains(printer.host()));
        // The receipt printer screen of its own (route /localPrint/activity) shows the same printer.
        LocalPrinterActivity local = AppRun.funcAction(main, SupportFuncMenuModel.LOCAL_PRINTER, LocalPrinterActivity.class);
        PrintRun.later();
        shown = AppRun.show("receipt printer screen", local);
        assertTrue(shown, shown.contains(printer.host()));
    }
}
