/*
 * Takes one product from creation to deletion. The create form is first submitted empty and
 * refused, then filled in with name, price, stock, unit and category and saved as product 1010.
 * That product is then edited from the product manager list and deleted from its form. Each step
 * checks both the backend's product map and what the manager screen shows. The dialog helper
 * returns the window of a DialogFragment found by tag and is also used by the batch edit test.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

import java.util.Map;

import org.robolectric.shadows.ShadowToast;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.product.AddNewProductActivity;
import com.talvatia.pay.saas.activity.product.CreateProductNavigationActivity;
import com.talvatia.pay.saas.activity.product.ProductManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Create and edit a product (创建商品, /createProduct/activity, /product/eidt). */
@RunWith(RobolectricTestRunner.class)
public class CreateProductTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void createEditDelete() throws Exception {
        MainActivity main = AppRun.loginToMain();
        CreateProductNavigationActivity nav = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_CREATE, CreateProductNavigationActivity.class);
        AppRun.show("create", nav);
        AppRun.tap(nav.findViewById(AppRun.id("cardView")));
        AddNewProductActivity add = AppRun.follow(nav, AddNewProductActivity.class);
        ProductSteps.formShown(add);
        // An empty form is refused at the price check with a toast, and nothing is saved.
        AppRun.tap(add.findViewById(AppRun.id("subitTv")));
        assertEquals(add.getString(R.string.addproduct_price_cannot_null), ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(AppRun.id("productNameEt"))).setText("Spring Rolls");
        ((TextView) add.findViewById(AppRun.id("priceET"))).setText("12");
        ((TextView) add.findViewById(AppRun.id("storeET"))).setText("50");
        // The unit dialog, tagged selectUnit, holds a grid; the unit is picked by its text and
        // then confirmed.
        AppRun.tap(add.findViewById(AppRun.id("unitSelcetTv")));
        View unit = dialog(add, "selectUnit");
        ProductSteps.tapItem(unit.findViewById(AppRun.id("unitGv")), "portion");
        AppRun.tap(unit.findViewById(AppRun.id("submitBtn")));
        AppRun.tap(add.findViewById(AppRun.id("groupSpinnerTx")));
        // The category dialog's list loads before Staples appears, so the test waits for it.
        ProductSteps.settle(() -> AppRun.findText(dialog(add, "productType"), "Staples") != null);
        AppRun.tapText(dialog(add, "productType"), "Staples");
        AppRun.tap(dialog(add, "productType").findViewById(AppRun.id("submitBtn")));
        AppRun.show("filled in", add);
        AppRun.tap(add.findViewById(AppRun.id("subitTv")));
        ProductSteps.settle(() -> add.isFinishing());
        // The new product takes id 1010 in the backend map; the price "12" is stored as 1200, in
        // hundredths, and the stock "50" as the double 50.0.
        Map<String, Object> p = AppRun.backend.state().products.get(1010L);
        assertEquals("Spring Rolls", p.get("goodsName"));
        assertEquals(1200L, p.get("price"));
        assertEquals("12", p.get("typeId"));
        assertEquals("portion", p.get("stockUnit"));
        assertEquals(50.0, p.get("goodsCount"));
        // Edited from the product list.
        ProductManagerActivity pm = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_MANAGE, ProductManagerActivity.class);
        View screen = pm.getWindow().getDecorView();
        ProductSteps.settle(() -> AppRun.findText(screen, "Staples") != null);
        // Also waits for Steamed Fish, so the list has loaded before the category is switched to
        // Staples.
        ProductSteps.settle(() -> AppRun.findText(screen, "Steamed Fish") != null);
        AppRun.tapText(screen, "Staples");
        ProductSteps.settle(() -> AppRun.findText(screen, "Spring Rolls") != null);
        AppRun.tapText(screen, "Spring Rolls");
        AddNewProductActivity edit = AppRun.follow(pm, AddNewProductActivity.class);
        // Waits until the edit form shows the saved name, so the edits below replace loaded
        // values.
        ProductSteps.settle(() -> "Spring Rolls".contentEquals(((TextView) edit.findViewById(AppRun.id("productNameEt"))).getText()));
        ((TextView) edit.findViewById(AppRun.id("productNameEt"))).setText("Egg Rolls");
        ((TextView) edit.findViewById(AppRun.id("priceET"))).setText("15");
        AppRun.tap(edit.findViewById(AppRun.id("subitTv")));
        ProductSteps.settle(edit::isFinishing);
        ProductSteps.settle(() -> AppRun.findText(screen, "Egg Rolls") != null);
        // The list shows the saved name and price, as the stand-in holds them.
        AppRun.show("edited", pm);
        // Climbs to the itemLy row that contains the name, so only that product's texts are
        // checked.
        View row = AppRun.findText(screen, "Egg Rolls");
        while (row.getId() != AppRun.id("itemLy")) row = (View) row.getParent();
        // The row must hold both 15, the edited price, and 12, the price entered at creation, each
        // in exactly this label text.
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(java.util.Arrays.asList("yuan jia b￥15/", "hui yuan b￥12/")));
        // p was fetched before the edit, so these checks pass only because the backend updated
        // that same map in place: "15" becomes 1500.
        assertEquals("Egg Rolls", p.get("goodsName"));
        assertEquals(1500L, p.get("price"));
        // Deleted from its form.
        AppRun.tapText(screen, "Egg Rolls");
        AddNewProductActivity again = AppRun.follow(pm, AddNewProductActivity.class);
        ProductSteps.settle(() -> "Egg Rolls".contentEquals(((TextView) again.findViewById(AppRun.id("productNameEt"))).getText()));
        AppRun.tap(again.findViewById(AppRun.id("deleteIv")));
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), again.getString(R.string.confirm));
        ProductSteps.settle(again::isFinishing);
        // Waits for the deleted row to be gone and for another product to be listed, so a list
        // that is briefly empty while reloading does not pass.
        ProductSteps.settle(() -> AppRun.findText(screen, "Egg Rolls") == null && AppRun.findText(screen, "Beef Noodle Soup") != null);
        assertFalse(AppRun.show("deleted", pm).contains("Egg Rolls"));
        assertFalse(AppRun.backend.state().products.containsKey(1010L));
    }

    /**
     * Looks up a fragment by tag in the activity's support fragment manager, casts it to
     * DialogFragment and returns its dialog's decor view; if nothing is shown under that tag, the
     * chained calls throw.
     */
    static View dialog(androidx.fragment.app.FragmentActivity a, String tag) {
        return ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
