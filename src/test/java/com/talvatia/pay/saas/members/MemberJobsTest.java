package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.util.Map;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member jobs: find, register, top up, cards and packs, points and details, top-up history. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** Workspace item 查询会员 from the main screen. */
    static QueryMemberActivity openQuery() {
        MainActivity main = AppRun.loginToMain();
        AppRun.tapText(main.getWindow().getDecorView(), "cha xun hui yuan");
        return AppRun.follow(main, QueryMemberActivity.class);
    }

    /** Types a phone or card number and taps the query button. */
    static void search(QueryMemberActivity query, String number) {
        ((TextView) query.findViewById(AppRun.id("search_et"))).setText(number);
        AppRun.tap(query.findViewById(AppRun.id("queryOneTv")));
        AppRun.waitFor(() -> AppRun.shownDialog() != null || org.robolectric.Shadows.shadowOf(query).peekNextStartedActivity() != null);
    }

    static MemberInfoActivity findMember(String number) {
        QueryMemberActivity query = openQuery();
        search(query, number);
        return AppRun.follow(query, MemberInfoActivity.class);
    }

    @Test
    public void findAMemberByPhoneOrCard() {
        QueryMemberActivity query = openQuery();
        search(query, "13900000000");
        Dialog ask = AppRun.shownDialog();
        assertNotNull("no member: the app offers to register", ask);
        String asked = AppRun.show("no member", query);
        assertTrue(asked, asked.contains(query.getString(com.talvatia.pay.saas.R.string.wei_zhu_ce_hui_yuan_xin_xi_dshi_fou_li_ji_zhu_ce_j)));
        ask.dismiss();

        search(query, "880001");
        String shown = AppRun.show("member", AppRun.follow(query, MemberInfoActivity.class));
        for (String t : new String[]{"Li Lei", "Gold", "￥500", "1200", "880001", "138****0001", "1zhang"})
            assertTrue(t + " in " + shown, shown.contains(t));
        assertTrue(AppRun.backend.calls.contains("saas/queryConsumeUserByPhone.action 000000"));
    }

    @Test
    public void registerAMemberWhoCanThenBeFound() {
        QueryMemberActivity query = openQuery();
        search(query, "13900000009");
        AppRun.tap(AppRun.shownDialog().findViewById(android.R.id.button1));
        Dialog form = AppRun.shownDialog();
        AppRun.waitFor(() -> ((TextView) form.findViewById(AppRun.id("levelTv"))).length() > 0);
        String asked = AppRun.show("register form", query);
        assertTrue(asked, asked.contains("Silver") && asked.contains("Company"));
        // The taken phone is refused with the stand-in's message.
        ((TextView) form.findViewById(AppRun.id("phoneEditText"))).setText("13800000002");
        AppRun.tap(form.findViewById(AppRun.id("nameEditText")));
        Dialog name = AppRun.shownDialog();
        ((TextView) name.findViewById(AppRun.id("inputEt"))).setText("Wang Wu");
        AppRun.tap(name.findViewById(AppRun.id("saveBtn")));
        AppRun.tap(form.findViewById(AppRun.id("subitTextView")));
        AppRun.waitFor(() -> "phone 13800000002 is already registered".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("phone 13800000002 is already registered", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(AppRun.id("phoneEditText"))).setText("13900000009");
        AppRun.tap(form.findViewById(AppRun.id("subitTextView")));
        String shown = AppRun.show("registered and found", AppRun.follow(query, MemberInfoActivity.class));
        assertTrue(shown, shown.contains("Wang Wu") && shown.contains("Silver") && shown.contains("139****0009"));
        assertEquals("Wang Wu", AppRun.backend.state().members.get("OPEN0003").get("userName"));
    }

    @Test
    public void topUpByRuleInCash() {
        MemberInfoActivity info = findMember("880001");
        AppRun.tapText(info.getWindow().getDecorView(), "chong zhi");
        VipRechargeActivity charge = AppRun.follow(info, VipRechargeActivity.class);
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        assertEquals(charge.getString(com.talvatia.pay.saas.R.string.vip_toast_please_select_recharge_amt), ShadowToast.getTextOfLatestToast());
        // The 100 yuan rule (gift 10 yuan and 100 points), cash selected.
        AppRun.tapText(charge.getWindow().getDecorView(), "chong100yuan");
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        AppRun.waitFor(() -> !AppRun.backend.state().cashierMessages.isEmpty());
        String shown = AppRun.show("recharged", charge);
        assertTrue(shown, shown.contains("￥610"));
        Map<String, Object> lilei = AppRun.backend.state().members.get("OPEN0001");
        assertEquals(61000L, lilei.get("realBal"));
        assertEquals(1300L, lilei.get("totalPoint"));
        // The slip was printed (printRechargeInfo) and then handed to the cashier, as printTicket does.
        Map<?, ?> slip = (Map<?, ?>) AppRun.backend.state().cashierMessages.get(0).get("printJson");
        assertEquals("10", AppRun.backend.state().cashierMessages.get(0).get("ticketType"));
        assertEquals("61000", slip.get("curMoney"));
    }
}
