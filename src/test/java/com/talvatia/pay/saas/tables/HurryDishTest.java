/*
 * Takes B1's order from the backend state before logging in, opens B1's cart and picks the hurry
 * action from the tea line's popup. It then waits for that same line object to read hurried "1"
 * and for the cart to show the hurry tag in front of the dish name.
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

import standin.backend.ShopState;

/** Job 10, hurrying a dish: the kitchen is asked to hurry B1's tea, which the order then shows. */
@RunWith(RobolectricTestRunner.class)
public class HurryDishTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void dishIsHurried() {
        ShopState.Order b1 = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0101").orderNo);
        // The third line of B1's order is the tea, as the goodsName check after the hurry
        // confirms.
        ShopState.Line tea = b1.lines.get(2);
        MainActivity main = AppRun.loginToMain();
        TableSteps.tapTable(main, "B1");
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Jasmine Tea"));
        AppRun.tapText(TableSteps.screen(cart), "Jasmine Tea");
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.cui_cai));
        assertTrue(TableSteps.until(() -> "1".equals(tea.hurried)));
        assertEquals("Jasmine Tea", tea.goodsName);
        // The line carries the hurry tag.
        assertTrue(TableSteps.shows(cart, cart.getString(R.string.cui) + "Jasmine Tea"));
    }
}
