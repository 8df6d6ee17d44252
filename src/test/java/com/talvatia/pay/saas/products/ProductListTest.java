/*
 * Exercises the product management list against the shared backend. It marks one dish sold out
 * from its row, then checks both the row's button text and the backend's isSellOut flag. It then
 * takes the dish back on sale from the sold-out tab. Last, it stops the server while switching
 * category, restarts it on the same port, and checks that another category still loads. Each step
 * waits on what the screen shows through ProductSteps.settle, because the list's answers and
 * redraws arrive asynchronously.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.product.AddNewProductActivity;
import com.talvatia.pay.saas.activity.product.ProductManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Products by category and sold out (商品管理, /product/manage). */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void productsByCategoryAndSoldOut() throws Exception {
        MainActivity main = AppRun.loginToMain();
        ProductManagerActivity pm = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_MANAGE, ProductManagerActivity.class);
        View screen = pm.getWindow().getDecorView();
        // Products load after the screen opens, so the test polls until the dish's name is shown.
        ProductSteps.settle(() -> AppRun.findText(screen, "Kung Pao Chicken") != null);
        AppRun.show("products", pm);
        View row = AppRun.findText(screen, "Kung Pao Chicken");
        while (row.getId() != AppRun.id("itemLy")) row = (View) row.getParent();
        AppRun.tap(row.findViewById(AppRun.id("overStockBtn")));
        // The sold-out tab's label ends in the count of sold-out dishes, so seeing it end in 1
        // shows the change was answered.
        ProductSteps.settle(() -> AppRun.findText(screen, "yi gu qing yis 1") != null);
        AppRun.show("sold out", pm);
        View sold = AppRun.findText(screen, "Kung Pao Chicken");
        while (sold.getId() != AppRun.id("itemLy")) sold = (View) sold.getParent();
        assertEquals("productlist cancel sell out", ((android.widget.TextView) sold.findViewById(AppRun.id("overStockBtn"))).getText().toString());
        // Product 1001 is the dish's entry in the backend state, and isSellOut is kept as the
        // String "1" or "0".
        assertEquals("1", AppRun.backend.state().products.get(1001L).get("isSellOut"));
        // The sold-out tab lists it; its cancel puts it back on sale.
        AppRun.tapText(screen, "yi gu qing yis 1");
        // The sold-out fragment and its view only exist once the tab is shown, so all three
        // lookups are guarded against null before cancelTv is used.
        ProductSteps.settle(() -> pm.getSellOutFragment() != null && pm.getSellOutFragment().getView() != null
                && pm.getSellOutFragment().getView().findViewById(AppRun.id("cancelTv")) != null);
        AppRun.show("sold-out tab", pm);
        View soldOut = pm.getSellOutFragment().getView();
        AppRun.tap(soldOut.findViewById(AppRun.id("cancelTv")));
        ProductSteps.settle(() -> AppRun.findText(screen, "yi gu qing yis 0") != null);
        AppRun.show("back on sale", pm);
        assertEquals("0", AppRun.backend.state().products.get(1001L).get("isSellOut"));
        // A category that fails to load (server down) leaves the list loading the next one.
        int port = AppRun.backend.port();
        AppRun.backend.stop();
        try {
            AppRun.tapText(screen, "Staples");
            // With the server down, the category request fails and the app shows its network error
            // toast.
            ProductSteps.settle(() -> "net error".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            AppRun.backend.start(port);
        }
        AppRun.tapText(screen, "Hot Dishes");
        // settle returns whether its condition held, so asserting on it fails the test when the
        // category never reloads after the restart.
        assertTrue(ProductSteps.settle(() -> AppRun.findText(screen, "Kung Pao Chicken") != null));
    }
}
