/*
 * Logs in so the full product list is synced into the local store, then edits the shop state: a
 * new price for 1002, 1006 marked sold out, and a new product 1090. Pausing and resuming the main
 * screen leads to the next sync, after which the store must hold all three changes. The product
 * list opened from the order button must then show the new dish, and Mapo Tofu's row must show the
 * new price.
 */
package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.backend.ShopState;

/** Product sync (job 2): the whole menu at login into the empty store, then changes on the main screen's next resume, shown in the product list. */
@RunWith(RobolectricTestRunner.class)
public class ProductSyncTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void changedProductsReachTheStoreOnResume() {
        MainActivity main = AppRun.loginToMain();
        SqliteProductManager store = SqliteProductManager.getInstance();
        // 1006 serves as the sign that the first sync has finished, and 1002 is read only after it
        // has arrived.
        assertTrue(AppRun.waitFor(() -> store.findProduct(1006) != null));
        // Prices are held as whole numbers: 2600 here, then 2800 after the change, which the list
        // shows as ￥28.
        assertEquals(2600, store.findProduct(1002).getPrice());
        ShopState st = AppRun.backend.state();
        synchronized (st) {
            Map<String, Object> tofu = st.products.get(1002L);
            tofu.put("price", 2800L);
            tofu.put("discountPrice", 2800L);
            tofu.put("updateTime", ShopState.now());
            st.products.get(1006L).put("isSellOut", "1");
            st.products.get(1006L).put("updateTime", ShopState.now());
            st.addProduct(1090, "Spring Rolls", 1200, 11);
        }
        // The pause comes first, so the resume is a return to the screen rather than a second
        // resume of a screen already resumed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(AppRun.waitFor(() -> store.findProduct(1090) != null));
        assertEquals(2800, store.findProduct(1002).getPrice());
        assertEquals("1", store.findProduct(1006).getIsSellOut());
        ProductModel rolls = store.findProduct(1090);
        assertNotNull(rolls);
        assertEquals("Spring Rolls", rolls.getGoodsName());
        // The order button's product list shows the new dish and the new price.
        AppRun.tap(main.findViewById(AppRun.id("orderMv")));
        ProductListActivity list = AppRun.follow(main, ProductListActivity.class);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(list.getWindow().getDecorView(), "Spring Rolls") != null));
        // Mapo Tofu's row (its list scrolled to it) shows the new price.
        View row = AppRun.findText(list.getWindow().getDecorView(), "Mapo Tofu");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView || row.getParent() instanceof android.widget.AbsListView)) row = (View) row.getParent();
        List<String> shown = AppRun.texts(row);
        assertTrue(shown.toString(), shown.contains("￥28"));
    }
}
