/*
 * Takes an add-on template through its life on the template screen, checked against the backend's
 * specTemps list. It creates "Sauces" with one item, Chili, priced 2 on the app's number keypad,
 * then sorts it to place 0. It renames the template, accepting the sync choice as offered, and
 * finally deletes it. ProductSteps.settle waits out each screen change, and
 * CreateProductTest.dialog reaches dialog fragments by tag. The nested item form and sync choice
 * are found through the create_spec fragment's child fragment manager. The sauces map is read once
 * and then checked again after later steps. shows tells when the edit form is open with a given
 * name and its item.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FeedingManagerActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Add-ons and spec templates (加料管理, /feeding/activity): list, add, edit, sort, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class AddOnsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend whose specTemps list holds the templates; Toppings is among them at
        // the start.
        AppRun.backend();
    }

    @Test
    public void addOns() throws Exception {
        MainActivity main = AppRun.loginToMain();
        FeedingManagerActivity feeding = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_ADD_FEEDING, FeedingManagerActivity.class);
        View screen = feeding.getWindow().getDecorView();
        // Waits for the existing template so the screen is loaded before anything is added.
        ProductSteps.settle(() -> AppRun.findText(screen, "Toppings") != null);
        // A new template: its name, one item (name, price), saved.
        AppRun.tap(feeding.findViewById(AppRun.id("new_add_feed_btn")));
        View create = CreateProductTest.dialog(feeding, "create_spec");
        AppRun.tap(create.findViewById(AppRun.id("completeBtn")));
        // Completing with no item gives the app's message; only the latest toast is compared.
        assertEquals(feeding.getString(R.string.qing_zhi_shao_tian_jia_yi_ge_xiao_lei_i), ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(AppRun.id("big_spec_name_et"))).setText("Sauces");
        AppRun.tap(create.findViewById(AppRun.id("addSpecBtn")));
        androidx.fragment.app.Fragment f = feeding.getSupportFragmentManager().findFragmentByTag("create_spec");
        // The item form is a child dialog fragment of create_spec, tagged "creat_small_spec", so
        // it is looked up there and not in the activity's manager.
        View item = ((androidx.fragment.app.DialogFragment) f.getChildFragmentManager().findFragmentByTag("creat_small_spec")).getDialog().getWindow().getDecorView();
        ((TextView) item.findViewById(AppRun.id("smallSpecNameEt"))).setText("Chili");
        View price = item.findViewById(AppRun.id("priceEt"));
        // The price field takes its input from the app's keypad popup, which a touch-down at 5,5
        // opens; setText would bypass it.
        price.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppRun.idle();
        View kb = AppRun.popup();
        // Taps the "2" key in the keypad grid.
        ProductSteps.tapItem(kb.findViewById(AppRun.id("gv_keyboard")), "2");
        AppRun.tap(kb.findViewById(AppRun.id("btn_ok")));
        AppRun.tap(item.findViewById(AppRun.id("saveTv")));
        AppRun.tap(create.findViewById(AppRun.id("completeBtn")));
        ProductSteps.settle(() -> AppRun.findText(screen, "Sauces") != null);
        // The screen text lists the item on the line above its indented template name.
        assertTrue(AppRun.show("added", feeding).contains("Chili\n  Sauces"));
        // Index 1 because Toppings already sits at 0.
        Map<String, Object> sauces = AppRun.backend.state().specTemps.get(1);
        assertEquals("Sauces", sauces.get("specName"));
        // The typed price 2 is stored as 200, so the backend keeps prices in hundredths.
        assertEquals(200L, ((Map<?, ?>) ((List<?>) sauces.get("detailList")).get(0)).get("price"));
        // Waits until the create form has closed, so the sort dialog that follows is the one on
        // top.
        ProductSteps.settle(() -> feeding.getSupportFragmentManager().findFragmentByTag("create_spec") == null);
        // Sorted: Sauces given place 0, ahead of Toppings.
        AppRun.tap(feeding.findViewById(AppRun.id("sortBtn")));
        View sort = CreateProductTest.dialog(feeding, "sort_fg");
        View row = AppRun.findText(sort, "Sauces");
        while (row.findViewById(AppRun.id("sortNmTv")) == null) row = (View) row.getParent();
        AppRun.tap(row.findViewById(AppRun.id("sortNmTv")));
        View input = AppRun.shownDialog().getWindow().getDecorView();
        ((TextView) input.findViewById(AppRun.id("inputEt"))).setText("0");
        AppRun.tap(input.findViewById(AppRun.id("saveBtn")));
        AppRun.tap(sort.findViewById(AppRun.id("saveBtn")));
        // Waits until "Sauces" comes before "Toppings" in the screen's text order.
        ProductSteps.settle(() -> AppRun.texts(screen).indexOf("Sauces") >= 0 && AppRun.texts(screen).indexOf("Sauces") < AppRun.texts(screen).indexOf("Toppings"));
        AppRun.show("sorted", feeding);
        // sauces is the map read before the sort, so this passes only if the backend changes that
        // same record.
        assertEquals(0L, sauces.get("sort"));
        // Opened again from the list: renamed (price sync left as offered), then deleted.
        AppRun.tapText(screen, "Sauces");
        ProductSteps.settle(() -> shows(feeding, "Sauces"));
        View again = CreateProductTest.dialog(feeding, "create_spec");
        ((TextView) again.findViewById(AppRun.id("big_spec_name_et"))).setText("Hot sauces");
        AppRun.tap(again.findViewById(AppRun.id("completeBtn")));
        androidx.fragment.app.Fragment editing = feeding.getSupportFragmentManager().findFragmentByTag("create_spec");
        // After the rename, completing opens a "select_sync" child dialog; submitting it leaves
        // the offered choice as it is.
        View sync = ((androidx.fragment.app.DialogFragment) editing.getChildFragmentManager().findFragmentByTag("select_sync")).getDialog().getWindow().getDecorView();
        AppRun.tap(sync.findViewById(AppRun.id("submitBtn")));
        ProductSteps.settle(() -> "Hot sauces".equals(sauces.get("specName")));
        assertEquals("Hot sauces", sauces.get("specName"));
        // After the rename the item carries template item id 6021.
        assertEquals(6021L, ((Map<?, ?>) ((List<?>) sauces.get("detailList")).get(0)).get("detailTempId"));
        // Waits both for the new name on the list and for the form to have closed before reopening
        // it.
        ProductSteps.settle(() -> AppRun.findText(screen, "Hot sauces") != null && feeding.getSupportFragmentManager().findFragmentByTag("create_spec") == null);
        AppRun.tapText(screen, "Hot sauces");
        ProductSteps.settle(() -> shows(feeding, "Hot sauces"));
        again = CreateProductTest.dialog(feeding, "create_spec");
        AppRun.tap(again.findViewById(AppRun.id("deleteIv")));
        // Confirms the delete in the app's dialog.
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), feeding.getString(R.string.que_ding));
        // Deleting leaves only the original template, so the count drops back to one.
        ProductSteps.settle(() -> AppRun.backend.state().specTemps.size() == 1);
        assertEquals("Toppings", AppRun.backend.state().specTemps.get(0).get("specName"));
    }

    /** Whether the template form is open showing its name and its item (Chili) as the stand-in gave them. */
    private static boolean shows(FeedingManagerActivity feeding, String name) {
        // Casting to DialogFragment, the helper returns false until the form exists, has its
        // dialog, and shows both the name and the item.
        androidx.fragment.app.DialogFragment f = (androidx.fragment.app.DialogFragment) feeding.getSupportFragmentManager().findFragmentByTag("create_spec");
        return f != null && f.getDialog() != null && AppRun.findText(f.getDialog().getWindow().getDecorView(), name) != null
                && AppRun.findText(f.getDialog().getWindow().getDecorView(), "Chili") != null;
    }
}
