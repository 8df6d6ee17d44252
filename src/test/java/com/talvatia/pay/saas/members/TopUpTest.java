/*
 * Tops up member 880001 in cash by the 100 yuan rule and checks the shown balance, the backend
 * balance and points, and the printed slip. Pressing charge before a rule is picked only shows a
 * toast. Backend amounts are in cents.
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Top up a member by a recharge rule, paid in cash (job 26). */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void topUpByRuleInCash() {
        MemberInfoActivity info = MemberSteps.findMember("880001");
        AppRun.tapText(info.getWindow().getDecorView(), "chong zhi");
        VipRechargeActivity charge = AppRun.follow(info, VipRechargeActivity.class);
        // No rule is picked yet, so this press must only show the please-select toast.
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        assertEquals(charge.getString(com.talvatia.pay.saas.R.string.vip_toast_please_select_recharge_amt), ShadowToast.getTextOfLatestToast());
        // The 100 yuan rule (gift 10 yuan and 100 points), cash selected.
        AppRun.tapText(charge.getWindow().getDecorView(), "chong100yuan");
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        // The first cashier message marks that the top-up has finished.
        assertTrue(AppRun.waitFor(() -> !AppRun.backend.state().cashierMessages.isEmpty()));
        String shown = AppRun.show("recharged", charge);
        // ￥610 is the starting 500 yuan plus 100 paid plus the 10 yuan gift.
        assertTrue(shown, shown.contains("￥610"));
        Map<String, Object> lilei = AppRun.backend.state().members.get("OPEN0001");
        assertEquals(61000L, lilei.get("realBal"));
        // The member's points went up by the rule's 100, to 1300.
        assertEquals(1300L, lilei.get("totalPoint"));
        // The slip was printed (printRechargeInfo) and then handed to the cashier, as printTicket does.
        Map<?, ?> slip = (Map<?, ?>) AppRun.backend.state().cashierMessages.get(0).get("printJson");
        // The slip is sent as ticket type "10", with its content under printJson.
        assertEquals("10", AppRun.backend.state().cashierMessages.get(0).get("ticketType"));
        // The slip's current balance is the same 61000 cents, sent as a string.
        assertEquals("61000", slip.get("curMoney"));
    }
}
