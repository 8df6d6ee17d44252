/*
 * Runs four steps on B1's order in one test, each starting from the state the one before left:
 * returning a tea, raising the guest count, moving the order to A2 and cancelling it there. The
 * order object is read from the backend state once, before login, and every later check reads that
 * same object or the tables map. A return of more than was ordered is refused by toast, and then
 * one tea is returned. The guest count goes from 2 to 4 by keypad, the change of table frees B1
 * and finishes the cart, and the cancel frees A2.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.dialog.CancelReasonDialog;
import com.talvatia.pay.saas.dialog.PickTableDialog;
import com.talvatia.pay.saas.dialog.ReturnProductDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 10, the work on an open table's order: return a dish, the guest count, change table, cancel the table. */
@RunWith(RobolectricTestRunner.class)
public class TableOrderTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void returnDishGuestsChangeTableAndCancel() throws InterruptedException {
        ShopState st = AppRun.backend.state();
        ShopState.Order order = st.orders.get(st.tables.get("T0101").orderNo);
        MainActivity main = AppRun.loginToMain();
        TableSteps.tapTable(main, "B1");
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Jasmine Tea"));
        AppRun.show("B1", cart);

        // Return a dish: three of the two teas is refused, one is taken back.
        AppRun.tapText(TableSteps.screen(cart), "Jasmine Tea");
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.tui_cai));
        ReturnProductDialog ret = TableSteps.dialog(ReturnProductDialog.class);
        ((TextView) ret.findViewById(AppRun.id("countEt"))).setText("3");
        // Counting toasts before the tap lets the wait end only on the refusal this tap raises.
        int toasts = ShadowToast.shownToastCount();
        AppRun.tap(ret.findViewById(AppRun.id("confirmBtn")));
        assertTrue(TableSteps.until(() -> ShadowToast.shownToastCount() > toasts));
        // The message carries both numbers: 2 teas on the order, 3 asked for.
        assertEquals("only 2 Jasmine Tea ordered, 3 cannot be returned", ShadowToast.getTextOfLatestToast());
        AppRun.tapText(TableSteps.screen(cart), "Jasmine Tea");
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.tui_cai));
        // The dialog is fetched afresh after it is reopened from the tea line's popup.
        ret = TableSteps.dialog(ReturnProductDialog.class);
        ((TextView) ret.findViewById(AppRun.id("countEt"))).setText("1");
        // The + and - keys count on from the typed 1: + makes it 2, - takes it back to 1.
        AppRun.tap(ret.findViewById(AppRun.id("addCountTv")));
        assertEquals("2", ((TextView) ret.findViewById(AppRun.id("countEt"))).getText().toString());
        AppRun.tap(ret.findViewById(AppRun.id("removeCountTv")));
        AppRun.tap(ret.findViewById(AppRun.id("confirmBtn")));
        assertTrue(TableSteps.shows(cart, "￥52"));
        // One tea of 800 returned from 6000 leaves 5200, shown as ￥52.
        assertEquals(5200, order.total());

        // The guest count: 2 becomes 4.
        AppRun.tap(cart.findViewById(AppRun.id("userCountLl")));
        View keys = AppRun.popup();
        AppRun.tap(keys.findViewById(AppRun.id("but4")));
        Thread.sleep(700); // the keyboard's OK takes one tap in 500 ms of wall-clock time
        AppRun.tap(keys.findViewById(AppRun.id("btn_ok")));
        // The wait's result is not asserted; the table check that follows is what must hold.
        TableSteps.until(() -> order.guests == 4);
        assertEquals(4, st.tables.get("T0101").guests);
        AppRun.show("B1 after return and guests", cart);

        // Change table: the order moves to the free A2, B1 is free.
        AppRun.tap(cart.findViewById(AppRun.id("handIv")));
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.action_change_desk));
        PickTableDialog pick = TableSteps.dialog(PickTableDialog.class);
        assertTrue(TableSteps.until(() -> AppRun.texts(pick.getWindow().getDecorView()).contains("A2")));
        AppRun.show("pick a table", cart);
        AppRun.tapText(pick.getWindow().getDecorView(), "A2");
        AppRun.tap(pick.findViewById(AppRun.id("sumbitBtn")));
        TableSteps.until(cart::isFinishing);
        // The order keeps its number and is now the one A2 holds, while B1 goes back to "00".
        assertEquals(order.orderNo, st.tables.get("T0002").orderNo);
        assertEquals("00", st.tables.get("T0101").state);
        assertEquals("T0002", order.tableTalvatiaId);

        // Cancel the table's order from A2's screen: the order is cancelled and A2 is free.
        assertTrue(TableSteps.shows(main, "4/4"));
        TableSteps.tapTable(main, "A2");
        cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Jasmine Tea"));
        AppRun.tap(cart.findViewById(AppRun.id("handIv")));
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.che_tai));
        CancelReasonDialog reason = TableSteps.dialog(CancelReasonDialog.class);
        AppRun.show("cancel asked", cart);
        // The reason is submitted with nothing typed, and the order is still expected to reach
        // "00"; in the reservation flow, the same dialog class refuses an empty reason.
        AppRun.tap(reason.findViewById(AppRun.id("submit")));
        TableSteps.until(() -> "00".equals(order.state));
        assertEquals("00", st.tables.get("T0002").state);
    }
}
