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

/** Job 55, platform authorisation (/auth/jdTakeOut): a JD store of the authorised account bound to the shop. */
@RunWith(RobolectricTestRunner.class)
public class JdTakeoutBindTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void jdStoreBound() {
        MainActivity main = AppRun.loginToMain();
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
}
