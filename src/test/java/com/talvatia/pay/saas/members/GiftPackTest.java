/*
 * Sells a gift pack to the member found by phone 13800000002. The test goes from the member screen
 * to the pack purchase screen and submits with no pack chosen, which must only show a toast. It
 * then chooses the pack and submits again. The backend must then hold a pack order and a couponSum
 * of 2, and a new search must show the new coupon count.
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.vip.VipBuyGiftPackActivity;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sell a coupon gift pack to a member (job 27). */
@RunWith(RobolectricTestRunner.class)
public class GiftPackTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void buyACouponGiftPack() {
        QueryMemberActivity query = MemberSteps.openQuery();
        MemberSteps.search(query, "13800000002");
        MemberInfoActivity info = AppRun.follow(query, MemberInfoActivity.class);
        AppRun.tapText(info.getWindow().getDecorView(), "gou mai li bao");
        VipBuyGiftPackActivity buy = AppRun.follow(info, VipBuyGiftPackActivity.class);
        // The pack list loads after the screen opens, so the first submit tests an unchosen pack
        // and not an empty list.
        AppRun.waitFor(() -> AppRun.findText(buy.getWindow().getDecorView(), "Welcome Pack") != null);
        AppRun.tap(buy.findViewById(AppRun.id("sumbitBtn")));
        assertEquals(buy.getString(com.talvatia.pay.saas.R.string.wei_xuan_ze_gou_mai_de_li_bao_i), ShadowToast.getTextOfLatestToast());
        AppRun.tapText(buy.getWindow().getDecorView(), "Welcome Pack");
        AppRun.show("pack chosen", buy);
        AppRun.tap(buy.findViewById(AppRun.id("sumbitBtn")));
        assertTrue(AppRun.waitFor(() -> !AppRun.backend.state().packOrders.isEmpty()));
        // This wait is not asserted; the couponSum check below is the one that fails if the
        // payment did not complete.
        AppRun.waitFor(() -> buy.getString(com.talvatia.pay.saas.R.string.zhi_fu_cheng_gong).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(2L, AppRun.backend.state().members.get("OPEN0002").get("couponSum"));
        // The member now holds the pack's two coupons.
        MemberSteps.search(query, "13800000002");
        String shown = AppRun.show("member after", AppRun.follow(query, MemberInfoActivity.class));
        assertTrue(shown, shown.contains("2zhang"));
    }
}
