/*
 * Pays the A2 table order in cash on the payment screen. The cash method is tapped, 100 is keyed
 * in, and the dialog must show the change before it is confirmed. After the success dialog, the
 * backend order must be in state "05" with one CASH payment of 6400 hundredths, and table T0002
 * must be back in state "00".
 */
package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.NewCasiherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Job 1: a table's order paid in cash on the payment screen, the change shown, the table freed. */
@RunWith(RobolectricTestRunner.class)
public class CashPaymentTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void tableOrderPaidInCash() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        // The amount due for the table order is 64.
        assertTrue(AppRun.show("to pay", pay).contains("￥64"));
        AppRun.tapItem(PaySteps.screen(pay), "xian jin zhi fu");
        Dialog cash = AppRun.shownDialog();
        // The keys are tapped one at a time by their text, as a cashier does: "1", "0", "0" makes
        // 100.
        for (String k : new String[]{"1", "0", "0"}) AppRun.tapText(cash.getWindow().getDecorView(), k);
        // 100 received on 64 due: 36 change.
        assertTrue(AppRun.texts(cash.getWindow().getDecorView()).contains("36"));
        AppRun.show("cash typed", pay);
        AppRun.tap(cash.findViewById(AppRun.id("confirmBtn")));
        AppRun.waitFor(() -> AppRun.shownDialog(SuccessCountDownDialog.class) != null);
        assertTrue(AppRun.show("paid", pay).contains("zhi fu cheng gong"));
        ShopState.Order o = PaySteps.a2Order();
        assertEquals("05", o.state);
        assertEquals("CASH", o.pays.get(0).get("payType"));
        // 64 in hundredths is 6400.
        assertEquals(6400L, o.pays.get(0).get("payAmt"));
        // The table is freed once the order is paid.
        assertEquals("00", AppRun.backend.state().tables.get("T0002").state);
    }
}
