/*
 * Applies a group-buy voucher on A2's payment screen and pays the rest in cash. The voucher dialog
 * is driven in steps: verify with an empty code, then with GB9999, each refused by a toast. Then
 * GB0001 is verified, and its confirm layout and then its result layout must become visible before
 * each next tap. Afterwards the screen shows the voucher and 44 still due.
 */
package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.NewCasiherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 3: a group-buy voucher's code typed on the payment screen takes 20 off; an empty or wrong code is refused; the rest paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPaymentTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void voucherLowersTheAmount() throws InterruptedException {
        NewCasiherActivity pay = PaySteps.tableOrderToPay();
        AppRun.tapItem(PaySteps.screen(pay), "Group Voucher");
        AppRun.waitFor(() -> AppRun.shownDialog() != null && AppRun.shownDialog().findViewById(AppRun.id("verifyBtn")) != null);
        Dialog d = AppRun.shownDialog();
        // The one code field is held from here and reused for all three verify attempts.
        EditText code = d.findViewById(AppRun.id("codeEt"));
        AppRun.tap(d.findViewById(AppRun.id("verifyBtn")));
        // Each refusal is awaited by its toast text before it is asserted.
        AppRun.waitFor(() -> "qing shu ru quan ma".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("qing shu ru quan ma", ShadowToast.getTextOfLatestToast());
        code.setText("GB9999");
        AppRun.tap(d.findViewById(AppRun.id("verifyBtn")));
        AppRun.waitFor(() -> "voucher code GB9999 is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("voucher code GB9999 is not valid", ShadowToast.getTextOfLatestToast());
        code.setText("GB0001");
        AppRun.tap(d.findViewById(AppRun.id("verifyBtn")));
        AppRun.waitFor(() -> d.findViewById(AppRun.id("confirmCodeLayout")).getVisibility() == android.view.View.VISIBLE);
        AppRun.tap(d.findViewById(AppRun.id("cfSubmitBtn")));
        AppRun.waitFor(() -> d.findViewById(AppRun.id("resultLayout")).getVisibility() == android.view.View.VISIBLE);
        AppRun.tap(d.findViewById(AppRun.id("rsDoneBtn")));
        AppRun.waitFor(() -> AppRun.texts(PaySteps.screen(pay)).contains("Lunch voucher 20"));
        String shown = AppRun.show("voucher used", pay);
        assertTrue(shown, shown.contains("Lunch voucher 20") && shown.contains("dai zhi fu yis ￥44"));
        Thread.sleep(800); // the pay types drop a tap within 600 ms (wall clock) of the last one (DoubleUtils)
        AppRun.tapItem(PaySteps.screen(pay), "xian jin zhi fu");
        // 100 is tendered against the 44 due; the payment recorded is 4400, which is 64 less the
        // voucher's 20, not the 100 typed.
        PaySteps.typeAmount("100");
        ShopState.Order o = PaySteps.a2Order();
        assertEquals("05", o.state);
        assertEquals(4400L, o.pays.get(0).get("payAmt"));
        // The backend marks voucher GB0001 as used by this order's number.
        assertEquals(o.orderNo, AppRun.backend.state().vouchers.get("GB0001").get("usedBy"));
    }
}
