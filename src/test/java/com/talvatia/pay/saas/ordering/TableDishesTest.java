package com.talvatia.pay.saas.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Dishes ordered for a table, from the table's screen: specs and add-ons, a note, a search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a pad's height, so the product card's specs and notes fit on screen
public class TableDishesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void dishesReachTheTablesOrder() {
        MainActivity main = AppRun.loginToMain();
        AppRun.tapText(main.getWindow().getDecorView(), "A1");
        AppRun.typeOnKeyboard("2");
        OrderCartActivity cart = AppRun.follow(main, OrderCartActivity.class);
        AppRun.tap(cart.findViewById(AppRun.id("addProductBtn")));
        ProductListActivity list = AppRun.follow(cart, ProductListActivity.class);
        View screen = list.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Mapo Tofu") != null));
        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        assertEquals(list.getString(R.string.toast_you_not_select_product), ShadowToast.getTextOfLatestToast());
        AppRun.tapText(screen, "Mapo Tofu");

        EditText search = list.findViewById(AppRun.id("search_et"));
        search.requestFocus();
        search.setText("Noodle");
        AppRun.waitFor(() -> AppRun.findText(screen, "Beef Noodle Soup") != null);
        AppRun.show("search", list);
        AppRun.tapText(screen, "Beef Noodle Soup");
        ProductInfoActivity info = AppRun.follow(list, ProductInfoActivity.class);
        AppRun.waitFor(() -> AppRun.findText(info.getWindow().getDecorView(), "Large+￥5") != null);
        AppRun.touch(info, AppRun.findText(info.getWindow().getDecorView(), "Large+￥5"));
        for (String t : new String[]{"Large+￥5", "Egg+￥3", "default remark 1", "que ding"}) { View v = AppRun.findText(info.getWindow().getDecorView(), t); int[] at = new int[2]; v.getLocationInWindow(at); System.out.println("LOC " + t + " " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + " " + v.getClass().getSimpleName() + " clickable=" + v.isClickable()); }
        AppRun.touch(info, AppRun.findText(info.getWindow().getDecorView(), "Egg+￥3"));
        AppRun.show("egg", info);
        AppRun.touch(info, AppRun.findText(info.getWindow().getDecorView(), "default remark 1"));
        AppRun.show("soup", info);
        AppRun.touch(info, info.findViewById(AppRun.id("submitTv")));
        AppRun.waitFor(() -> false);
        System.out.println("AFTER SUBMIT " + org.robolectric.Shadows.shadowOf(info).getNextStartedActivity() + " finishing=" + info.isFinishing());
        AppRun.show("cart filled", list);

        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        ConfirmDishsActivity confirm = AppRun.follow(list, ConfirmDishsActivity.class);
        AppRun.show("confirm", confirm);
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
        cart = AppRun.follow(confirm, OrderCartActivity.class);
        AppRun.waitFor(() -> false);
        AppRun.show("A1 ordered", cart);
        ShopState.Order o = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0001").orderNo);
        System.out.println("ORDER " + o.total() + " " + o.lines.size());
        for (ShopState.Line l : o.lines) System.out.println("LINE " + l.goodsName + " " + l.amount() + " " + l.specs + " memo=" + l.cashierMemo + "/" + l.userMemo + " pack=" + l.pack);
    }
}
