package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.NewCasiherActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Job 4 on the payment screen: 扫码支付 opens ScanCodePayFragment, whose 扫付款码 takes the customer's code; the app's polling sees it paid. */
@RunWith(RobolectricTestRunner.class)
public class PayScreenCodeTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void tableOrderPaidByCustomerCode() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        AppRun.tapItem(PaySteps.screen(pay), "sao ma zhi fu");
        AppRun.waitFor(() -> AppRun.shownDialog() != null && AppRun.shownDialog().findViewById(AppRun.id("iScanPayCodeTv")) != null);
        Dialog sheet = AppRun.shownDialog();
        assertTrue(AppRun.show("scan pay sheet", pay).contains("64"));
        AppRun.tap(sheet.findViewById(AppRun.id("iScanPayCodeTv")));
        CustomerCodeTest.enterCode(AppRun.grantAndFollow(pay, HMSScanActivity.class), "134567890123456789");
        assertEquals("waiting for the customer to pay", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The app's pay-state polling finds it paid; the stand-in holds the payment and has freed the table.
        assertTrue(AppRun.waitFor(() -> "05".equals(PaySteps.a2Order().state)));
        assertEquals(6400L, PaySteps.a2Order().pays.get(0).get("payAmt"));
        assertEquals("00", AppRun.backend.state().tables.get("T0002").state);
        // The order then read again (OrderManager) is paid: the screen shows its success and closes.
        assertTrue(AppRun.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.talvatia.pay.dialog.SuccessCountDownDialog));
        assertTrue(AppRun.show("paid", pay).contains("zhi fu cheng gong"));
        assertTrue(AppRun.waitFor(pay::isFinishing));
    }

}
