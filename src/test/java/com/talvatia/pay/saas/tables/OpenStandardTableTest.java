/*
 * Adds a buffet product of specialGoodsType "07" to the backend's shop before login, with one meal
 * standard, Adult at 8800. Tapping free table A1 then opens the "select_relu" standard dialog
 * rather than the guest keypad. The test checks that opening with no standard counted is refused,
 * counts two adults, picks a time in the nested "select_time" dialog and opens the table. A1 then
 * reaches state "02" with an Adult line of 17600 and 2 guests, and the cart starts.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.ShopState;

/**
 * Job 8, opening a table in a shop with table-level products (a buffet with meal standards,
 * specialGoodsType "07"): a free table opens through the menu-and-standard screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenStandardTableTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void tableOpensThroughTheStandardScreen() throws InterruptedException {
        ShopState st = AppRun.backend.state();
        // This shop sells a buffet by meal standard (the sample restaurant does not).
        st.addProduct(1950, "Buffet", 0, 11).putAll(ShopState.map("specialGoodsType", "07",
                "relataStandardGoodsList", new ArrayList<>(),
                "scteGoodsStandardInfoList", new ArrayList<>(List.of(ShopState.map("mealStdId", 1L, "mealStdName", "Adult",
                        "standardGoodsPrice", 8800L, "sn", 1)))));
        MainActivity main = AppRun.loginToMain();
        TableSteps.tapTable(main, "A1");
        assertTrue(TableSteps.until(() -> standard(main) != null));
        Dialog d = standard(main);
        assertTrue(AppRun.texts(d.getWindow().getDecorView()).containsAll(List.of("Buffet", "Adult", "￥88/day order people unit")));
        // The buffet is picked, no standard counted: refused.
        AppRun.tap(d.findViewById(AppRun.id("openTableBtn")));
        assertEquals(main.getString(R.string.qing_xuan_ze_can_biao), ShadowToast.getTextOfLatestToast());

        // Each tap counts one adult, so two taps give 2 × 8800 = 17600 and a guest count of 2.
        AppRun.tap(d.findViewById(AppRun.id("tcAddCountTv")));
        AppRun.tap(d.findViewById(AppRun.id("tcAddCountTv")));
        AppRun.tap(d.findViewById(AppRun.id("inputTimeTv")));
        // The time dialog is a child of the standard dialog's fragment, so it is looked up in that
        // fragment's child manager and waited for.
        DialogFragment std = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("select_relu");
        assertTrue(TableSteps.until(() -> std.getChildFragmentManager().findFragmentByTag("select_time") != null));
        Dialog time = ((DialogFragment) std.getChildFragmentManager().findFragmentByTag("select_time")).getDialog();
        assertTrue(TableSteps.until(() -> AppRun.findText(time.getWindow().getDecorView(), main.getString(R.string.yixiao_shi)) != null));
        AppRun.tapText(time.getWindow().getDecorView(), main.getString(R.string.yixiao_shi));
        AppRun.tap(time.findViewById(AppRun.id("submitBtn")));
        AppRun.tap(d.findViewById(AppRun.id("openTableBtn")));
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        ShopState.Table a1 = st.tables.get("T0001");
        // A table opened this way reaches "02", where the keypad path in OpenTableTest leaves
        // "01".
        assertTrue(TableSteps.until(() -> "02".equals(a1.state)));
        ShopState.Line adults = st.orders.get(a1.orderNo).lines.get(0);
        assertEquals("Adult", adults.goodsName);
        assertEquals(17600, adults.amount());
        assertEquals(2, a1.guests);
        assertTrue(TableSteps.shows(cart, "Adult"));
        AppRun.show("A1 opened with two adults", cart);
    }

    private static Dialog standard(MainActivity main) {
        // Null unless the "select_relu" fragment exists and its dialog is showing; the test polls
        // this until it is not null.
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("select_relu");
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog();
    }
}
