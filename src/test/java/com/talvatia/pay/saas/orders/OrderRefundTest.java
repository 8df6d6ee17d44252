/*
 * Refunds the paid A1 table order from the order list in three passes: a custom amount that is too
 * large and is refused, a custom refund of 10, then a full refund of the rest. Each pass reopens
 * the dialog through OrderRun.refundDialog. Each pass then reads the backend's live order object
 * to check refundAmt and state. Amounts are typed in whole units and stored in hundredths.
 */
package com.talvatia.pay.saas.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.OrderListActivity;
import com.talvatia.pay.saas.dialog.OrderRefundDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 20: a paid order refunded in part and then in full from the order list. */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void refundInPartThenInFull() {
        OrderListActivity list = OrderRun.openList(AppRun.loginToMain());
        ListView rows = list.findViewById(AppRun.id("listView"));
        ShopState.Order paid = OrderRun.sample(o -> "A1".equals(o.tableTermName));

        // refundDialog taps the first "refund" text in the list, which this test takes to be the
        // A1 order's row.
        OrderRefundDialog refund = OrderRun.refundDialog(rows);
        AppRun.tap(refund.findViewById(AppRun.id("refundCustomRb")));
        ((TextView) refund.findViewById(AppRun.id("refundAmtEt"))).setText("45");
        // The toast count is taken before submitting, so the wait below only passes on a new toast
        // and not on an earlier one.
        int toasts = ShadowToast.shownToastCount();
        AppRun.tap(refund.findViewById(AppRun.id("submitBtn")));
        assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("refund amount above the amount paid"));
        // The refused amount never reached the backend: refundAmt is still zero.
        assertEquals(0, paid.refundAmt);

        refund = OrderRun.refundDialog(rows);
        AppRun.tap(refund.findViewById(AppRun.id("refundCustomRb")));
        ((TextView) refund.findViewById(AppRun.id("refundAmtEt"))).setText("10");
        AppRun.tap(refund.findViewById(AppRun.id("submitBtn")));
        AppRun.waitFor(() -> paid.refundAmt > 0);
        // The 10 typed is stored as 1000 in hundredths, and a part-refunded order is in state
        // "02".
        assertEquals(1000, paid.refundAmt);
        assertEquals("02", paid.state);
        // The row now shows the amount left after the 10 refunded.
        AppRun.waitFor(() -> AppRun.texts(rows).contains("￥34"));
        assertTrue(AppRun.show("refunded in part", list).contains("￥34"));

        refund = OrderRun.refundDialog(rows);
        // Submitting without choosing the custom option refunds the whole remainder, so refundAmt
        // must reach the full total and the state "99".
        AppRun.tap(refund.findViewById(AppRun.id("submitBtn")));
        AppRun.waitFor(() -> "99".equals(paid.state));
        assertEquals(paid.total(), paid.refundAmt);
        // The list shows the order's new state (the app words state 99 with its "error" status text).
        AppRun.waitFor(() -> AppRun.texts(rows).contains("history order status error"));
        assertTrue(AppRun.texts(rows).contains("history order status error"));
        AppRun.show("refunded", list);
    }
}
