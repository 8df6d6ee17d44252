/*
 * Walks the quick cashier path. From the main screen, the workspace item asks whether to turn
 * quick cashier on, and answering yes opens FastCashierActivity. There the digit buttons type an
 * amount and the cash item pays it. The test first checks that a zero amount is refused, then pays
 * 25 and reads the resulting order from the backend through lastOrder, which the payment steps
 * also use for table A2's order.
 */
package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.MainActivity;

import org.junit.BeforeClass;
import standin.backend.ShopState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Quick cashier: the workspace item, the temporary product, an amount paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class QuickCashierTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void amountTypedIsPaidInCash() {
        FastCashierActivity fast = openFastCashier();
        AppRun.show("fast cashier", fast);
        // Nothing typed: the amount 0 is refused.
        AppRun.tapText(fast.getWindow().getDecorView(), "xian jin zhi fu");
        assertEquals("fastcash amt must big than0", ShadowToast.getTextOfLatestToast());
        keys(fast, "25");
        AppRun.tapText(fast.getWindow().getDecorView(), "xian jin zhi fu");
        AppRun.waitFor(() -> AppRun.shownDialog(SuccessCountDownDialog.class) != null);
        assertNotNull(AppRun.shownDialog(SuccessCountDownDialog.class));
        AppRun.show("paid", fast);
        ShopState.Order o = lastOrder();
        assertEquals("05", o.state);
        assertEquals("kuai su shou yin", o.lines.get(0).goodsName);
        // The 25 typed becomes a total of 2500, since amounts are kept in hundredths of a yuan.
        assertEquals(2500, o.total());
        assertEquals("CASH", o.pays.get(0).get("payType"));
        assertEquals(2500L, o.pays.get(0).get("payAmt"));
    }

    /** From the app's start: workspace item 快速下单, yes to turning quick cashier on. */
    static FastCashierActivity openFastCashier() {
        return openFastCashier(AppRun.loginToMain());
    }

    /** From the main screen: workspace item "kuai su xia dan", yes to turning quick cashier on. */
    public static FastCashierActivity openFastCashier(MainActivity main) {
        AppRun.tap(main.findViewById(AppRun.id("workSpaceMv")));
        AppRun.tapText(main.getWindow().getDecorView(), "kuai su xia dan");
        // The question dialog is read at once, with no wait, so it must already be showing once
        // the item's tap returns.
        CommomDialog ask = AppRun.shownDialog(CommomDialog.class);
        AppRun.show("asked", main);
        AppRun.tap(ask.findViewById(AppRun.id("commomDialogSubmitTv")));
        return AppRun.follow(main, FastCashierActivity.class);
    }

    /**
     * Maps each typed character to a keypad button id: '.' goes to button_point and any other
     * character to button_ plus itself, so "25" taps button_2 and then button_5.
     */
    public static void keys(android.app.Activity a, String typed) {
        for (char c : typed.toCharArray()) AppRun.tap(a.findViewById(AppRun.id(c == '.' ? "button_point" : "button_" + c)));
    }

    /**
     * Returns the last order the backend's orders map yields when its values are iterated, or null
     * when it holds none. The iteration runs while holding the lock on the state object.
     */
    public static ShopState.Order lastOrder() {
        ShopState.Order last = null;
        synchronized (AppRun.backend.state()) { // the stand-in adds orders as it answers
            for (ShopState.Order o : AppRun.backend.state().orders.values()) last = o;
        }
        return last;
    }
}
