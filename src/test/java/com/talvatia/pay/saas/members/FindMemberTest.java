/*
 * Searches for members from the query screen against the member records in AppRun's backend state.
 * An unknown phone number must bring up the dialog that asks whether to register. A known card
 * number must open the member info screen with that member's details. The balance test changes the
 * stored member's realBal before searching and restores the old value in a finally block, because
 * the class's tests share that backend state.
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Find a member by phone or card number from the workspace (job 24). */
@RunWith(RobolectricTestRunner.class)
public class FindMemberTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void findAMemberByPhoneOrCard() {
        QueryMemberActivity query = MemberSteps.openQuery();
        MemberSteps.search(query, "13900000000");
        // MemberSteps.search has already waited for a dialog other than the loading one, or for a
        // started activity, so null here means a screen opened instead of the prompt.
        Dialog ask = AppRun.shownDialog();
        assertNotNull("no member: the app offers to register", ask);
        String asked = AppRun.show("no member", query);
        assertTrue(asked, asked.contains(query.getString(com.talvatia.pay.saas.R.string.wei_zhu_ce_hui_yuan_xin_xi_dshi_fou_li_ji_zhu_ce_j)));
        ask.dismiss();

        MemberSteps.search(query, "880001");
        String shown = AppRun.show("member", AppRun.follow(query, MemberInfoActivity.class));
        // Each string is matched as the screen renders it, including the masked phone and the
        // coupon count followed by zhang.
        for (String t : new String[]{"Li Lei", "Gold", "￥500", "1200", "880001", "138****0001", "1zhang"})
            assertTrue(t + " in " + shown, shown.contains(t));
        // The backend keeps a log of its calls, and this exact entry must be in it.
        assertTrue(AppRun.backend.calls.contains("saas/queryConsumeUserByPhone.action 000000"));
    }

    @Test
    public void availableBalanceIsTheSpendableOne() {
        Map<String, Object> li = AppRun.backend.state().members.get("OPEN0001");
        Object realBal = li.get("realBal");
        // Storing 45000 must show as 450 after the available-balance label. The second assertion
        // makes sure the screen does not show 500 in that place.
        li.put("realBal", 45000L);
        try {
            MainActivity main = AppRun.mainScreen();
            AppRun.tapText(main.getWindow().getDecorView(), "cha xun hui yuan");
            QueryMemberActivity query = AppRun.follow(main, QueryMemberActivity.class);
            MemberSteps.search(query, "880001");
            MemberInfoActivity info = AppRun.follow(query, MemberInfoActivity.class);
            String shown = AppRun.show("member", info);
            String available = info.getString(com.talvatia.pay.saas.R.string.dang_qian_ke_yong);
            assertTrue(shown, shown.contains(available + "450"));
            assertFalse(shown, shown.contains(available + "500"));
        } finally {
            li.put("realBal", realBal);
        }
    }
}
