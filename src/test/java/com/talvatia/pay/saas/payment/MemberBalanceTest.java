/*
 * Picks the member Han Mei on the A2 payment screen and tries to pay from the member balance. The
 * app must show its insufficient-balance toast, and the order must stay unpaid in state "01".
 */
package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.NewCasiherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 3's mistake: a member without balance picked on the payment screen cannot pay from it. */
@RunWith(RobolectricTestRunner.class)
public class MemberBalanceTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void memberWithoutBalanceIsRefused() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        MemberPaymentTest.pickMember(pay, "13800000002", "Han Mei");
        AppRun.tapItem(PaySteps.screen(pay), "vip member pay");
        // The toast is compared with the app's own string resource rather than a literal text.
        assertEquals(pay.getString(R.string.hui_yuan_yu_e_bu_zu_i), ShadowToast.getTextOfLatestToast());
        // The state is still "01", so no payment was recorded.
        assertEquals("01", PaySteps.a2Order().state);
    }
}
