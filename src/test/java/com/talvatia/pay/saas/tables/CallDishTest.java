/*
 * Holds a newly added dish until called, then calls it up. The test first shows that a batch
 * call-up on B1 is refused while nothing is held. It then adds Mapo Tofu from the product list
 * and, on the confirm screen, marks it to wait. Going to the bill brings back the cart, where the
 * backend's order grows to four lines with the tofu held and the cart shows the wait tag before
 * its name. Tapping that row and choosing call-up sets the line's state back and removes the tag.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.activity.WaitRingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 10, calling up a dish: tofu added to B1 held until called (等叫), then called up to be made. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a pad's height, so all of B1's dishes are on screen
public class CallDishTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void heldDishIsCalledUp() {
        // The order is taken from table T0101 before login and polled later as live backend state.
        ShopState.Order b1 = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0101").orderNo);
        MainActivity main = AppRun.loginToMain();
        TableSteps.tapTable(main, "B1");
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Jasmine Tea"));
        // No dish is held yet: a batch call-up finds none.
        AppRun.tap(cart.findViewById(AppRun.id("handIv")));
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.pi_liang_jiao_qi));
        // With no held dish, the batch call-up only shows a toast and opens nothing.
        assertEquals(cart.getString(R.string.mei_you_ke_cao_zuo_cai_pin_e_i), ShadowToast.getTextOfLatestToast());

        AppRun.tap(cart.findViewById(AppRun.id("addProductBtn")));
        ProductListActivity list = AppRun.follow(cart, ProductListActivity.class);
        View screen = list.getWindow().getDecorView();
        // The product list loads asynchronously, so the test waits for the dish's name before
        // tapping it.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Mapo Tofu") != null));
        AppRun.tapText(screen, "Mapo Tofu");
        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        ConfirmDishsActivity confirm = AppRun.follow(list, ConfirmDishsActivity.class);
        AppRun.tap(confirm.findViewById(AppRun.id("waitTv")));
        // The wait button opens a separate screen where dishes to hold are ticked and confirmed.
        WaitRingActivity hold = AppRun.follow(confirm, WaitRingActivity.class);
        AppRun.tapText(hold.getWindow().getDecorView(), "Mapo Tofu");
        AppRun.tap(hold.findViewById(AppRun.id("confirmTv")));
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
        OrderCartActivity held = TableSteps.follow(confirm, OrderCartActivity.class);
        String wait = held.getString(R.string.order_print_tag_wait);
        // B1 had three lines, so the order holds four once the tofu is saved; the fourth, index 3,
        // is taken to be the tofu.
        assertTrue(TableSteps.until(() -> b1.lines.size() == 4));
        ShopState.Line tofu = b1.lines.get(3);
        // A held line carries hurried "2", unlike the "1" a hurry sets.
        assertEquals("2", tofu.hurried);
        assertTrue(TableSteps.shows(held, wait + "Mapo Tofu"));

        // The held row is found by its tagged text, wait tag plus name, and tapping it opens a
        // popup of actions.
        AppRun.tapText(TableSteps.screen(held), wait + "Mapo Tofu");
        AppRun.tapText(AppRun.popup(), held.getString(R.string.jiao_qi));
        // Calling it up sets the same line's hurried to "0", and the cart then shows the bare
        // name.
        assertTrue(TableSteps.until(() -> "0".equals(tofu.hurried)));
        assertTrue(TableSteps.shows(held, "Mapo Tofu"));
        AppRun.show("called up", held);
    }
}
