/*
 * Checks that the pay QR code shown for table A2's order leads to payment. The test opens the
 * scan-to-pay sheet and asks for the code the customer scans. It then reads the code and order
 * number the backend recorded and opens the code's link as the customer's phone would. Finally it
 * lets the app's polling see the order paid and checks the recorded payment.
 */
package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.NewCasiherActivity;
import com.talvatia.pay.saas.dialog.PayBarCodeDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the pay QR code the customer scans, its link made by the stand-in for the order; paid, the app's polling sees it. */
@RunWith(RobolectricTestRunner.class)
public class PayQrTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void customerPaysByTheShownCode() throws Exception {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        AppRun.tapItem(PaySteps.screen(pay), "sao ma zhi fu");
        AppRun.waitFor(() -> AppRun.shownDialog() != null && AppRun.shownDialog().findViewById(AppRun.id("scanMeCodeTv")) != null);
        Dialog sheet = AppRun.shownDialog();
        AppRun.tap(sheet.findViewById(AppRun.id("scanMeCodeTv")));
        // The code dialog counts as ready only when its errorLl error view is GONE, that is, when
        // no error is shown.
        AppRun.waitFor(() -> AppRun.shownDialog(PayBarCodeDialog.class) != null
                && AppRun.shownDialog(PayBarCodeDialog.class).findViewById(AppRun.id("errorLl")).getVisibility() == View.GONE);
        PayBarCodeDialog qr = AppRun.shownDialog(PayBarCodeDialog.class);
        assertNotNull(qr);
        AppRun.show("pay code", pay);
        assertEquals(View.GONE, qr.findViewById(AppRun.id("errorLl")).getVisibility());
        // The backend's payQrCodes map holds each code as key with its order number as value; the
        // test takes the first entry and expects it to be A2's order.
        Map.Entry<String, Long> code = AppRun.backend.state().payQrCodes.entrySet().iterator().next();
        assertEquals(PaySteps.a2Order().orderNo, (long) code.getValue());
        // The customer's phone opens the code's link.
        try (InputStream in = new URL(AppRun.backend.baseUrl() + "scanApp/payByQr.action?orderNo=" + code.getValue()
                + "&amt=6400&code=" + code.getKey()).openStream()) {
            // The link carries the order number, amount 6400 (64 yuan in hundredths) and the code;
            // the response must contain 000000.
            assertTrue(new String(in.readAllBytes()).contains("000000"));
        }
        // Robolectric's main looper is moved on two seconds, so the app's scheduled polling of the
        // pay state gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRun.waitFor(() -> "05".equals(PaySteps.a2Order().state)));
        assertEquals("SCAN", PaySteps.a2Order().pays.get(0).get("payType"));
        assertEquals(6400L, PaySteps.a2Order().pays.get(0).get("payAmt"));
    }
}
