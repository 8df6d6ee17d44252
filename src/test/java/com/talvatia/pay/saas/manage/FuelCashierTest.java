/*
 * Runs two cars through the fuel cashier of a station that ShopState.fuelStation sets up before
 * the class. For the first car, the litres field refuses input until a pump is picked. Then 20
 * litres are typed on the key dialog, the total shows 150.00, and paying in cash creates an order
 * that the test finds in the backend by its petrol line. For the second car, after the success
 * dialog closes, the same 20 litres get a manual discount to 135.00. Opening the member lookup
 * must then bring the amount back to 150 with the manual discount at 0. Dialogs are found by
 * fragment tag, so each step depends on the tap before it having shown them.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.oil.OilCashierActivity;
import com.talvatia.pay.saas.dialog.ManualDiscontDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 17, the fuel cashier (/oil/cashier) of a fuel station: a pump picked, litres typed, the order created and paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class FuelCashierTest {

    @BeforeClass
    public static void backend() throws Exception {
        // fuelStation changes the shared backend state once for the whole class, before the test
        // logs in.
        AppRun.backend().state().fuelStation();
    }

    @Test
    public void litresAtAPumpPaidInCash() {
        MainActivity main = AppRun.loginToMain();
        OilCashierActivity oil = AppRun.route(main, "/oil/cashier", OilCashierActivity.class);
        // The pump picker opens on its own when the screen starts, and the test waits for its
        // fragment.
        AppRun.waitFor(() -> oil.getSupportFragmentManager().findFragmentByTag("select_oil") != null);
        AppRun.tap(oil.findViewById(AppRun.id("inpuntshengCountLl")));
        // Typing litres before a pump is chosen only shows a toast asking for a pump to be picked.
        assertEquals(oil.getString(R.string.qing_xian_xuan_ze_you_pin_i), ShadowToast.getTextOfLatestToast());
        View pick = ((DialogFragment) oil.getSupportFragmentManager().findFragmentByTag("select_oil")).getDialog().getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.findText(pick, "Pump 1") != null);
        AppRun.tapText(pick, "Pump 1");
        AppRun.show("pump picked", oil);

        AppRun.tap(oil.findViewById(AppRun.id("inpuntshengCountLl")));
        // The litre keypad is found by its fragment tag, dsadas.
        View keys = ((DialogFragment) oil.getSupportFragmentManager().findFragmentByTag("dsadas")).getDialog().getWindow().getDecorView();
        AppRun.tap(keys.findViewById(AppRun.id("button_2")));
        AppRun.tap(keys.findViewById(AppRun.id("button_0")));
        String shown = AppRun.show("20 litres", oil);
        // Worked example: 20 litres at 7.50 give the 150.00 checked in the shown text.
        assertTrue(shown, shown.contains("150.00"));

        AppRun.tapText(oil.findViewById(AppRun.id("rvp")), oil.getString(R.string.xian_jin));
        // The order of 20 L of 92# petrol at pump 1 (7.50 a litre) is created and paid in cash.
        assertTrue(AppRun.waitFor(() -> {
            synchronized (AppRun.backend.state()) { // read as the stand-in is not answering
                return AppRun.backend.state().orders.values().stream().anyMatch(o -> "05".equals(o.state)
                        && o.lines.stream().anyMatch(l -> "92# Petrol".equals(l.goodsName)));
            }
        }));
        // The same filter runs again outside the lock, to take the order for the detailed checks.
        ShopState.Order order = AppRun.backend.state().orders.values().stream().filter(o -> "05".equals(o.state)
                && o.lines.stream().anyMatch(l -> "92# Petrol".equals(l.goodsName))).findFirst().get();
        // total() is in fen, so 150.00 is 15000.
        assertEquals(15000L, order.total());
        assertEquals(20.0, order.lines.get(0).number, 0.001);
        // The pump is recorded in the order's tableTalvatiaId field.
        assertEquals("G0001", order.tableTalvatiaId);
        // The screen shows its payment success and is then ready for the next car.
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(com.talvatia.pay.dialog.SuccessCountDownDialog.class) != null));
        AppRun.show("paid", oil);

        // The next car: 20 L, a manual discount down to 135.00, then "select member" before any order exists.
        // The order made for the member lookup is at the full 150.00, so the manual discount is dropped
        // with it, not left standing beside the undiscounted amounts.
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(com.talvatia.pay.dialog.SuccessCountDownDialog.class) == null));
        // The second car starts by reopening the pump picker, because the pump has to be picked
        // again.
        AppRun.tap(oil.findViewById(AppRun.id("selectOilFl")));
        View pickAgain = ((DialogFragment) oil.getSupportFragmentManager().findFragmentByTag("select_oil")).getDialog().getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.findText(pickAgain, "Pump 1") != null);
        AppRun.tapText(pickAgain, "Pump 1");
        AppRun.tap(oil.findViewById(AppRun.id("inpuntshengCountLl")));
        keys = ((DialogFragment) oil.getSupportFragmentManager().findFragmentByTag("dsadas")).getDialog().getWindow().getDecorView();
        AppRun.tap(keys.findViewById(AppRun.id("button_2")));
        AppRun.tap(keys.findViewById(AppRun.id("button_0")));
        AppRun.tap(oil.findViewById(AppRun.id("divDiscountLl")));
        ManualDiscontDialog manual = AppRun.shownDialog(ManualDiscontDialog.class);
        TextView payAmt = manual.findViewById(AppRun.id("discountAmtEt"));
        assertTrue(AppRun.waitFor(() -> payAmt.length() > 0)); // filled once the cashier settings are in
        // A touch-down on the amount field brings up the number pad popup, which the digits are
        // then entered on.
        payAmt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        View numbers = AppRun.popup();
        GridView pad = numbers.findViewById(AppRun.id("gv_keyboard"));
        // Each digit of 135 is entered by clicking the pad cell whose item equals that digit.
        for (char c : "135".toCharArray())
            for (int i = 0; i < pad.getAdapter().getCount(); i++)
                if (String.valueOf(c).equals(pad.getAdapter().getItem(i))) pad.performItemClick(null, i, i);
        AppRun.tap(numbers.findViewById(AppRun.id("btn_ok")));
        AppRun.tap(manual.findViewById(AppRun.id("confirmTv")));
        TextView toPay = oil.findViewById(AppRun.id("realAmtTv")), manualDis = oil.findViewById(AppRun.id("divDisAmtTv"));
        AppRun.show("manual discount to 135.00", oil);
        // Worked example: 150 − 135 = 15 is shown as the manual discount, with 135 left to pay.
        assertEquals("￥135", toPay.getText().toString());
        assertEquals("￥15", manualDis.getText().toString());
        AppRun.tap(oil.findViewById(AppRun.id("selectMemberLl")));
        // The member lookup is only checked as started; the amounts are read afterwards on the
        // fuel screen.
        assertTrue(AppRun.waitFor(() -> shadowOf(oil).peekNextStartedActivity() != null));
        assertEquals(QueryMemberActivity.class.getName(), shadowOf(oil).getNextStartedActivity().getComponent().getClassName());
        AppRun.show("member lookup opened", oil);
        // Both fields are read again after the lookup has started, now expecting the full 150.
        assertEquals("￥150", toPay.getText().toString());
        assertEquals("manual discount still shown on the full-price order", "￥0", manualDis.getText().toString());
    }
}
