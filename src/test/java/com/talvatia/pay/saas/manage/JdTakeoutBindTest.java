package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.JDTakeOutBindActivity;
import com.talvatia.pay.saas.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 55, platform authorisation (/auth/jdTakeOut): a JD store of the authorised account bound to the shop. */
@RunWith(RobolectricTestRunner.class)
public class JdTakeoutBindTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void jdStoreBound() {
        MainActivity main = AppRun.mainScreen();
        JDTakeOutBindActivity bind = AppRun.route(main, "/auth/jdTakeOut", JDTakeOutBindActivity.class);
        View screen = bind.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Demo JD Store(JD001)") != null));
        String shown = AppRun.show("JD stores", bind);
        assertTrue(shown, shown.contains("Demo JD(V1001)") && shown.contains("1002"));

        AppRun.tap(bind.findViewById(AppRun.id("sumbitTv")));
        assertEquals(bind.getString(R.string.qing_xuan_ze_jing_dong_men_dian_i), ShadowToast.getTextOfLatestToast());
        AppRun.tapText(screen, "Demo JD Store(JD001)");
        AppRun.tap(bind.findViewById(AppRun.id("sumbitTv")));
        assertTrue(AppRun.waitFor(bind::isFinishing));
        assertEquals("1001", AppRun.backend.state().jdShops.get(0).get("shopId"));
    }

    @Test
    public void noJdAccountThenAccountTapped() {
        List<Map<String, Object>> accounts = AppRun.backend.state().jdAccounts, kept = new ArrayList<>(accounts);
        accounts.clear(); // a shop with no authorised JD account
        try {
            JDTakeOutBindActivity bind = AppRun.route(AppRun.mainScreen(), "/auth/jdTakeOut", JDTakeOutBindActivity.class);
            String none = bind.getString(R.string.zan_mei_you_jing_dong_zhang_hao);
            assertTrue(AppRun.waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast())));
            ShadowToast.reset();
            AppRun.tap(bind.findViewById(AppRun.id("mchModelTv")));
            assertEquals(none, ShadowToast.getTextOfLatestToast());
        } finally {
            accounts.addAll(kept);
        }
    }
}
