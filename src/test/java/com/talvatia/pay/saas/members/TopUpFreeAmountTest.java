/*
 * Tops up one member twice from the free-amount and rule tabs and checks the balance and points
 * stored in the backend. First a zero amount is refused with a toast. Then 50 yuan with a 5 yuan
 * gift and 20 points is paid. In the second top-up a free amount with a gift is set up for payment
 * by scan, the camera is closed, and on the same screen the fixed 100 yuan rule is paid in cash
 * instead. The backend's stored top-up must then show no free-amount gift. Amounts in the backend
 * are in cents.
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Map;

import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The free-amount tab of the top-up: the amount, gift and points typed are what the member gets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the placeholder layouts stack every view (the pay types too)
public class TopUpFreeAmountTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void freeAmountWithGiftAndPoints() {
        MemberInfoActivity info = MemberSteps.findMember("13800000002");
        AppRun.tapText(info.getWindow().getDecorView(), "chong zhi");
        VipRechargeActivity charge = AppRun.follow(info, VipRechargeActivity.class);
        AppRun.tapText(charge.getWindow().getDecorView(), "vip define recharge");
        android.view.View form = charge.findViewById(AppRun.id("defineChargeView"));
        TextView amount = form.findViewById(AppRun.id("biliInputEt"));
        // An amount of zero must be refused before any request is made: the latest toast is the
        // over-zero message.
        amount.setText("0");
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        assertEquals(charge.getString(com.talvatia.pay.saas.R.string.vip_toast_recharge_amt_over_zero), ShadowToast.getTextOfLatestToast());
        amount.setText("50");
        ((TextView) form.findViewById(AppRun.id("manualFreeAmtEt"))).setText("5");
        ((TextView) form.findViewById(AppRun.id("manualFreePonitEt"))).setText("20");
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        // Waits until the backend holds a cashier message, which the test takes as the sign that
        // the first top-up has finished.
        AppRun.waitFor(() -> !AppRun.backend.state().cashierMessages.isEmpty());
        String shown = AppRun.show("free amount", charge);
        // ￥55 is the 50 yuan paid plus the 5 yuan gift.
        assertTrue(shown, shown.contains("￥55"));
        // The member's map is kept and read again after the second top-up. Those later checks pass
        // only if the backend updates this same map object in place.
        Map<String, Object> hanMei = AppRun.backend.state().members.get("OPEN0002");
        // 5500 cents is the ￥55 shown, and 20 is the gift points typed.
        assertEquals(5500L, hanMei.get("realBal"));
        assertEquals(20L, hanMei.get("totalPoint"));
        // Another free amount with a gift, to be paid by scan; the cashier closes the camera and, on the same screen,
        // takes the fixed 100 yuan rule in cash instead: that top-up must not post the free amount's gift.
        AppRun.tapText(info.getWindow().getDecorView(), "chong zhi");
        VipRechargeActivity again = AppRun.follow(info, VipRechargeActivity.class);
        AppRun.tapText(again.getWindow().getDecorView(), "vip define recharge");
        form = again.findViewById(AppRun.id("defineChargeView"));
        ((TextView) form.findViewById(AppRun.id("biliInputEt"))).setText("50");
        ((TextView) form.findViewById(AppRun.id("manualFreeAmtEt"))).setText("5");
        ((TextView) form.findViewById(AppRun.id("manualFreePonitEt"))).setText("20");
        // Picks scan-the-customer as the pay type, so the charge button opens the camera screen
        // instead of charging.
        AppRun.tapText(again.getWindow().getDecorView(), "wo sao ke ren");
        AppRun.tap(again.findViewById(AppRun.id("chagreBtn")));
        // The camera screen is reached only after its permission is granted. Tapping back_iv
        // closes it without a scan.
        HMSScanActivity camera = AppRun.grantAndFollow(again, HMSScanActivity.class);
        AppRun.tap(camera.findViewById(AppRun.id("back_iv")));
        AppRun.tapText(again.getWindow().getDecorView(), "xian jin zhi fu");
        // Switches to the rule tab while the free amount, gift and points typed on the other tab
        // are still filled in.
        AppRun.tapText(again.getWindow().getDecorView(), "vip gue recharge");
        AppRun.tapText(again.getWindow().getDecorView(), "chong100yuan");
        AppRun.tap(again.findViewById(AppRun.id("chagreBtn")));
        // A second cashier message means the cash top-up finished. The recharges list is read at
        // index 1 for that reason.
        assertTrue(AppRun.waitFor(() -> AppRun.backend.state().cashierMessages.size() == 2));
        Map<String, Object> fixed = AppRun.backend.state().recharges.get(1);
        // 10000 cents is the 100 yuan rule.
        assertEquals(10000L, fixed.get("chargeAmt"));
        assertEquals("gift amount posted with the fixed top-up", 0L, fixed.get("postedFreeAmt"));
        assertEquals("gift points posted with the fixed top-up", 0L, fixed.get("postedFreePoint"));
        // 5500 + 10000 paid + 1000 rule gift = 16500. If the 500 cent free-amount gift had leaked
        // in, the total would be 17000.
        assertEquals(16500L, hanMei.get("realBal"));
        // 20 + the rule's 100 points = 120. The free amount's 20 gift points are not added again.
        assertEquals(120L, hanMei.get("totalPoint"));
    }
}
