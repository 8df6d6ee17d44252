/*
 * Takes delivery-platform orders, those with channelType "03", through the search screen opened
 * from the order list, finding them by their platform number. One test cancels the first such
 * order with a typed "other" reason. It checks that an empty reason is blocked in the dialog and
 * that the backend records the refund and the reason. The other test takes the last such order
 * through accept, courier call and delivery confirmation. At each step it waits for the backend
 * state and then for the next action's text in the row. Both tests start from AppRun.mainScreen
 * and read live order objects from the backend state.
 */
package com.talvatia.pay.saas.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.OrderListActivity;
import com.talvatia.pay.saas.activity.SearchOrderActivity;
import com.talvatia.pay.saas.dialog.CancelReasonDialog;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Job 21: delivery-platform orders, found by their platform number: one cancelled with a reason of the cashier's own, one accepted, its courier called and delivered. */
@RunWith(RobolectricTestRunner.class)
public class PlatformOrderTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void cancelAPlatformOrder() {
        // The first order with channel "03" is used here and the last one in the other test, so
        // with two such orders each test works on a different one.
        ShopState.Order mt = OrderRun.sample(o -> "03".equals(o.channelType));
        OrderListActivity list = OrderRun.openList(AppRun.mainScreen());
        AppRun.tap(list.findViewById(AppRun.id("searchIv")));
        SearchOrderActivity search = AppRun.follow(list, SearchOrderActivity.class);
        View rows = search.findViewById(AppRun.id("listView"));
        // The search is by thirdOrderNo, the platform's own number, not the shop's order number.
        OrderRun.search(search, mt.thirdOrderNo);
        String shown = AppRun.show("platform order", search);
        // The row must show the platform, the customer's name and address, and the paid amount
        // divided by 100 from hundredths.
        assertTrue(shown.contains("mei tuan") && shown.contains("Wang Fang") && shown.contains("8 Garden Road Room 1")
                && shown.contains("￥" + mt.paid() / 100));
        AppRun.tapText(rows, "cancel");
        AppRun.waitFor(() -> AppRun.shownDialog(CancelReasonDialog.class) != null);
        Dialog reason = AppRun.shownDialog(CancelReasonDialog.class);
        Spinner reasons = reason.findViewById(AppRun.id("typeSp"));
        EditText other = reason.findViewById(AppRun.id("otherEt"));
        // Choosing the spinner's last entry reveals the free-text field, and the wait below checks
        // that it has become visible.
        reasons.setSelection(reasons.getCount() - 1);
        AppRun.waitFor(() -> other.getVisibility() == View.VISIBLE);
        AppRun.tap(reason.findViewById(AppRun.id("submit")));
        // "Other" with no text: the field says what it wants and nothing is sent.
        assertNotNull(other.getError());
        // The order keeps state "02", so no cancel was sent for the empty reason.
        assertEquals("02", mt.state);
        other.setText("courier unavailable");
        AppRun.tap(reason.findViewById(AppRun.id("submit")));
        AppRun.waitFor(() -> "00".equals(mt.state));
        // The cancel refunds all that was paid and stores the typed text as refundReason.
        assertEquals(mt.paid(), mt.refundAmt);
        assertEquals("courier unavailable", mt.refundReason);
        // texts(rows) is turned into one string so the reason can be matched inside a longer line.
        AppRun.waitFor(() -> AppRun.texts(rows).toString().contains("courier unavailable"));
        assertTrue(AppRun.show("platform order cancelled", search).contains("courier unavailable"));
        // The detail fetched after the cancel keeps the order's delivery state.
        assertEquals(mt.expressState, SqliteProductManager.getInstance().findSimpleOrder("" + mt.orderNo).getExpressState());
    }
    /** Accepting the other Meituan order, calling its courier and confirming it delivered, from the search's row. */
    @Test
    public void acceptCallACourierAndDeliver() {
        // A reduce that keeps its second argument yields the last matching order in the map's
        // iteration order.
        ShopState.Order mt = AppRun.backend.state().orders.values().stream()
                .filter(o -> "03".equals(o.channelType)).reduce((a, b) -> b).orElseThrow();
        OrderListActivity list = OrderRun.openList(AppRun.mainScreen());
        AppRun.tap(list.findViewById(AppRun.id("searchIv")));
        SearchOrderActivity search = AppRun.follow(list, SearchOrderActivity.class);
        View rows = search.findViewById(AppRun.id("listView"));
        OrderRun.search(search, mt.thirdOrderNo);
        AppRun.show("platform order to accept", search);
        // Accepting moves the order to state "03", and the row then offers the courier call.
        AppRun.tapText(rows, "day order action order");
        AppRun.waitFor(() -> "03".equals(mt.state));
        assertEquals("03", mt.state);
        AppRun.waitFor(() -> AppRun.findText(rows, "day order call delivery") != null);
        AppRun.show("accepted", search);
        AppRun.tapText(rows, "day order call delivery");
        // Calling the courier moves the order to "04", and the backend sets expressState to "0".
        AppRun.waitFor(() -> "04".equals(mt.state));
        assertEquals("0", mt.expressState);
        AppRun.waitFor(() -> AppRun.findText(rows, "day order confirm receive") != null);
        AppRun.show("courier called", search);
        AppRun.tapText(rows, "day order confirm receive");
        // Confirming receipt first asks in a dialog; its confirm button completes the delivery,
        // which is state "05".
        AppRun.waitFor(() -> AppRun.shownDialog() != null);
        AppRun.show("delivered?", search);
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), "confirm");
        AppRun.waitFor(() -> "05".equals(mt.state));
        assertEquals("05", mt.state);
        AppRun.waitFor(() -> AppRun.findText(rows, "day order confirm receive") == null);
        // Once the order is delivered, the waiting-for-receipt status text must be gone from the
        // screen.
        assertTrue(!AppRun.show("delivered", search).contains("const order status wait receive"));
    }
}
