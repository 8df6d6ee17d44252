/*
 * Opens B1's cart, picks split from the Steamed Rice line's popup and checks that splitting off 0
 * is refused. After 1 is split off, it polls B1's order until two lines carry the rice's goodsId
 * 1003, each of one bowl. The order total must stay at 6000, and the cart must show the new line's
 * ￥3 subtotal.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.dialog.SplitProductDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.ShopState;

/** Job 10, splitting a dish: one of B1's two rice bowls becomes a line of its own. */
@RunWith(RobolectricTestRunner.class)
public class SplitDishTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void partOfADishBecomesItsOwnLine() {
        ShopState.Order b1 = AppRun.backend.state().orders.get(AppRun.backend.state().tables.get("T0101").orderNo);
        MainActivity main = AppRun.loginToMain();
        TableSteps.tapTable(main, "B1");
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        assertTrue(TableSteps.shows(cart, "Steamed Rice"));
        AppRun.tapText(TableSteps.screen(cart), "Steamed Rice");
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.action_cai_dish));
        SplitProductDialog split = TableSteps.dialog(SplitProductDialog.class);
        TextView count = split.findViewById(AppRun.id("countEt"));

        // None split off: refused.
        count.setText("0");
        AppRun.tap(split.findViewById(AppRun.id("confirmBtn")));
        assertEquals(cart.getString(R.string.chai_cai_shu_liang_bu_neng_wei_ling), ShadowToast.getTextOfLatestToast());

        count.setText("1");
        AppRun.tap(split.findViewById(AppRun.id("confirmBtn")));
        List<Double> rice = new ArrayList<>();
        assertTrue(TableSteps.until(() -> {
            // Cleared on every poll, so each pass counts the lines afresh instead of piling onto
            // earlier passes.
            rice.clear();
            for (ShopState.Line l : b1.lines) if (l.goodsId == 1003) rice.add(l.number);
            return rice.size() == 2;
        }));
        // The original line of 2 bowls became two lines of 1.0 each; line numbers are doubles, so
        // quantities need not be whole.
        assertEquals(List.of(1.0, 1.0), rice);
        // Splitting only moves quantity between lines, so B1's 6000 stays the same; each bowl is
        // 300, the ￥3 checked below.
        assertEquals(6000, b1.total());
        // The new line: one bowl, 3 yuan.
        assertTrue(TableSteps.shows(cart, cart.getString(R.string.xiao_ji_b) + "￥3"));
        AppRun.show("split", cart);
    }
}
