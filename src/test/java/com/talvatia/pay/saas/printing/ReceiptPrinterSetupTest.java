package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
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
        MoreSetActivity set = AppRun.funcAction(main, SupportFuncMenuModel.DEVICE_MANAGER, MoreSetActivity.class);
        PrintRun.later();
        AppRun.show("device manager", set);
        AppRun.tapText(PrintRun.root(set), set.getString(R.string.xiao_piao_da_yin_ji));
        DeviceInfoActivity dev = AppRun.follow(set, DeviceInfoActivity.class);
        PrintRun.later();
        AppRun.show("receipt printer", dev);
        AppRun.tapText(PrintRun.root(dev), dev.getString(R.string.setting));
        Dialog dialog = AppRun.shownDialog();
        LanPrinter printer = AppRun.backend.state().printer;
        String[] parts = printer.host().split("\\.");
        String[] boxes = {"firstIpEt", "secondIpEt", "thirdIpEt", "fourthIpEt"};
        for (int i = 0; i < 4; i++) {
            ((TextView) dialog.findViewById(AppRun.id(boxes[i]))).setText(parts[i]);
        }
        printer.clear();
        AppRun.tap(dialog.findViewById(AppRun.id("printTicketBtn")));
        String printed = printer.awaitText(printer.host());
        System.out.println("printed:\n" + printed);
        assertTrue(printed, printed.contains(dev.getString(R.string.ce_shi_da_yin_b) + printer.host()));
        AppRun.tap(dialog.findViewById(AppRun.id("confirmBtn")));
        String shown = AppRun.show("receipt printer set", dev);
        assertTrue(shown, shown.contains(printer.host()));
    }
}
