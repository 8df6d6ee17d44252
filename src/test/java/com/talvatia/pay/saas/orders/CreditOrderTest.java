package com.talvatia.pay.saas.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.CreditOrderActivity;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.dialog.OrderCreditDialog;
import com.talvatia.pay.saas.dialog.OrderCreditPayDialog;
import com.talvatia.pay.saas.payment.QuickCashierTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.ShopState;

/** Job 23: an order on credit listed and settled in cash with a write-off discount, then shown as paid. */
@RunWith(RobolectricTestRunner.class)
public class CreditOrderTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** The list of the credit screen's page (0 on credit, 1 settled). */
    private static RecyclerView list(CreditOrderActivity screen, int page) {
        List<RecyclerView> pages = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof com.talvatia.pay.saas.fragment.order.CreditOrderFragment && f.getView() != null)
                pages.add(f.getView().findViewById(AppRun.id("listView")));
        return pages.size() > page ? pages.get(page) : null;
    }

    private static OrderCreditPayDialog payDialog(CreditOrderActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof OrderCreditPayDialog && ((OrderCreditPayDialog) f).getDialog() != null) return (OrderCreditPayDialog) f;
        return null;
    }

    @Test
    public void settleACreditOrder() {
        ShopState.Order credit = OrderRun.sample(o -> "1".equals(o.isAccountOrder));
        // The shop also sells on credit at the quick cashier: its pay type "account" (this build lists it from the shop's pay types).
        AppRun.backend.state().payTypes.add(ShopState.map("payId", "account", "payType", "account", "payName", "Credit", "types", "00",
                "srcThirdPay", "0", "state", "01", "supportDcb", "01", "payTypeFlag", "01"));
        MainActivity main = AppRun.loginToMain();
        CreditOrderActivity screen = AppRun.funcAction(main, SupportFuncMenuModel.HALL_ORDER, CreditOrderActivity.class);
        AppRun.waitFor(() -> list(screen, 0) != null);
        RecyclerView rows = list(screen, 0);
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        AppRun.show("credit orders", screen);
        AppRun.tap(rows.getChildAt(0).findViewById(AppRun.id("handleOrderBtn")));
        AppRun.waitFor(() -> payDialog(screen) != null);
        OrderCreditPayDialog pay = payDialog(screen);
        assertNotNull(pay);
        View payView = pay.getDialog().getWindow().getDecorView();
        AppRun.show("settle " + AppRun.texts(payView), screen);
        // The write-off discount's keyboard, confirmed with no amount, asks for one; 5 is then typed on its keys
        // (a grid of its own) and the order settled in cash for the rest.
        View dis = payView.findViewById(AppRun.id("accountDisAmtEt"));
        assertEquals(View.VISIBLE, dis.getVisibility());
        dis.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.idle();
        View keys = Shadows.shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        while (((TextView) dis).length() > 0) AppRun.tap(keys.findViewById(AppRun.id("btn_delete")));
        AppRun.tap(keys.findViewById(AppRun.id("btn_ok")));
        assertEquals("qing shu ru jian mian jin e i", ShadowToast.getTextOfLatestToast());
        OrderRun.tapItem(keys.findViewById(AppRun.id("gv_keyboard")), "5");
        OrderRun.sleep(700); // the keyboard's OK drops a second tap within 500 ms of the device's own clock
        AppRun.tap(keys.findViewById(AppRun.id("btn_ok")));
        long due = credit.total() - 500;
        assertEquals(String.valueOf(due / 100), ((TextView) payView.findViewById(AppRun.id("accountAmtEt"))).getText().toString());
        OrderRun.tapItem(payView.findViewById(AppRun.id("payTypeListView")), "xian jin zhi fu");
        // The amount changed by the write-off is confirmed first.
        AppRun.waitFor(() -> AppRun.shownDialog() != null && AppRun.texts(AppRun.shownDialog().getWindow().getDecorView()).toString().contains("que ren xiu gai xiao zhang jin e wei"));
        assertTrue(AppRun.show("settle at", screen).contains("que ren xiu gai xiao zhang jin e wei￥" + due / 100 + "bing zhi fu ma j"));
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), "confirm");
        AppRun.waitFor(() -> "05".equals(credit.state));
        assertEquals("CASH", credit.payType);
        assertEquals(500, credit.chargeOffDisAmt);
        assertEquals(due, credit.paid());
        // Settled, the pay dialog closes.
        assertTrue(AppRun.waitFor(() -> payDialog(screen) == null));
        // Opened again, the screen's second page lists the orders settled.
        CreditOrderActivity again = AppRun.funcAction(main, SupportFuncMenuModel.HALL_ORDER, CreditOrderActivity.class);
        AppRun.tapText(again.getWindow().getDecorView(), "shift change print acount");
        RecyclerView settled = list(again, 1);
        AppRun.waitFor(() -> settled.getChildCount() > 0);
        AppRun.show("settled", again);
        List<String> row = AppRun.texts(settled.getChildAt(0));
        assertTrue(row.contains(String.valueOf(credit.orderNo)) && row.contains("Li Lei"));
        // A quick cashier sale of 12 on credit: the customer and a remark typed into the credit dialog go with the order.
        FastCashierActivity fast = QuickCashierTest.openFastCashier(main);
        QuickCashierTest.keys(fast, "12");
        AppRun.tapText(fast.getWindow().getDecorView(), "Credit");
        OrderCreditDialog customer = AppRun.shownDialog(OrderCreditDialog.class);
        assertNotNull(AppRun.show("on credit", fast), customer);
        ((TextView) customer.findViewById(AppRun.id("nameEt"))).setText("Han Mei");
        ((TextView) customer.findViewById(AppRun.id("phoneEt"))).setText("13800138000");
        ((TextView) customer.findViewById(AppRun.id("userMemoEt"))).setText("pay on Friday");
        AppRun.tap(customer.findViewById(AppRun.id("confirmBtn")));
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(SuccessCountDownDialog.class) != null));
        AppRun.show("sold on credit", fast);
        ShopState.Order sale = QuickCashierTest.lastOrder();
        assertEquals(1200, sale.total());
        assertEquals("pay on Friday", sale.userMemo);
        assertEquals("Han Mei-13800138000", sale.accountMemo);
    }
}
