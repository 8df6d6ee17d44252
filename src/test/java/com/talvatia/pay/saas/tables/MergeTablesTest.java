/*
 * Takes B1's and A3's orders from the backend state, opens B1's cart, picks merge from the hand
 * menu and checks that submitting the table picker with nothing chosen is refused. After A3 is
 * picked and submitted, B1's order holds the merged total and 4 guests, A3's order and table are
 * at "00", and the backend holds exactly one cashier message.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.dialog.PickTableDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 10, merging tables: A3's order joins B1's, A3 is free. */
@RunWith(RobolectricTestRunner.class)
public class MergeTablesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void anotherTablesOrderJoinsThisOne() {
        ShopState st = AppRun.backend.state();
        // Both orders are looked up through their tables' order numbers before the merge, because
        // A3's table is freed by it.
        ShopState.Order b1 = st.orders.get(st.tables.get("T0101").orderNo), a3 = st.orders.get(st.tables.get("T0003").orderNo);
        OrderCartActivity cart = TableSteps.b1Order();
        AppRun.tap(cart.findViewById(AppRun.id("handIv")));
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.action_merge_order));
        PickTableDialog pick = TableSteps.dialog(PickTableDialog.class);
        assertTrue(TableSteps.until(() -> AppRun.texts(pick.getWindow().getDecorView()).contains("A3")));
        AppRun.show("merge with", cart);

        // No table picked: the picker asks for one.
        AppRun.tap(pick.findViewById(AppRun.id("sumbitBtn")));
        assertEquals(cart.getString(R.string.qing_xuan_ze_he_dan_zhuo_tai), ShadowToast.getTextOfLatestToast());

        AppRun.tapText(pick.getWindow().getDecorView(), "A3");
        AppRun.tap(pick.findViewById(AppRun.id("sumbitBtn")));
        assertTrue(TableSteps.until(() -> cart.getString(R.string.he_dan_cheng_gong).equals(ShadowToast.getTextOfLatestToast())));
        // Amounts are in hundredths of a yuan: 9000 is the ￥90 the cart must show.
        assertEquals(9000, b1.total());
        assertEquals(4, b1.guests);
        assertEquals("00", a3.state);
        assertEquals("00", st.tables.get("T0003").state);
        // The merge leaves exactly one entry in the backend's cashier message list.
        assertEquals(1, st.cashierMessages.size());
        assertTrue(TableSteps.shows(cart, "￥90"));
        AppRun.show("merged", cart);
    }
}
