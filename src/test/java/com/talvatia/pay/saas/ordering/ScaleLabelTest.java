package com.talvatia.pay.saas.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.product.ProductListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A scale's 18-digit label (product code, amount, weight, check digit) puts the weighed dish in the cart. */
@RunWith(RobolectricTestRunner.class)
public class ScaleLabelTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void labelGivesWeightAndAmount() {
        ProductListActivity list = OrderingSteps.openOrderButton();
        // 2000008 Steamed Fish, 03400 fen, 00500 g, check digit 2.
        OrderingSteps.scan("200000803400005002");
        AppRun.waitFor(() -> AppRun.texts(list.getWindow().getDecorView()).contains("￥34"));
        String shown = AppRun.show("fish label", list);
        assertTrue(shown, shown.contains("  Hot Dishes\n  0.5\n") && shown.contains("  ￥34\n"));
        // One digit off: the check digit fails, so the code is no label and no product.
        OrderingSteps.scan("200000803400005003");
        assertEquals(list.getString(R.string.wei_zhao_dao_gai_shang_pin), ShadowToast.getTextOfLatestToast());
    }
}
