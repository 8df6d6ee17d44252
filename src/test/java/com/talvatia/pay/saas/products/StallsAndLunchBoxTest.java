/*
 * Checks two product settings screens on an 800×1280 dp layout. On the lunch-box fee screen, a
 * cleared price is refused with a toast. The test then types 2 on the key pad and submits, and
 * checks that the backend stores 200. On the stall manager, the empty list is hidden at first and
 * an unnamed stall is refused. A stall named Grill is then saved after confirming, listed on
 * screen, and recorded first in the backend's stalls.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.product.EditMealBoxFeeActivity;
import com.talvatia.pay.saas.activity.product.stall.StallManageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Stalls (档口管理, /product/stallEditActivity) and the lunch-box fee (餐盒费, /activity/mealBox). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class StallsAndLunchBoxTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the shared backend once before any test in the class logs in.
        AppRun.backend();
    }

    @Test
    public void stallsAndLunchBox() throws Exception {
        MainActivity main = AppRun.loginToMain();
        EditMealBoxFeeActivity fee = AppRun.funcAction(main, SupportFuncMenuModel.MEAL_BOX_FEE, EditMealBoxFeeActivity.class);
        TextView price = fee.findViewById(AppRun.id("priceEt"));
        // The fee is loaded after the screen opens, so the test waits for it to be in place before
        // clearing the field.
        ProductSteps.settle(() -> price.getText().length() > 0);
        AppRun.show("lunch box", fee);
        price.setText("");
        AppRun.tap(fee.findViewById(AppRun.id("sumbitTv")));
        // Submitting an empty price does not leave the screen; it only shows the price prompt as a
        // toast.
        assertEquals(fee.getString(R.string.qing_shu_ru_jia_ge_i), ShadowToast.getTextOfLatestToast());
        // Lifting a finger off the price field is what opens the app's key pad popup; a click
        // alone is not used.
        price.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        AppRun.idle();
        View kb = AppRun.popup();
        // tapItem clicks the grid cell showing "2" at its adapter position.
        ProductSteps.tapItem(kb.findViewById(AppRun.id("gv_keyboard")), "2");
        AppRun.tap(kb.findViewById(AppRun.id("btn_ok")));
        AppRun.show("fee typed", fee);
        AppRun.tap(fee.findViewById(AppRun.id("sumbitTv")));
        ProductSteps.settle(fee::isFinishing);
        // Amounts are kept in hundredths, so the 2 typed is stored as 200.
        assertEquals(200L, AppRun.backend.state().lunchBox.get("discountPrice"));
        // A stall: an empty name is refused; named, it is created and listed.
        StallManageActivity stalls = AppRun.funcAction(main, SupportFuncMenuModel.STALL_MANAGER, StallManageActivity.class);
        // The stand-in's answer: no stalls yet, the empty list hidden.
        ProductSteps.settle(() -> stalls.findViewById(AppRun.id("rw")).getVisibility() == View.GONE);
        // Opens the stall editor dialog, which the test then finds by its layout name.
        AppRun.tap(stalls.findViewById(AppRun.id("createStallTv")));
        View edit = CreateProductTest.dialog(stalls, "stall_create");
        AppRun.tap(edit.findViewById(AppRun.id("saveBtn")));
        // Saving with no name keeps the dialog open and shows the name prompt instead.
        assertEquals(stalls.getString(R.string.qing_shu_ru_dang_kou_ming_cheng_i), ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(AppRun.id("stallNameEt"))).setText("Grill");
        AppRun.tap(edit.findViewById(AppRun.id("saveBtn")));
        // A named stall is only saved after the confirmation dialog's confirm is tapped.
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), stalls.getString(R.string.confirm));
        ProductSteps.settle(() -> AppRun.findText(stalls.getWindow().getDecorView(), "Grill") != null);
        AppRun.show("stalls", stalls);
        // With no stalls before, the new one is the first entry in the backend's list.
        assertEquals("Grill", AppRun.backend.state().stalls.get(0).get("stallName"));
    }
}
