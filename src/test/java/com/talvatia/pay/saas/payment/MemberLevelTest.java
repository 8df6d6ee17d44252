/*
 * Picks Han Mei, whose Silver level pays 90%, on the A2 payment screen. It checks that the amount
 * due falls to 57.6 and pays it in cash, expecting a payment of 5760 in the backend.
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

/** Job 3: the member's level discount (Han Mei, Silver, pays 90%) lowers the order found on the payment screen; paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class MemberLevelTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void memberLevelLowersTheAmount() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        MemberPaymentTest.pickMember(pay, "13800000002", "Han Mei");
        String shown = AppRun.show("level", pay);
        // 64 × 90% = 57.6; shown is the failure message, so a failure prints the screen text.
        assertTrue(shown, shown.contains("￥57.6"));
        AppRun.tapItem(PaySteps.screen(pay), "xian jin zhi fu");
        PaySteps.typeAmount("100");
        ShopState.Order o = PaySteps.a2Order();
        assertEquals("05", o.state);
        // 57.6 in hundredths is 5760.
        assertEquals(5760L, o.pays.get(0).get("payAmt"));
    }
}
