/*
 * Opens the find-by-dish dialog from the main screen's workspace and checks that a search with an
 * empty field is refused by toast. It then searches "kung pao" and waits for B1 to be listed. The
 * listed row carries every dish of B1's order, and tapping it starts the order cart for B1.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.dialog.FindDeskByGoodsDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 12, find a table by dish: the workspace's search lists the open tables whose orders hold the dish. */
@RunWith(RobolectricTestRunner.class)
public class FindTableByDishTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void findsTheTableHoldingTheDish() {
        MainActivity main = AppRun.loginToMain();
        TableSteps.shows(main, "B1");
        AppRun.tapText(TableSteps.screen(main), main.getString(R.string.an_cai_zhao_zhuo));
        FindDeskByGoodsDialog find = TableSteps.dialog(FindDeskByGoodsDialog.class);

        // Nothing typed: the search asks for a dish.
        AppRun.tap(find.findViewById(AppRun.id("searchTv")));
        assertEquals(main.getString(R.string.qing_shu_ru_cha_xun_nei_rong_i), ShadowToast.getTextOfLatestToast());

        ((TextView) find.findViewById(AppRun.id("goodsNameEt"))).setText("kung pao");
        AppRun.tap(find.findViewById(AppRun.id("searchTv")));
        // The typed text is lower case and only part of the dish name, yet B1, which holds Kung
        // Pao Chicken, must come back.
        assertTrue(TableSteps.until(() -> AppRun.texts(find.getWindow().getDecorView()).contains("B1")));
        String shown = AppRun.texts(find.getWindow().getDecorView()).toString();
        // The row lists all of B1's dishes joined by "、", not just the one searched for.
        assertTrue(shown, shown.contains("Kung Pao Chicken、Steamed Rice、Jasmine Tea"));

        // The row opens the table's order.
        AppRun.tapText(find.getWindow().getDecorView(), "B1");
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Jasmine Tea"));
    }
}
