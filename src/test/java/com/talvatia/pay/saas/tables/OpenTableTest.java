/*
 * Taps free table A1 and checks the guest keypad popup. OK after a lone "0" is refused by toast
 * and leaves the backend's T0001 untouched. Then 3 is pressed and, after a wait, OK; the cart that
 * starts shows "3/4", and the backend table is at "01" with 3 guests.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 8, opening a table: a free table, its guest count, the opened table's screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenTableTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void freeTableOpensWithItsGuestCount() throws InterruptedException {
        MainActivity main = AppRun.loginToMain();
        TableSteps.tapTable(main, "A1");
        View keys = AppRun.popup();
        assertTrue(AppRun.texts(keys).contains(main.getString(R.string.payview_input_meal_number2)));

        // "0" as the first key leaves no guest count: the keyboard asks for one.
        AppRun.tap(keys.findViewById(AppRun.id("but0")));
        AppRun.tap(keys.findViewById(AppRun.id("btn_ok")));
        assertEquals(main.getString(R.string.qing_shu_ru_kai_tai_ren_shu_i), ShadowToast.getTextOfLatestToast());
        // The refused OK must leave the table at "00", so nothing reached the backend.
        assertEquals("00", AppRun.backend.state().tables.get("T0001").state);

        // The 0 pressed earlier does not carry into the count: pressing 3 ends with 3 guests.
        AppRun.tap(keys.findViewById(AppRun.id("but3")));
        Thread.sleep(700); // the keyboard's OK takes one tap in 500 ms of wall-clock time
        AppRun.tap(keys.findViewById(AppRun.id("btn_ok")));
        OrderCartActivity cart = AppRun.follow(main, OrderCartActivity.class);
        // The "3/4" shown begins with the 3 guests just entered.
        assertTrue(TableSteps.shows(cart, "3/4"));
        String shown = AppRun.show("A1 opened", cart);
        assertTrue(shown, shown.contains("A1"));
        ShopState.Table a1 = AppRun.backend.state().tables.get("T0001");
        assertEquals("01", a1.state);
        assertEquals(3, a1.guests);
    }
}
