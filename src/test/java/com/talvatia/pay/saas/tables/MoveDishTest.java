/*
 * Moves B1's two teas to A3's order through a dialog that is a DialogFragment tagged
 * "tranferSingleDishFragment" inside the cart's "DeskOrderProductFragment". moveDialog digs that
 * dialog out, and the test polls it until it is showing. Before the move, the test checks the
 * count buttons' text size and that submitting with no table picked is refused. Afterwards B1's
 * total falls by the teas' 1600 and A3's rises by the same amount.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.ui.amountView.AmountView;
import com.talvatia.pay.ui.utils.DisplayUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 10, moving a dish to another table: B1's teas go to A3's order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi") // a density above one, as the count buttons' text size is in px
public class MoveDishTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void dishMovesToAnotherTable() {
        ShopState st = AppRun.backend.state();
        ShopState.Order b1 = st.orders.get(st.tables.get("T0101").orderNo), a3 = st.orders.get(st.tables.get("T0003").orderNo);
        OrderCartActivity cart = TableSteps.b1Order();
        AppRun.tapText(TableSteps.screen(cart), "Jasmine Tea");
        AppRun.tapText(AppRun.popup(), cart.getString(R.string.zhuan_cai));
        // moveDialog is called again once the wait ends; if the wait times out, move stays null
        // and the next line throws.
        Dialog move = TableSteps.until(() -> moveDialog(cart) != null) ? moveDialog(cart) : null;
        View screen = move.getWindow().getDecorView();
        assertTrue(TableSteps.until(() -> AppRun.texts(screen).contains("A3")));
        AppRun.show("move to", cart);
        // At xhdpi the density is 2, so 14 dp is 28 px; the 0.5 delta absorbs rounding.
        assertEquals(DisplayUtil.dp2px(14f), ((AmountView) move.findViewById(R.id.amountView)).increaseBtn.getTextSize(), 0.5f);

        // No table picked: the move asks for one.
        AppRun.tap(move.findViewById(AppRun.id("sumbitTv")));
        assertEquals(cart.getString(R.string.qing_xuan_ze_zhuo_tai_i), ShadowToast.getTextOfLatestToast());

        AppRun.tapText(screen, "A3");
        AppRun.tap(move.findViewById(AppRun.id("sumbitTv")));
        assertTrue(TableSteps.until(() -> cart.getString(R.string.zhuan_cai_cheng_gong).equals(ShadowToast.getTextOfLatestToast())));
        // B1 held 6000 with two teas at 800 among it, so 6000 − 1600 = 4400, shown as ￥44.
        assertEquals(4400, b1.total());
        assertEquals(3000 + 1600, a3.total());
        // The tea lands as A3's second line, after the line A3 already held.
        assertEquals("Jasmine Tea", a3.lines.get(1).goodsName);
        assertTrue(TableSteps.shows(cart, "￥44"));
    }

    private static Dialog moveDialog(OrderCartActivity cart) {
        DialogFragment f = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("DeskOrderProductFragment")
                .getChildFragmentManager().findFragmentByTag("tranferSingleDishFragment");
        // Null until the fragment exists, has its dialog and that dialog is showing.
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog();
    }
}
