/*
 * Reverses the checkout of the paid A1 table order from the order list and checks both the backend
 * and the app. In the backend the order goes back to unpaid with no payments, and its table holds
 * it again. In the app, the row's OrderModel and the screen follow the change. The
 * reverse-checkout view is found in the shown row that names Kung Pao Chicken. The row's
 * OrderModel is found by order number before the tap, so that the same object can be watched
 * afterwards.
 */
package com.talvatia.pay.saas.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.OrderListActivity;
import com.talvatia.pay.saas.jarmodel.OrderModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Job 20: a paid table order's checkout reversed from the order list, so that it is open again on its table. */
@RunWith(RobolectricTestRunner.class)
public class ReverseCheckoutTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void reverseACheckout() {
        ShopState.Order paid = OrderRun.sample(o -> "A1".equals(o.tableTermName));
        OrderListActivity list = OrderRun.openList(AppRun.loginToMain());
        ListView rows = list.findViewById(AppRun.id("listView"));
        // inRow looks only at rows currently laid out, so the order's row must be among the
        // visible ones.
        View anti = OrderRun.inRow(rows, "Kung Pao Chicken", "antiCheckoutTv");
        OrderModel row = null;
        // The loop keeps the last row whose order number matches the backend's order.
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            if (OrderRun.order(rows, i).getOrderNo() == paid.orderNo) row = OrderRun.order(rows, i);
        // It is copied to a final local because row is reassigned in the loop, and the lambda
        // below needs an effectively final variable.
        OrderModel reversed = row;
        assertEquals(View.VISIBLE, anti.getVisibility());
        AppRun.tap(anti);
        AppRun.waitFor(() -> AppRun.shownDialog(CommomDialog.class) != null);
        AppRun.show("reverse the checkout?", list);
        // The backend is only called once the confirm dialog has been accepted.
        AppRun.tapText(AppRun.shownDialog(CommomDialog.class).getWindow().getDecorView(), "confirm");
        AppRun.waitFor(() -> "01".equals(paid.state));
        assertTrue(paid.pays.isEmpty());
        ShopState.Table a1 = AppRun.backend.state().tables.get(paid.tableTalvatiaId);
        // State "02" with this orderNo means the table is taken by this order again.
        assertEquals("02", a1.state);
        assertEquals(paid.orderNo, a1.orderNo);
        // The row's order takes the server's state and JSON.
        assertTrue(AppRun.waitFor(() -> "01".equals(reversed.getOrderState())));
        assertTrue(reversed.getJson().contains("\"orderState\":\"01\""));
        // The list shows the order open again, waiting for payment, with no reverse checkout.
        AppRun.waitFor(() -> OrderRun.inRow(rows, "Kung Pao Chicken", "antiCheckoutTv").getVisibility() != View.VISIBLE);
        assertTrue(AppRun.show("reopened", list).contains("const order status wait pay"));
    }
}
