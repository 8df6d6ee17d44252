/*
 * Checks the order list's state filter, the search by order number for a missing and an existing
 * number, and the detail reached from a search result. The list opens after login and waits for
 * its first page. The filter tab then replaces the rows, and the OrderModel behind each remaining
 * row must be done or refunded. The search then uses the paid A1 table order from the backend
 * state. Its row leads to the detail, which must show the order number, the pay type and the
 * total.
 */
package com.talvatia.pay.saas.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderDetailActivity;
import com.talvatia.pay.saas.activity.OrderListActivity;
import com.talvatia.pay.saas.activity.SearchOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Job 19: the order list by state, the search by order number, an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void listSearchAndDetail() {
        OrderListActivity list = OrderRun.openList(AppRun.loginToMain());
        ListView rows = list.findViewById(AppRun.id("listView"));
        AppRun.show("order list", list);
        // The paid table order of today heads the list, as the newest of the last three days.
        assertTrue(AppRun.texts(rows).contains("Kung Pao Chicken"));
        // Tapping the filter tab reloads the list, so the next line waits until the table order's
        // row has left instead of checking at once.
        AppRun.tapText(list.getWindow().getDecorView(), "day order receive finish");
        AppRun.waitFor(() -> !AppRun.texts(rows).contains("Kung Pao Chicken"));
        AppRun.show("done or refunded", list);
        // The adapter count is read again on each pass, so the loop covers every row the filter
        // left.
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            assertTrue(OrderRun.order(rows, i).isDoneOrder() || OrderRun.order(rows, i).isRefundOrder());

        AppRun.tap(list.findViewById(AppRun.id("searchIv")));
        SearchOrderActivity search = AppRun.follow(list, SearchOrderActivity.class);
        ListView found = search.findViewById(AppRun.id("listView"));
        // No sample order carries this number, so the result list stays empty and the screen shows
        // its empty text.
        OrderRun.search(search, "26000099999");
        assertEquals(0, found.getAdapter().getCount());
        assertTrue(AppRun.show("no such order", search).contains("day order type list empty"));
        // The order on table A1 is the paid one whose row shows Kung Pao Chicken.
        ShopState.Order paid = OrderRun.sample(o -> "A1".equals(o.tableTermName));
        OrderRun.search(search, String.valueOf(paid.orderNo));
        assertEquals(1, found.getAdapter().getCount());
        AppRun.tapText(found, "Kung Pao Chicken");
        OrderDetailActivity detail = AppRun.follow(search, OrderDetailActivity.class);
        // The detail fills its lines after it opens, so the wait is for one of the order's lines
        // to appear.
        AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("Steamed Rice"));
        String shown = AppRun.show("detail", detail);
        assertTrue(shown.contains(String.valueOf(paid.orderNo)) && shown.contains("Cash"));
        // The total is kept in hundredths, as the refund test's 10 becoming 1000 shows, so it is
        // divided by 100 to the amount the screen prints.
        assertTrue(shown.contains("￥" + paid.total() / 100));
    }
}
