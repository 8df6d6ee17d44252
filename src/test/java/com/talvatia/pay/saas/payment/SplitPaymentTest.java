/*
 * Pays table A2's 64-yuan order in two parts after an 85% whole-order discount: 10 in cash, then
 * the remainder by the Bank Transfer pay type. It then checks both recorded payments and the
 * table's state in the backend.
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

/** Job 2: after a whole-order discount, part of the amount in cash, the rest by the shop's own offline pay type. */
@RunWith(RobolectricTestRunner.class)
public class SplitPaymentTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void cashThenBankTransfer() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        PaySteps.discount(pay, "85");
        // 64 at 85% gives 54.4.
        assertTrue(AppRun.show("85%", pay).contains("￥54.4"));
        AppRun.tapItem(PaySteps.screen(pay), "xian jin zhi fu");
        PaySteps.typeAmount("10");
        // 10 of 54.4 paid: 44.4 left to pay.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(PaySteps.screen(pay)).contains("dai zhi fu yis ￥44.4")));
        AppRun.show("part paid", pay);
        AppRun.tapItem(PaySteps.screen(pay), "Bank Transfer");
        assertTrue(AppRun.texts(AppRun.shownDialog().getWindow().getDecorView()).contains("sheng yu dai zhi fu b￥44.4"));
        // With nothing typed, confirming records a payment of 4440, which is the 44.4 still due.
        PaySteps.typeAmount("");
        AppRun.show("paid", pay);
        ShopState.Order o = PaySteps.a2Order();
        assertEquals("05", o.state);
        assertEquals(1000L, o.pays.get(0).get("payAmt"));
        assertEquals("ZDY01", o.pays.get(1).get("payType"));
        assertEquals(4440L, o.pays.get(1).get("payAmt"));
        // Table T0002 is back in state "00" once the order is paid in full.
        assertEquals("00", AppRun.backend.state().tables.get("T0002").state);
    }
}
