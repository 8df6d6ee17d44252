/*
 * Logs in, opens table B4's order cart from the tables tab and clears the paid table with the
 * clear-desk button. It then checks the success toast and that the backend's table T0104 is back
 * at state "00" with order number 0. The backend is brought up once for the class, before the test
 * runs.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10, clearing a table whose order is paid: the table is free again. */
@RunWith(RobolectricTestRunner.class)
public class ClearTableTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void paidTableIsCleared() {
        MainActivity main = AppRun.loginToMain();
        assertTrue(TableSteps.shows(main, "B4"));
        assertTrue(AppRun.show("tables", main).contains("1/6"));
        TableSteps.tapTable(main, "B4");
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Fried Noodles"));
        AppRun.show("B4 paid", cart);
        // The toast count is taken just before the tap, so the wait below ends only on a toast
        // raised by the clear itself.
        int toasts = ShadowToast.shownToastCount();
        AppRun.tap(cart.findViewById(AppRun.id("clearDeskBtn")));
        assertTrue(TableSteps.until(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals(cart.getString(R.string.toast_clean_desk_success), ShadowToast.getTextOfLatestToast());
        assertEquals("00", AppRun.backend.state().tables.get("T0104").state);
        assertEquals(0, AppRun.backend.state().tables.get("T0104").orderNo);
    }
}
