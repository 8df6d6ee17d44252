package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.oil.OilCashierActivity;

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
        AppRun.backend().state().fuelStation();
    }

    @Test
    public void litresAtAPumpPaidInCash() {
        MainActivity main = AppRun.loginToMain();
        OilCashierActivity oil = AppRun.route(main, "/oil/cashier", OilCashierActivity.class);
        AppRun.waitFor(() -> oil.getSupportFragmentManager().findFragmentByTag("select_oil") != null);
        AppRun.tap(oil.findViewById(AppRun.id("inpuntshengCountLl")));
        assertEquals(oil.getString(R.string.qing_xian_xuan_ze_you_pin_i), ShadowToast.getTextOfLatestToast());
        View pick = ((DialogFragment) oil.getSupportFragmentManager().findFragmentByTag("select_oil")).getDialog().getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.findText(pick, "Pump 1") != null);
        AppRun.tapText(pick, "Pump 1");
        AppRun.show("pump picked", oil);

        AppRun.tap(oil.findViewById(AppRun.id("inpuntshengCountLl")));
        View keys = ((DialogFragment) oil.getSupportFragmentManager().findFragmentByTag("dsadas")).getDialog().getWindow().getDecorView();
        AppRun.tap(keys.findViewById(AppRun.id("button_2")));
        AppRun.tap(keys.findViewById(AppRun.id("button_0")));
        String shown = AppRun.show("20 litres", oil);
        assertTrue(shown, shown.contains("150.00"));

        AppRun.tapText(oil.findViewById(AppRun.id("rvp")), oil.getString(R.string.xian_jin));
        // The order of 20 L of 92# petrol at pump 1 (7.50 a litre) is created and paid in cash.
        assertTrue(AppRun.waitFor(() -> {
            synchronized (AppRun.backend.state()) { // read as the stand-in is not answering
                return AppRun.backend.state().orders.values().stream().anyMatch(o -> "05".equals(o.state)
                        && o.lines.stream().anyMatch(l -> "92# Petrol".equals(l.goodsName)));
            }
        }));
        ShopState.Order order = AppRun.backend.state().orders.values().stream().filter(o -> "05".equals(o.state)
                && o.lines.stream().anyMatch(l -> "92# Petrol".equals(l.goodsName))).findFirst().get();
        assertEquals(15000L, order.total());
        assertEquals(20.0, order.lines.get(0).number, 0.001);
        assertEquals("G0001", order.tableTalvatiaId);
        // The screen shows its payment success and is then ready for the next car.
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(com.talvatia.pay.dialog.SuccessCountDownDialog.class) != null));
        AppRun.show("paid", oil);
    }
}
