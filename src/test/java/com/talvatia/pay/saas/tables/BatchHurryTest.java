/*
 * Hurries every dish on table B1 in one batch. The test reads B1's live order from the backend
 * before logging in, opens the table's cart, and chooses batch hurry from the hand menu. It checks
 * that submitting with nothing picked is refused with a toast. Then it selects all and submits,
 * and polls until every line of the order is marked hurried. Each dish in the cart must then carry
 * the hurry prefix.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 10, batch operations (BatchOperateFragment): all of B1's dishes hurried at once. */
@RunWith(RobolectricTestRunner.class)
public class BatchHurryTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void allDishesAreHurried() {
        // B1's order is found through table T0101's order number; the Order object is live backend
        // state, so the lines checked later reflect the app's request.
        ShopState.Order b1 = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0101").orderNo);
        MainActivity main = AppRun.loginToMain();
        TableSteps.tapTable(main, "B1");
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Jasmine Tea"));
        AppRun.tap(cart.findViewById(AppRun.id("handIv")));
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.pi_liang_cui_cai));
        // The batch dialog fills in after it opens, so the test waits until it both exists and
        // lists Jasmine Tea.
        assertTrue(TableSteps.until(() -> AppRun.shownDialog() != null && AppRun.findText(AppRun.shownDialog().getWindow().getDecorView(), "Jasmine Tea") != null));
        Dialog batch = AppRun.shownDialog();
        AppRun.show("batch", cart);

        // Nothing picked: refused.
        AppRun.tap(batch.findViewById(AppRun.id("submitBtn")));
        assertEquals(cart.getString(R.string.qing_xuan_ze_yao_cao_zuo_de_cai_pin_iii), ShadowToast.getTextOfLatestToast());

        AppRun.tap(batch.findViewById(AppRun.id("allSelectTv")));
        AppRun.tap(batch.findViewById(AppRun.id("submitBtn")));
        // Each line's hurried field becomes the String "1" once the batch request is answered.
        assertTrue(TableSteps.until(() -> b1.lines.stream().allMatch(l -> "1".equals(l.hurried))));
        // A hurried dish is shown with the cui string directly in front of its name.
        assertTrue(TableSteps.shows(cart, cart.getString(R.string.cui) + "Jasmine Tea"));
        assertTrue(TableSteps.shows(cart, cart.getString(R.string.cui) + "Steamed Rice"));
    }
}
