/*
 * Drives table A2's 64-yuan order from the payment screen through member lookup and payment from
 * the member's balance, then checks the backend state. pickMember opens the member query screen
 * from the payment screen, types a phone number, waits for the dialog naming that member and
 * confirms it. The test then picks the member pay item, confirms it and waits for the success
 * dialog before reading the order, the member's balance and the order-to-member link.
 */
package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.NewCasiherActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Job 3: a member found by phone on the payment screen pays from the member balance. */
@RunWith(RobolectricTestRunner.class)
public class MemberPaymentTest {

    /**
     * Starts the backend once for the class, before any test; the test reads its state through
     * AppRun.backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** 选择会员 on the payment screen, the phone number queried, the member's discounts confirmed. */
    static void pickMember(NewCasiherActivity pay, String phone, String name) {
        AppRun.tap(pay.findViewById(AppRun.id("selectMemberTv")));
        QueryMemberActivity q = AppRun.follow(pay, QueryMemberActivity.class);
        ((TextView) q.findViewById(AppRun.id("search_et"))).setText(phone);
        AppRun.tap(q.findViewById(AppRun.id("queryOneTv")));
        // Waits for a dialog that has a submitBtn and also shows the member's name, so the confirm
        // tap below lands on that member's dialog and not on an earlier one.
        AppRun.waitFor(() -> AppRun.shownDialog() != null && AppRun.shownDialog().findViewById(AppRun.id("submitBtn")) != null
                && AppRun.texts(AppRun.shownDialog().getWindow().getDecorView()).contains(name));
        AppRun.show("member " + name, pay);
        AppRun.tap(AppRun.shownDialog().findViewById(AppRun.id("submitBtn")));
        // Returns only once the payment screen lists the "vip member pay" item, which the test
        // taps next.
        AppRun.waitFor(() -> AppRun.findText(PaySteps.screen(pay), "vip member pay") != null);
    }

    @Test
    public void memberPaysFromBalance() {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        pickMember(pay, "13800000001", "Li Lei");
        AppRun.tapItem(PaySteps.screen(pay), "vip member pay");
        AppRun.tap(AppRun.shownDialog().findViewById(AppRun.id("confirmBtn")));
        AppRun.waitFor(() -> AppRun.shownDialog(SuccessCountDownDialog.class) != null);
        assertTrue(AppRun.show("paid by member", pay).contains("zhi fu cheng gong"));
        ShopState.Order o = PaySteps.a2Order();
        assertEquals("05", o.state);
        assertEquals("YFK", o.pays.get(0).get("payType"));
        // 64 less his coupon (5 off 30), which the member dialog selects.
        assertEquals(5900L, o.pays.get(0).get("payAmt"));
        // The member keyed OPEN0001 must hold 44100 after paying, in the same hundredths as
        // payAmt's 5900 for 59.
        assertEquals(44100L, AppRun.backend.state().members.get("OPEN0001").get("balance"));
        // The backend links this order's number to that member's key.
        assertEquals("OPEN0001", AppRun.backend.state().orderMembers.get(o.orderNo));
    }
}
