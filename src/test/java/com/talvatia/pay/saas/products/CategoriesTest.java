/*
 * Takes one category through its whole life in one test, checked against the backend's
 * productTypes list. An empty name is refused, then a new category is added and renamed in its
 * edit screen. A category that still has products is refused deletion, while the emptied one is
 * deleted. Finally the sort dialog moves Drinks up, and the new order is checked on screen and in
 * the backend. editRow finds a category row by its shown name and opens its edit screen for each
 * edit and delete step.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.product.ProductTypeCreateAndEditActivity;
import com.talvatia.pay.saas.activity.product.ProductTypeManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Product categories (商品分类, /productType/activity): add, rename, delete, sort. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class CategoriesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void addRenameDeleteSort() throws Exception {
        MainActivity main = AppRun.loginToMain();
        ProductTypeManagerActivity types = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_TYPE_MANAGER, ProductTypeManagerActivity.class);
        View screen = types.getWindow().getDecorView();
        ProductSteps.settle(() -> AppRun.findText(screen, "Drinks") != null);
        // The add entry drops a click within ClickUtils' interval (wall clock) of the last one taken.
        Thread.sleep(com.talvatia.pay.ui.utils.ClickUtils.DEFAULT_INTERVAL);
        AppRun.tap(types.findViewById(AppRun.id("addProductTypeLL")));
        AppRun.waitFor(() -> AppRun.shownDialog(com.talvatia.pay.saas.dialog.AddTypeDialog.class) != null);
        View add = AppRun.shownDialog(com.talvatia.pay.saas.dialog.AddTypeDialog.class).getWindow().getDecorView();
        // Submitting with an empty name only shows the empty-name toast and keeps the dialog open,
        // so the same dialog view is used again below.
        AppRun.tap(add.findViewById(AppRun.id("submitBtn")));
        assertEquals(types.getString(R.string.fen_zu_ming_cheng_bu_neng_wei_kong), ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(AppRun.id("typeNameEt"))).setText("Desserts");
        AppRun.tap(add.findViewById(AppRun.id("submitBtn")));
        ProductSteps.settle(() -> AppRun.findText(screen, "Desserts") != null);
        AppRun.show("added", types);
        // Renamed in its edit screen.
        editRow(types, "Desserts");
        ProductTypeCreateAndEditActivity edit = AppRun.follow(types, ProductTypeCreateAndEditActivity.class);
        ((TextView) edit.findViewById(AppRun.id("typeNameEt"))).setText("Sweets");
        AppRun.tap(edit.findViewById(AppRun.id("sumbitBtn")));
        ProductSteps.settle(edit::isFinishing);
        // ProductSteps.comesBack brings the manager screen back to the front before the renamed
        // row is waited for.
        ProductSteps.comesBack(types);
        ProductSteps.settle(() -> AppRun.findText(screen, "Sweets") != null);
        // Desserts was appended after the three categories held before it, so it sits at index 3.
        assertEquals("Sweets", AppRun.backend.state().productTypes.get(3).get("typeName"));
        // A category with products is not deleted: the server's message is shown.
        editRow(types, "Drinks");
        ProductTypeCreateAndEditActivity drinks = AppRun.follow(types, ProductTypeCreateAndEditActivity.class);
        AppRun.tap(drinks.findViewById(AppRun.id("deleteTv")));
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), drinks.getString(R.string.confirm));
        // The backend's refusal text is shown unchanged as the toast; settle waits because the
        // delete goes through the server.
        ProductSteps.settle(() -> "category Drinks still has products".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("category Drinks still has products", ShadowToast.getTextOfLatestToast());
        // The empty one is.
        editRow(types, "Sweets");
        ProductTypeCreateAndEditActivity sweets = AppRun.follow(types, ProductTypeCreateAndEditActivity.class);
        AppRun.tap(sweets.findViewById(AppRun.id("deleteTv")));
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), sweets.getString(R.string.confirm));
        ProductSteps.settle(sweets::isFinishing);
        ProductSteps.comesBack(types);
        ProductSteps.settle(() -> AppRun.findText(screen, "Sweets") == null);
        // Back to the three categories held before Desserts was added.
        assertEquals(3, AppRun.backend.state().productTypes.size());
        // Sorted: Drinks moved to the top.
        AppRun.tap(types.findViewById(AppRun.id("sortBtn")));
        View sort = AppRun.shownDialog().getWindow().getDecorView();
        // Climbs from the Drinks label to the nearest ancestor that holds a sortUpIv, which is its
        // own row, so only that row's up arrow is tapped.
        View row = AppRun.findText(sort, "Drinks");
        while (row.findViewById(AppRun.id("sortUpIv")) == null) row = (View) row.getParent();
        AppRun.tap(row.findViewById(AppRun.id("sortUpIv")));
        AppRun.tap(sort.findViewById(AppRun.id("submitBtn")));
        // Waits until Drinks comes before Hot Dishes in the screen's text order.
        ProductSteps.settle(() -> AppRun.texts(screen).indexOf("Drinks") < AppRun.texts(screen).indexOf("Hot Dishes"));
        assertTrue(AppRun.show("sorted", types).contains("Drinks\n  3ge shang pin\n  Hot Dishes"));
        // The sorted order is saved: Drinks is now first in the backend list.
        assertEquals("Drinks", AppRun.backend.state().productTypes.get(0).get("typeName"));
    }

    /** Taps the edit icon of the category row showing name. */
    static void editRow(android.app.Activity a, String name) {
        // findViewById checks the view itself and its descendants, so the loop stops at the first
        // ancestor that contains the row's edit icon; a name that is not on screen makes row null
        // and the loop throws.
        View row = AppRun.findText(a.getWindow().getDecorView(), name);
        while (row.findViewById(AppRun.id("editTypeIv")) == null) row = (View) row.getParent();
        AppRun.tap(row.findViewById(AppRun.id("editTypeIv")));
    }
}
