/*
 * Applies a 90% discount to A2's 64-yuan order, toggles wipe-zero with the amount row's right
 * action and pays in cash.
 */
package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.NewCasiherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Job 2: wipe-zero (抹零) on the payment screen after a 90% discount: 57.6 becomes 57, paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class WipeZeroTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void wipedAmountIsPaidInCash() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        PaySteps.discount(pay, "90");
        // The wipe-zero toggle is the rightActionTv found inside the payAmtTv row.
        android.view.View wipe = pay.findViewById(AppRun.id("payAmtTv")).findViewById(AppRun.id("rightActionTv"));
        AppRun.tap(wipe);
        // 64 at 90% is 57.6; wiping drops the fraction, leaving 57.
        assertTrue(AppRun.show("wiped", pay).contains("￥57"));
        // A second tap takes the wipe-zero off again (the toggle), a third puts it back.
        AppRun.tap(wipe);
        // The amount is back to 57.6, and ￥57 is no longer among the texts shown.
        assertTrue(AppRun.texts(PaySteps.screen(pay)).contains("￥57.6") && !AppRun.texts(PaySteps.screen(pay)).contains("￥57"));
        AppRun.tap(wipe);
        assertTrue(AppRun.texts(PaySteps.screen(pay)).contains("￥57"));
        AppRun.tapItem(PaySteps.screen(pay), "xian jin zhi fu");
        PaySteps.typeAmount("100");
        assertTrue(AppRun.show("paid", pay).contains("zhi fu cheng gong"));
        ShopState.Order o = PaySteps.a2Order();
        assertEquals("05", o.state);
        // 100 is typed, but the payment recorded is 5700, the wiped amount due.
        assertEquals(5700L, o.pays.get(0).get("payAmt"));
    }
}
