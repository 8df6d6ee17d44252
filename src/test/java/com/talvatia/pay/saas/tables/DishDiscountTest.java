package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.dialog.ProductDiscountDialog;
import com.talvatia.pay.saas.views.TitleEditView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 10, discounting a dish: B1's two teas at 80 percent, 8 yuan a cup becoming 6.40. */
@RunWith(RobolectricTestRunner.class)
public class DishDiscountTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void dishIsDiscounted() {
        ShopState.Order b1 = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0101").orderNo);
        ShopState.Line tea = b1.lines.get(2);
        MainActivity main = AppRun.loginToMain();
        TableSteps.tapTable(main, "B1");
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Jasmine Tea"));
        AppRun.tapText(TableSteps.screen(cart), "Jasmine Tea");
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.da_zhe));
        ProductDiscountDialog dialog = TableSteps.dialog(ProductDiscountDialog.class);
        TitleEditView count = dialog.findViewById(R.id.discountProductNumTe);
        ((TitleEditView) dialog.findViewById(R.id.discountTe)).getEditText().setText("80");

        // Three of the two teas ordered: refused by the dialog.
        count.getEditText().setText("3");
        AppRun.tap(dialog.findViewById(R.id.confirmBtn));
        assertEquals(cart.getString(R.string.dialogs_discount_count_big_order), ShadowToast.getTextOfLatestToast());

        count.getEditText().setText("2");
        AppRun.tap(dialog.findViewById(R.id.confirmBtn));
        assertTrue(TableSteps.until(() -> tea.disPrice == 640));
        assertEquals(5680, b1.total());
        assertTrue(TableSteps.shows(cart, "￥56.8"));
        AppRun.show("discounted", cart);
        // Back on the tables tab, a pull (refused within five seconds of the last refresh's answer, so made
        // past them; it keeps the list refreshing until its own answer) shows B1's new amount.
        cart.onBackPressed();
        SmartRefreshLayout srf = main.findViewById(AppRun.id("srf"));
        TableSteps.pullPastFiveSeconds(srf);
        boolean shown = TableSteps.until(() -> String.join("|", AppRun.texts(TableSteps.screen(main))).contains("￥56.8"));
        assertTrue(AppRun.show("tables", main), shown);
    }
}
