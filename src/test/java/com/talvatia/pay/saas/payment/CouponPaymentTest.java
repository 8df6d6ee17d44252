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

/** Job 3: the member's coupon (5 off 30) lowers the order found on the payment screen; paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class CouponPaymentTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void memberCouponLowersTheAmount() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        MemberPaymentTest.pickMember(pay, "13800000001", "Li Lei");
        String shown = AppRun.show("coupon", pay);
        assertTrue(shown, shown.contains("￥59"));
        AppRun.tapItem(PaySteps.screen(pay), "xian jin zhi fu");
        PaySteps.typeAmount("100");
        ShopState.Order o = PaySteps.a2Order();
        assertEquals("05", o.state);
        assertEquals(5900L, o.pays.get(0).get("payAmt"));
        // The coupon is used up: the member holds none.
        assertEquals(0L, AppRun.backend.state().members.get("OPEN0001").get("couponSum"));
    }
}
