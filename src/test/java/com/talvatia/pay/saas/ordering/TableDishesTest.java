/*
 * Orders dishes for a table against the backend started by AppRun.backend(). The first test logs
 * in, opens table A1 for 2 guests and fills the cart. It picks one dish, then a searched dish
 * through its product card with a size, an add-on and a quick note, and marks the tofu packed. It
 * then adds another dish to the same order. The second test reuses that login and the shared
 * backend state. It orders at A2 through OrderingSteps and types a note for the tofu. Both check
 * the resulting ShopState.Order lines.
 */
package com.talvatia.pay.saas.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.activity.WaitRingActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Dishes ordered for a table, from the table's screen: specs and add-ons, a note, a search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a pad's height, so the product card's specs and notes fit on screen
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // dishesReachTheTablesOrder logs in, so it goes first
public class TableDishesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void dishesReachTheTablesOrder() {
        // Tapping table A1 asks for the guest count on a keypad. Typing 2 opens the table's cart.
        MainActivity main = AppRun.loginToMain();
        AppRun.tapText(main.getWindow().getDecorView(), "A1");
        AppRun.typeOnKeyboard("2");
        OrderCartActivity cart = AppRun.follow(main, OrderCartActivity.class);
        AppRun.tap(cart.findViewById(AppRun.id("addProductBtn")));
        ProductListActivity list = AppRun.follow(cart, ProductListActivity.class);
        View screen = list.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Mapo Tofu") != null));
        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        // An empty submit is refused before any dish is picked.
        assertEquals(list.getString(R.string.toast_you_not_select_product), ShadowToast.getTextOfLatestToast());
        AppRun.tapText(screen, "Mapo Tofu");

        EditText search = list.findViewById(AppRun.id("search_et"));
        // The field is focused before text is set. The list is then filtered to "Noodle", and the
        // test waits for the soup to appear.
        search.requestFocus();
        search.setText("Noodle");
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Beef Noodle Soup") != null));
        AppRun.tapText(screen, "Beef Noodle Soup");
        // Tapping the soup opens its product card instead of adding it directly. Size, add-on and
        // quick note are touched there before submit.
        ProductInfoActivity info = AppRun.follow(list, ProductInfoActivity.class);
        AppRun.waitFor(() -> AppRun.findText(info.getWindow().getDecorView(), "Large+￥5") != null);
        AppRun.touch(info, AppRun.findText(info.getWindow().getDecorView(), "Large+￥5"));
        AppRun.touch(info, AppRun.findText(info.getWindow().getDecorView(), "Egg+￥3"));
        AppRun.touch(info, AppRun.findText(info.getWindow().getDecorView(), "default remark 1"));
        AppRun.touch(info, info.findViewById(AppRun.id("submitTv")));
        // peekNextStartedActivity waits without consuming the intent. getNextStartedActivity then
        // takes it for the class check.
        assertTrue(AppRun.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
        // The card brings the product list back to the front.
        assertEquals(ProductListActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        AppRun.show("cart filled", list);

        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        ConfirmDishsActivity confirm = AppRun.follow(list, ConfirmDishsActivity.class);
        // The operate button opens a popup window. The R.string.da_bao_2 item in it leads to a
        // screen where the tofu is picked and confirmed.
        AppRun.tap(confirm.findViewById(AppRun.id("operateTv")));
        AppRun.tapText(shadowOf(AppRun.app()).getLatestPopupWindow().getContentView(), confirm.getString(R.string.da_bao_2));
        WaitRingActivity pack = AppRun.follow(confirm, WaitRingActivity.class);
        AppRun.tapText(pack.getWindow().getDecorView(), "Mapo Tofu");
        AppRun.tap(pack.findViewById(AppRun.id("confirmTv")));
        String shown = AppRun.show("confirm", confirm);
        // The soup with its size, add-on and note; the tofu marked packed (bao).
        for (String t : new String[]{"￥56", "Beef Noodle Soup/Egg/Large", "bei zhu bdefault remark 1", "baoMapo Tofu"})
            assertTrue(t + " in " + shown, shown.contains(t));
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
        cart = AppRun.follow(confirm, OrderCartActivity.class);
        ShopState.Order o = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0001").orderNo);
        assertEquals(5600, o.total());
        assertEquals("1", o.lines.get(0).pack);
        ShopState.Line soup = o.lines.get(1);
        assertEquals("default remark 1", soup.cashierMemo);
        assertEquals(3000, soup.amount());
        assertEquals(2, soup.specs.size());

        // More dishes for the table's order.
        AppRun.tap(cart.findViewById(AppRun.id("addProductBtn")));
        // The cart's add button reopens the product list for the same table order.
        list = AppRun.follow(cart, ProductListActivity.class);
        View again = list.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(again, "Kung Pao Chicken") != null));
        AppRun.tapText(again, "Kung Pao Chicken");
        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        confirm = AppRun.follow(list, ConfirmDishsActivity.class);
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
        cart = AppRun.follow(confirm, OrderCartActivity.class);
        // An effectively final copy, so the lambda can read the cart.
        OrderCartActivity shownCart = cart;
        assertTrue(AppRun.waitFor(() -> AppRun.texts(shownCart.getWindow().getDecorView()).contains("￥94")));
        AppRun.show("A1 with more dishes", cart);
        // The same Order object o is read again, so the backend must add lines to it in place. The
        // rise from 5600 to 9400 is the 3800 added for Kung Pao Chicken.
        assertEquals(9400, o.total());
        assertEquals("Kung Pao Chicken", o.lines.get(2).goodsName);
        // Checks for the exact entry "saas/addDishes.action 000000" in the recorded calls. The
        // message shows all calls if it is missing.
        assertTrue(AppRun.backend.calls.toString(), AppRun.backend.calls.contains("saas/addDishes.action 000000"));
    }

    @Test
    public void typedNoteReachesTheOrderAsTyped() {
        // No login here: this test relies on the session left by the test that sorts first.
        MainActivity main = AppRun.mainScreen();
        AppRun.tap(main.findViewById(AppRun.id("orderMv")));
        ProductListActivity list = AppRun.follow(main, ProductListActivity.class);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(list.getWindow().getDecorView(), "Mapo Tofu") != null));
        ConfirmDishsActivity confirm = OrderingSteps.orderAtA2(list);
        // A note typed for the tofu, no quick note picked.
        AppRun.tapText(confirm.getWindow().getDecorView(), "Mapo Tofu");
        AppRun.tapText(AppRun.popup(), confirm.getString(R.string.remake));
        View note = AppRun.popup();
        ((EditText) note.findViewById(AppRun.id("edit_custom"))).setText("less spicy");
        AppRun.tap(note.findViewById(AppRun.id("submitBtn")));
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
        AppRun.follow(confirm, OrderCartActivity.class);
        ShopState.Order o = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0002").orderNo);
        assertEquals("Mapo Tofu", o.lines.get(1).goodsName);
        assertEquals("less spicy", o.lines.get(1).cashierMemo);
    }
}
