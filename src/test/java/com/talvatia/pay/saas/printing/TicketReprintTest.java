package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.printer.LanPrinter;

/** A ticket the network printer missed is kept in the local store and printed again once the printer answers (PrintMakeupManager). */
@RunWith(RobolectricTestRunner.class)
public class TicketReprintTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void aTicketThePrinterMissedIsPrintedWhenItAnswers() throws Exception {
        String host;
        try (LanPrinter off = LanPrinter.start()) {
            host = off.host(); // the receipt printer's address; the printer is off
        }
        MainActivity main = PrintRun.main();
        PrintRun.receiptPrinterDialog(main, host);
        AppRun.tap(AppRun.shownDialog().findViewById(AppRun.id("confirmBtn")));
        OrderTicketTest.addDishesToB1(main);
        assertTrue("the missed ticket is kept", PrintRun.until(() -> !SqliteProductManager.getInstance().findDBTicketList().isEmpty()));

        try (LanPrinter on = LanPrinter.startAt(host)) {
            // PrintMakeupManager looks for missed tickets every 30 s (of the app's clock).
            PrintRun.until(() -> on.text().contains("Mapo Tofu"));
            String printed = on.awaitText("Mapo Tofu");
            System.out.println("printed:\n" + printed);
            assertTrue(printed, printed.contains("B1"));
            assertTrue(PrintRun.until(() -> SqliteProductManager.getInstance().findDBTicketList().isEmpty()));
        }
    }
}
