/*
 * Runs four batch screens one after another in one test and checks each change in the backend's
 * product state: sold out, category rebinding, cashier sale state and the oversell setting. The
 * assertions rely on products 1001, 1002 and 1008 being the ones shown as Kung Pao Chicken, Mapo
 * Tofu and Steamed Fish. Each screen is opened through AppRun.route or the function menu and
 * waited on with ProductSteps.settle until its list shows. Its result is checked once the screen
 * finishes. Because all steps share one backend, later checks see the earlier changes.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BatchChangeProductInfoActivity;
import com.talvatia.pay.saas.activity.BatchProductUpDownSellActivity;
import com.talvatia.pay.saas.activity.BatchSettingActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.product.BactBindProductTypeActivity;
import com.talvatia.pay.saas.activity.product.BactSellOutActivity;
import com.talvatia.pay.saas.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Batch edits (批量设置, /batchSetting/activity): several products changed at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class BatchEditTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void batchSellOut() throws Exception {
        MainActivity main = AppRun.loginToMain();
        BactSellOutActivity batch = AppRun.route(main, "/activity/bacthSellOut", BactSellOutActivity.class);
        View screen = batch.getWindow().getDecorView();
        ProductSteps.settle(() -> AppRun.findText(screen, "Mapo Tofu") != null);
        AppRun.show("batch sold out", batch);
        // Submitting with nothing selected only shows the pick-a-product toast and leaves the
        // screen open.
        AppRun.tap(batch.findViewById(AppRun.id("selected_btn")));
        assertEquals(batch.getString(R.string.qing_xian_xuan_ze_shang_pin_i), ShadowToast.getTextOfLatestToast());
        AppRun.tapText(screen, "Kung Pao Chicken");
        AppRun.tapText(screen, "Mapo Tofu");
        AppRun.tap(batch.findViewById(AppRun.id("selected_btn")));
        ProductSteps.settle(batch::isFinishing);
        assertEquals(batch.getString(R.string.gu_qing_cheng_gong_ii), ShadowToast.getTextOfLatestToast());
        // Kung Pao Chicken (1001) and Mapo Tofu (1002) were tapped and Steamed Fish (1008) was
        // not, so only the first two read "1".
        assertEquals("1", AppRun.backend.state().products.get(1001L).get("isSellOut"));
        assertEquals("1", AppRun.backend.state().products.get(1002L).get("isSellOut"));
        assertEquals("0", AppRun.backend.state().products.get(1008L).get("isSellOut"));
        // Two products moved into another category.
        BactBindProductTypeActivity bind = AppRun.route(main, "/activity/batchBindProductType", BactBindProductTypeActivity.class);
        View bindScreen = bind.getWindow().getDecorView();
        ProductSteps.settle(() -> AppRun.findText(bindScreen, "Steamed Fish") != null);
        AppRun.tapText(bindScreen, "Mapo Tofu");
        AppRun.tapText(bindScreen, "Steamed Fish");
        AppRun.tap(bind.findViewById(AppRun.id("selected_btn")));
        // The category picker is a DialogFragment tagged productType, and its list has to load
        // before Staples can be tapped.
        ProductSteps.settle(() -> AppRun.findText(CreateProductTest.dialog(bind, "productType"), "Staples") != null);
        AppRun.tapText(CreateProductTest.dialog(bind, "productType"), "Staples");
        AppRun.tap(CreateProductTest.dialog(bind, "productType").findViewById(AppRun.id("submitBtn")));
        ProductSteps.settle(bind::isFinishing);
        // Staples is typeId "12": Mapo Tofu (1002) and Steamed Fish (1008) move there, while Kung
        // Pao Chicken (1001) keeps "11".
        assertEquals("12", AppRun.backend.state().products.get(1002L).get("typeId"));
        assertEquals("12", AppRun.backend.state().products.get(1008L).get("typeId"));
        assertEquals("11", AppRun.backend.state().products.get(1001L).get("typeId"));
        // Taken off the cashier's sale.
        BatchProductUpDownSellActivity sell = AppRun.route(main, "/batchProductSell/activity", BatchProductUpDownSellActivity.class);
        View sellScreen = sell.getWindow().getDecorView();
        ProductSteps.settle(() -> AppRun.findText(sellScreen, "Kung Pao Chicken") != null);
        AppRun.tapText(sellScreen, "Kung Pao Chicken");
        AppRun.tap(sell.findViewById(AppRun.id("selected_btn")));
        // The sale-state dialog is found by its fragment tag through the shared dialog helper.
        View state = CreateProductTest.dialog(sell, "BatchChangeSellFragment");
        android.widget.CompoundButton cashier = state.findViewById(AppRun.id("cashierSellStateSw"));
        // The switch is toggled only when it is on, through its group view, so the submitted
        // cashier state is off whatever it started as; tapping every time would turn a switch that
        // is already off back on.
        if (cashier.isChecked()) AppRun.tap(state.findViewById(AppRun.id("cashierSellStateGp")));
        AppRun.tap(state.findViewById(AppRun.id("submitBtn")));
        ProductSteps.settle(sell::isFinishing);
        // Off is stored as "00" for product 1001.
        assertEquals("00", AppRun.backend.state().products.get(1001L).get("cashierSellState"));
        // Batch settings: overselling set for a product.
        BatchSettingActivity settings = AppRun.funcAction(main, SupportFuncMenuModel.BATCH_SETTING, BatchSettingActivity.class);
        // This menu entry opens a product picker nested as a child DialogFragment of the
        // activity_select_shop fragment, so the picker is found through that fragment's child
        // manager.
        AppRun.tapText(settings.getWindow().getDecorView(), "she zhi chao mai");
        androidx.fragment.app.Fragment host = settings.getSupportFragmentManager().findFragmentByTag("activity_select_shop");
        View pick = ((androidx.fragment.app.DialogFragment) host.getChildFragmentManager().findFragmentByTag("select_sp_product")).getDialog().getWindow().getDecorView();
        ProductSteps.settle(() -> AppRun.findText(pick, "Kung Pao Chicken") != null);
        AppRun.tapText(pick, "Kung Pao Chicken");
        AppRun.tap(pick.findViewById(AppRun.id("selected_btn")));
        BatchChangeProductInfoActivity change = AppRun.follow(settings, BatchChangeProductInfoActivity.class);
        ProductSteps.settle(() -> AppRun.findText(change.getWindow().getDecorView(), "she zhi chao mai") != null);
        // Saving before any action is picked leaves the product unchanged and shows this toast;
        // settle waits for it because the reply comes asynchronously.
        AppRun.tap(change.findViewById(AppRun.id("saveBtn")));
        ProductSteps.settle(() -> "nothing to change".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("nothing to change", ShadowToast.getTextOfLatestToast());
        // The action picker is the select_item dialog, and the chosen option takes effect only
        // when saveBtn is tapped again.
        AppRun.tap(change.findViewById(AppRun.id("selectActionTv")));
        View options = CreateProductTest.dialog(change, "select_item");
        AppRun.tapText(options, "quan bu yun xu chao mai");
        AppRun.tap(options.findViewById(AppRun.id("submitBtn")));
        AppRun.tap(change.findViewById(AppRun.id("saveBtn")));
        // Waits on backend state rather than the screen, since the product's overSold flag is what
        // this save changes.
        ProductSteps.settle(() -> "1".equals(AppRun.backend.state().products.get(1001L).get("overSold")));
        AppRun.show("oversold", change);
        assertEquals("1", AppRun.backend.state().products.get(1001L).get("overSold"));
    }
}
