/*
 * Prints from two batch screens and checks the request each one leaves in the backend state.
 * Labels for two products go through a count dialog and a preview screen before they are sent.
 * Price tags for one product are sent straight from their count dialog. The count dialog refuses
 * an empty count with a toast.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BatchProductLabelPrintActivity;
import com.talvatia.pay.saas.activity.BatchProductLabelPrintPreviewActivity;
import com.talvatia.pay.saas.activity.BatchProductPricePrintActivity;
import com.talvatia.pay.saas.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Labels (/batchProductLabelPrint/activity, its preview) and price tags (/batchProductPricePrint/activity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class LabelPrintTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void labels() throws Exception {
        MainActivity main = AppRun.loginToMain();
        BatchProductLabelPrintActivity labels = AppRun.route(main, "/batchProductLabelPrint/activity", BatchProductLabelPrintActivity.class);
        View screen = labels.getWindow().getDecorView();
        ProductSteps.settle(() -> AppRun.findText(screen, "Mapo Tofu") != null);
        AppRun.tapText(screen, "Kung Pao Chicken");
        AppRun.tapText(screen, "Mapo Tofu");
        AppRun.tap(labels.findViewById(AppRun.id("selected_btn")));
        View setting = AppRun.shownDialog().getWindow().getDecorView();
        ((TextView) setting.findViewById(AppRun.id("item_edit_count"))).setText("");
        AppRun.tap(setting.findViewById(AppRun.id("confirmTv")));
        assertEquals(labels.getString(R.string.qing_shu_ru_da_yin_shu_liang_i), ShadowToast.getTextOfLatestToast());
        ((TextView) setting.findViewById(AppRun.id("item_edit_count"))).setText("3");
        AppRun.tap(setting.findViewById(AppRun.id("confirmTv")));
        // With a count entered, confirm opens the preview screen instead of printing.
        BatchProductLabelPrintPreviewActivity preview = AppRun.follow(labels, BatchProductLabelPrintPreviewActivity.class);
        assertTrue(AppRun.show("preview", preview).contains("Kung Pao Chicken"));
        AppRun.tap(preview.findViewById(AppRun.id("submitTv")));
        ProductSteps.settle(preview::isFinishing);
        assertEquals(preview.getString(R.string.da_yin_fa_qi_cheng_gong), ShadowToast.getTextOfLatestToast());
        // The first recorded label request lists both selected products, each with the count held
        // as the text "3".
        List<?> printed = (List<?>) AppRun.backend.state().labelPrints.get(0).get("validProducts");
        assertEquals(2, printed.size());
        assertEquals("3", ((Map<?, ?>) printed.get(0)).get("printCount"));
        // Price tags: sent to the cashier device that prints them.
        BatchProductPricePrintActivity tags = AppRun.route(main, "/batchProductPricePrint/activity", BatchProductPricePrintActivity.class);
        View tagScreen = tags.getWindow().getDecorView();
        // Waits for Steamed Fish, the product about to be tapped, so its row exists.
        ProductSteps.settle(() -> AppRun.findText(tagScreen, "Steamed Fish") != null);
        AppRun.tapText(tagScreen, "Steamed Fish");
        AppRun.tap(tags.findViewById(AppRun.id("selected_btn")));
        View tagSetting = AppRun.shownDialog().getWindow().getDecorView();
        ((TextView) tagSetting.findViewById(AppRun.id("item_edit_count"))).setText("2");
        AppRun.tap(tagSetting.findViewById(AppRun.id("confirmTv")));
        // Price tags skip the preview, and the screen finishes once the print is sent.
        ProductSteps.settle(tags::isFinishing);
        assertEquals(tags.getString(R.string.da_yin_fa_qi_cheng_gong), ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = AppRun.backend.state().priceTagPrints.get(0);
        // Only Steamed Fish, id 1008, is in the request, and its count of 2 arrives as a number
        // (2L), unlike the label count's text.
        assertEquals(List.of(1008L), sent.get("goodsIdList"));
        assertEquals(2L, sent.get("printCount"));
    }
}
