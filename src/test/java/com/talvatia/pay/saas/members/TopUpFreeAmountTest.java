package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Map;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The free-amount tab of the top-up: the amount, gift and points typed are what the member gets. */
@RunWith(RobolectricTestRunner.class)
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
        amount.setText("0");
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        assertEquals(charge.getString(com.talvatia.pay.saas.R.string.vip_toast_recharge_amt_over_zero), ShadowToast.getTextOfLatestToast());
        amount.setText("50");
        ((TextView) form.findViewById(AppRun.id("manualFreeAmtEt"))).setText("5");
        ((TextView) form.findViewById(AppRun.id("manualFreePonitEt"))).setText("20");
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        AppRun.waitFor(() -> !AppRun.backend.state().cashierMessages.isEmpty());
        String shown = AppRun.show("free amount", charge);
        assertTrue(shown, shown.contains("￥55"));
        Map<String, Object> hanMei = AppRun.backend.state().members.get("OPEN0002");
        assertEquals(5500L, hanMei.get("realBal"));
        assertEquals(20L, hanMei.get("totalPoint"));
    }
}
