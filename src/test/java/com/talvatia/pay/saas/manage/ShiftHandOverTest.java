package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.shiftchange.CustomTimeShiftChangeActivity;
import com.talvatia.pay.saas.activity.SalesGoodsListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Job 32: the shift hand-over (/shift/change) after a quick-cashier sale of 25 yuan in cash. */
@RunWith(RobolectricTestRunner.class)
public class ShiftHandOverTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void shiftFiguresPrintedAndHandedOver() throws InterruptedException {
        MainActivity main = AppRun.loginToMain();
        AppRun.tap(main.findViewById(AppRun.id("workSpaceMv")));
        AppRun.tapText(main.getWindow().getDecorView(), "kuai su xia dan");
        AppRun.tap(AppRun.shownDialog(CommomDialog.class).findViewById(AppRun.id("commomDialogSubmitTv")));
        FastCashierActivity fast = AppRun.follow(main, FastCashierActivity.class);
        for (String k : new String[] {"button_2", "button_5"}) AppRun.tap(fast.findViewById(AppRun.id(k)));
        AppRun.tapText(fast.getWindow().getDecorView(), "xian jin zhi fu");
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(SuccessCountDownDialog.class) != null));
        // The payment reached the stand-in, whose shift figures count the orders paid in the session.
        ShopState st = AppRun.backend.state();
        assertTrue(AppRun.waitFor(() -> {
            synchronized (st) { // read as the stand-in is not answering
                return st.sessions.values().stream().anyMatch(s -> !s.paidOrders.isEmpty());
            }
        }));

        CustomTimeShiftChangeActivity shift = AppRun.route(main, "/shift/change", CustomTimeShiftChangeActivity.class);
        boolean figures = AppRun.waitFor(() -> AppRun.findText(shift.getWindow().getDecorView(), "￥25") != null);
        String shown = AppRun.show("shift", shift);
        assertTrue(shown, figures);
        Thread.sleep(1200); // the print button takes no tap within a second (wall clock) of the last guarded one (the login's)
        AppRun.tap(shift.findViewById(AppRun.id("printLl")));
        assertTrue(AppRun.waitFor(() -> !AppRun.backend.state().shiftPrints.isEmpty()));
        assertEquals("demo", AppRun.backend.state().shiftPrints.get(0).get("cashier"));

        // The goods sold in the shift: the quick cashier's line of 25 yuan.
        AppRun.tap(shift.findViewById(AppRun.id("goodsListShift")));
        SalesGoodsListActivity goods = AppRun.follow(shift, SalesGoodsListActivity.class);
        AppRun.waitFor(() -> AppRun.findText(goods.getWindow().getDecorView(), "kuai su shou yin") != null);
        String sold = AppRun.show("goods sold", goods);
        assertTrue(sold, sold.contains("kuai su shou yin"));

        Thread.sleep(700); // the hand-over button takes one tap in 500 ms of wall-clock time: waited out, with room
        AppRun.tap(shift.findViewById(AppRun.id("logoutShift")));
        AppRun.follow(shift, LoginActivity.class);
        assertTrue(AppRun.backend.state().sessions.isEmpty());
    }
}
