/*
 * Cancels one unpaid quick order through the order list's search screen and checks that the
 * backend state follows. The order is taken from the shared backend state first, so its number can
 * be typed into the search and its state read afterwards. The UI steps must run in order: list,
 * search icon, search, the row's cancel, then the reason dialog's submit. The test passes once
 * that order's state has gone from "01" to "00".
 */
package com.talvatia.pay.saas.orders;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.OrderListActivity;
import com.talvatia.pay.saas.activity.SearchOrderActivity;
import com.talvatia.pay.saas.dialog.CancelReasonDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import standin.backend.ShopState;

/** Job 20: an unpaid quick order, found by its number, cancelled with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {
    @BeforeClass
    public static void backend() throws Exception {
        // The backend has to run before any activity starts, because the login and the list's
        // first page are fetched from it.
        AppRun.backend();
    }

    @Test
    public void cancelAnUnpaidOrder() {
        // "01" picks an unpaid order and "0" in isMealOrder leaves out table orders; findFirst
        // returns the first match, and orElseThrow fails the test if no sample order fits.
        ShopState.Order open = OrderRun.sample(o -> "01".equals(o.state) && "0".equals(o.isMealOrder));
        OrderListActivity list = OrderRun.openList(AppRun.loginToMain());
        AppRun.tap(list.findViewById(AppRun.id("searchIv")));
        SearchOrderActivity search = AppRun.follow(list, SearchOrderActivity.class);
        OrderRun.search(search, String.valueOf(open.orderNo));
        ListView found = search.findViewById(AppRun.id("listView"));
        AppRun.show("unpaid order found", search);
        AppRun.tapText(found, "cancel");
        // The dialog appears after the row's tap has been handled, so it is polled for rather than
        // read at once.
        AppRun.waitFor(() -> AppRun.shownDialog(CancelReasonDialog.class) != null);
        Dialog reason = AppRun.shownDialog(CancelReasonDialog.class);
        AppRun.show("cancel reason", search);
        // The dialog is submitted with the reason it offers by default.
        AppRun.tap(reason.findViewById(AppRun.id("submit")));
        // open is the backend's own order object, so its state changes once the backend answers,
        // and the wait polls it until then.
        AppRun.waitFor(() -> "00".equals(open.state));
        assertEquals("00", open.state);
        AppRun.show("cancelled", search);
    }
}
