/*
 * Applies a 90% whole-order discount to the A2 table order and pays it in cash. Before that,
 * "100.05" is keyed into the discount dialog to check that a rate above 100 is refused key by key,
 * and the dialog is then closed. The screen must then show 57.6 due, a cut of 6.4 and the rate.
 * The backend must record a payment of 5760.
 */
package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.NewCasiherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Job 2: a whole-order discount on the payment screen, computed by the order calculation, then paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class DiscountPaymentTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void ninetyPercentOfTheOrderPaidInCash() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        // A rate past 100% is refused key by key: the last key of "100.05" is not taken.
        AppRun.tap(pay.findViewById(AppRun.id("cashierDiscountTv")));
        Dialog over = AppRun.shownDialog();
        // "1", "0", "0", ".", "0" build "100.0"; the final "5" would make 100.05, which is above
        // 100, so it is not taken.
        for (char k : "100.05".toCharArray()) AppRun.tapText(over.getWindow().getDecorView(), String.valueOf(k));
        assertEquals("100.0", ((TextView) over.findViewById(AppRun.id("editText"))).getText().toString());
        AppRun.tap(over.findViewById(AppRun.id("closeIv")));
        PaySteps.discount(pay, "90");
        String shown = AppRun.show("90%", pay);
        // 64 × 90% = 57.6 due, and the cut is 64 − 57.6 = 6.4; shown is the failure message, so
        // the screen text is printed if this fails.
        assertTrue(shown, shown.contains("￥57.6") && shown.contains("-￥6.4") && shown.contains("90%"));
        AppRun.tapItem(PaySteps.screen(pay), "xian jin zhi fu");
        PaySteps.typeAmount("100");
        ShopState.Order o = PaySteps.a2Order();
        assertEquals("05", o.state);
        // 57.6 in hundredths is 5760.
        assertEquals(5760L, o.pays.get(0).get("payAmt"));
    }
}
