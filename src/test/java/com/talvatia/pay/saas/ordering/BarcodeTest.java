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

/** A product added to the cart by its barcode, from the scanner. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void knownCodePutsTheProductInTheCart() {
        ProductListActivity list = OrderingSteps.openOrderButton();
        OrderingSteps.scan("6901234567892");
        OrderingSteps.scan("6901234567892");
        // The category's badge shows 2, and the cart bar 2 items for ￥6 (the product list lies between them).
        AppRun.waitFor(() -> AppRun.texts(list.getWindow().getDecorView()).toString().contains(", 2, ￥6"));
        String shown = AppRun.show("scanned twice", list);
        assertTrue(shown, shown.contains("  Drinks\n  2\n") && shown.contains("  2\n  ￥6\n"));
        OrderingSteps.scan("1234567");
        assertEquals(list.getString(R.string.wei_zhao_dao_gai_shang_pin), ShadowToast.getTextOfLatestToast());
    }
}
