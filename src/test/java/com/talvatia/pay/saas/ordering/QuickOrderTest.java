package com.talvatia.pay.saas.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.dialog.PickTableDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Quick order from the order button (点单) of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class QuickOrderTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** Quick order from the order button: in this desk build 下单 asks for the table, opens it and sends the order. */
    @Test
    public void quickOrderReachesTheStandIn() {
        ProductListActivity list = OrderingSteps.openOrderButton();
        View screen = list.getWindow().getDecorView();
        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        assertEquals(list.getString(R.string.toast_you_not_select_product), ShadowToast.getTextOfLatestToast());
        AppRun.tapText(screen, "Kung Pao Chicken");
        AppRun.tapText(screen, "Mapo Tofu");
        AppRun.show("two dishes", list);
        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        AppRun.waitFor(() -> AppRun.shownDialog(PickTableDialog.class) != null);
        Dialog pick = AppRun.shownDialog(PickTableDialog.class);
        AppRun.waitFor(() -> AppRun.findText(pick.getWindow().getDecorView(), "A2") != null);
        AppRun.tapText(pick.getWindow().getDecorView(), "A2");
        AppRun.tapText(pick.getWindow().getDecorView(), "que ding");
        AppRun.waitFor(() -> AppRun.popup() != null);
        AppRun.typeOnKeyboard("3");
        ConfirmDishsActivity confirm = AppRun.follow(list, ConfirmDishsActivity.class);
        assertTrue(AppRun.show("confirm", confirm).contains("￥64"));
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
        OrderCartActivity cart = AppRun.follow(confirm, OrderCartActivity.class);
        ShopState.Order o = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0002").orderNo);
        assertTrue(AppRun.show("table cart", cart).contains("ding dan hao b" + o.orderNo));
        assertEquals(6400, o.total());
        assertEquals(3, o.guests);
        assertEquals("Mapo Tofu", o.lines.get(1).goodsName);
    }
}
