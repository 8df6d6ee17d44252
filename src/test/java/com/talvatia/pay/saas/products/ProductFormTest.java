/*
 * Drives the new-product form end to end and checks what the backend stores. It logs in, opens the
 * create-product screen from the menu, and generates a barcode. It scans an unknown code and a
 * known code, adds a priced spec through the key pad, picks a category and submits. The saved
 * product is then read back from the backend's state. In a second phase the server is stopped and
 * the form reopened, and a finally block restarts the server on its old port so the shared backend
 * stays usable for later tests.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.product.AddNewProductActivity;
import com.talvatia.pay.saas.activity.product.CreateProductNavigationActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The product form's barcode (generated, looked up by scanning), specs (SelectGoodsSpecFragment), saved with the product. */
@RunWith(RobolectricTestRunner.class)
public class ProductFormTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the shared backend once for every test in the class, before any login.
        AppRun.backend();
    }

    @Test
    public void barcodeAndSpecs() throws Exception {
        MainActivity main = AppRun.loginToMain();
        CreateProductNavigationActivity nav = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_CREATE, CreateProductNavigationActivity.class);
        // The card on the navigation screen opens the plain product form that follow then waits
        // for.
        AppRun.tap(nav.findViewById(AppRun.id("cardView")));
        AddNewProductActivity add = AppRun.follow(nav, AddNewProductActivity.class);
        ProductSteps.formShown(add);
        // The generated in-shop code follows the highest one given out (Steamed Fish's 2000008).
        AppRun.tap(add.findViewById(AppRun.id("geneBarcode7Tv")));
        // The field the generator writes into is the same one a scan fills, so the scan checks
        // below read it too.
        assertEquals("2000009", text(add, "tiaomaET"));
        // A scanned code the barcode library does not know: the app's message.
        ProductSteps.scan(add, "6900000000017", () -> add.getString(R.string.no_barcode_product).equals(ShadowToast.getTextOfLatestToast()));
        // scan ignores whether its wait succeeded, so the toast is asserted again here to fail the
        // test when it never appeared.
        assertEquals(add.getString(R.string.no_barcode_product), ShadowToast.getTextOfLatestToast());
        // One it knows fills in the name and the price.
        ProductSteps.scan(add, "6920202888883", () -> "Green Tea 500ml".equals(text(add, "productNameEt")));
        assertEquals("Green Tea 500ml", text(add, "productNameEt"));
        // The scanned code replaces the generated 2000009 in the barcode field.
        assertEquals("6920202888883", text(add, "tiaomaET"));
        ((TextView) add.findViewById(AppRun.id("storeET"))).setText("20");
        // A spec added: its name and price, saved in the spec screen.
        AppRun.tap(add.findViewById(AppRun.id("editSpecTv")));
        View specs = CreateProductTest.dialog(add, "set_spec_goods");
        AppRun.tap(specs.findViewById(AppRun.id("addSpecGoodsBtn")));
        ((TextView) specs.findViewById(AppRun.id("spec_name_et"))).setText("Large");
        // Typed on the app's key pad rather than set directly, so the value goes through the pad's
        // own handling.
        ProductSteps.typeOnKeyPad(specs.findViewById(AppRun.id("spec_price_et")), "45");
        AppRun.tap(specs.findViewById(AppRun.id("saveBtn")));
        // Saving the spec raises a confirmation dialog; the spec is only kept after its confirm is
        // tapped.
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), add.getString(R.string.confirm));
        AppRun.tap(add.findViewById(AppRun.id("groupSpinnerTx")));
        // The category list loads asynchronously, so the test polls until "Staples" appears before
        // tapping it.
        ProductSteps.settle(() -> AppRun.findText(CreateProductTest.dialog(add, "productType"), "Staples") != null);
        AppRun.tapText(CreateProductTest.dialog(add, "productType"), "Staples");
        AppRun.tap(CreateProductTest.dialog(add, "productType").findViewById(AppRun.id("submitBtn")));
        AppRun.show("filled in", add);
        AppRun.tap(add.findViewById(AppRun.id("subitTv")));
        // Submitting closes the form once the save is answered, so finishing marks the point at
        // which the backend holds the product.
        ProductSteps.settle(add::isFinishing);
        // The created product is read from the backend's product map under key 1010.
        Map<String, Object> p = AppRun.backend.state().products.get(1010L);
        assertEquals("Green Tea 500ml", p.get("goodsName"));
        assertEquals("6920202888883", p.get("barCode"));
        // Amounts come back in hundredths: the 45 typed for the spec is stored as 4500, a Long for
        // the product and a String for the spec.
        assertEquals(4500L, p.get("price"));
        Map<?, ?> spec = (Map<?, ?>) ((List<?>) p.get("specGoodsInfoVOList")).get(0);
        assertEquals("Large", spec.get("specName"));
        assertEquals("4500", spec.get("discountPrice"));
        // Opened with the server down: the highest barcode and sort number are not to be had, and the form stays
        // up with an empty sort number.
        int port = AppRun.backend.port();
        // The port is kept so the restart in finally brings the server back at the same address
        // the app already uses.
        AppRun.backend.stop();
        try {
            AppRun.tap(nav.findViewById(AppRun.id("cardView")));
            AddNewProductActivity offline = AppRun.follow(nav, AddNewProductActivity.class);
            ProductSteps.formShown(offline);
            // A real-time deadline of 2 000 000 000 ns, two seconds, gives the form's failed
            // requests time to come back, since settle keeps idling the main looper 300 ms per
            // poll until the deadline passes.
            long until = System.nanoTime() + 2_000_000_000L;
            ProductSteps.settle(() -> System.nanoTime() > until);
            // Without the server no sort number arrives, so the field stays empty instead of
            // holding a value.
            assertEquals("", text(offline, "pxET"));
            assertFalse(offline.isFinishing());
        } finally {
            AppRun.backend.start(port);
        }
    }

    /**
     * Looks a view up by its resource name and returns its current text as a String; it fails with
     * a cast error if that view is not a TextView.
     */
    static String text(AddNewProductActivity a, String id) {
        return ((TextView) a.findViewById(AppRun.id(id))).getText().toString();
    }
}
