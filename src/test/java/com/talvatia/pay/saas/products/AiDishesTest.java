/*
 * Drives the AI dish path from start to finish under Robolectric. It goes from the product-create
 * menu through the hint and category screens, then fakes a camera capture whose output URI is
 * backed by a small PNG. Next come the dishes the backend reads from that photo, and finally the
 * saved product is checked in both backend state and the product manager list. The steps depend on
 * order: a category must be picked before the capture button goes on. The camera app must be
 * registered before that button is tapped. The photo's provider and stream suppliers must exist
 * before the capture result is delivered.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.product.AddNewProductActivity;
import com.talvatia.pay.saas.activity.product.CreateProductNavigationActivity;
import com.talvatia.pay.saas.activity.product.ProductManagerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.talvatia.pay.saas.activity.product.ocr.AiGetDishActivity;
import com.talvatia.pay.saas.activity.product.ocr.AiHintActivity;
import com.talvatia.pay.saas.activity.product.ocr.AiSetecltProductTypeActivity;

/** The AI helper (jobs 44 and 45): a menu photo read by the server, the dishes it found listed and added to the products. */
@RunWith(RobolectricTestRunner.class)
public class AiDishesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void menuPhotoToProducts() throws Exception {
        MainActivity main = AppRun.loginToMain();
        CreateProductNavigationActivity nav = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_CREATE, CreateProductNavigationActivity.class);
        AppRun.tap(nav.findViewById(AppRun.id("aiCreateProductTv")));
        AiHintActivity hint = AppRun.follow(nav, AiHintActivity.class);
        AppRun.tap(hint.findViewById(AppRun.id("iKnowBtn")));
        AiSetecltProductTypeActivity types = AppRun.follow(hint, AiSetecltProductTypeActivity.class);
        // Waits for the category list to load, so that the later lookup of "Staples" finds a row.
        ProductSteps.settle(() -> AppRun.findText(types.getWindow().getDecorView(), "Staples") != null);
        AppRun.tap(types.findViewById(AppRun.id("aiTakeDishBtn")));
        // Tapping capture before any category is picked only shows this toast and starts nothing.
        assertEquals(types.getString(R.string.qing_xian_xuan_ze_fen_zu), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Climbs from the label to the RecyclerView's direct child, which is the row item, so
        // ll_type_wrap is looked up inside that row only; if the label is not inside a
        // RecyclerView the climb fails.
        View row = AppRun.findText(types.getWindow().getDecorView(), "Staples");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        AppRun.tap(row.findViewById(AppRun.id("ll_type_wrap")));
        // Registers an app for ACTION_IMAGE_CAPTURE so the package manager can resolve the capture
        // intent; this has to happen before the second tap on aiTakeDishBtn.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = camera.activityInfo.name = "camera";
        shadowOf(types.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        AppRun.tap(types.findViewById(AppRun.id("aiTakeDishBtn")));
        // With a category picked, the button opens a popup, and takePicTv in it launches the
        // capture.
        AppRun.tap(AppRun.popup().findViewById(AppRun.id("takePicTv")));
        ProductSteps.cameraStarted(types);
        // Keeps the capture intent, because its EXTRA_OUTPUT URI names where the app will read the
        // photo from.
        ShadowActivity.IntentForResult shot = shadowOf(types).getNextStartedActivityForResult();
        while (shadowOf(types).getNextStartedActivity() != null) ; // the permission screens and the camera, answered
        ProductPictureTest.PhotoStore.file = new File(types.getCacheDir(), "menu.png");
        // Only the size of the image matters; a new TYPE_INT_RGB image is all black.
        ImageIO.write(new BufferedImage(40, 48, BufferedImage.TYPE_INT_RGB), "png", ProductPictureTest.PhotoStore.file);
        // Creates the provider under the output URI's authority so that URI resolves during the
        // test; this must happen before the result is delivered.
        Robolectric.buildContentProvider(ProductPictureTest.PhotoStore.class).create(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Both the application's and the activity's content resolvers get a supplier for the
        // output URI, so the photo can be read through either context; each read opens a new
        // stream on the file, and an IOException fails the test as an AssertionError.
        for (android.content.Context c : new android.content.Context[]{AppRun.app(), types})
            shadowOf(c.getContentResolver()).registerInputStreamSupplier(out, () -> {
                try {
                    return new java.io.FileInputStream(ProductPictureTest.PhotoStore.file);
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            });
        // Delivers RESULT_OK with an empty Intent: the app finds the photo at the URI it passed
        // out, not in the result data.
        shadowOf(types).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        // The stand-in reads a dish from each 16-pixel band of the 40x48 photo: three, at 40, 80 and 120.
        AiGetDishActivity dishes = AppRun.follow(types, AiGetDishActivity.class);
        // Waits for the last of the three dishes to be listed.
        ProductSteps.settle(() -> AppRun.findText(dishes.getWindow().getDecorView(), "Menu dish 3") != null);
        String shown = AppRun.show("dishes", dishes);
        // Dish 3 comes from the third band, so its value is 120; the shown text doubles as the
        // failure message.
        assertTrue(shown, shown.contains("Menu dish 3") && shown.contains("120"));
        AppRun.tap(dishes.findViewById(AppRun.id("save")));
        ProductSteps.settle(dishes::isFinishing);
        // Dish 2's 80 arrives as 8000, a price held in hundredths (80 x 100), and typeId "12" is
        // the Staples category tapped earlier; orElseThrow fails the test if no product by that
        // name was saved.
        Map<String, Object> added = AppRun.backend.state().products.values().stream().filter(p -> "Menu dish 2".equals(p.get("goodsName"))).findFirst().orElseThrow();
        assertEquals(8000L, added.get("price"));
        assertEquals("12", added.get("typeId"));
        // Then in the product list, under the category picked.
        ProductManagerActivity pm = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_MANAGE, ProductManagerActivity.class);
        View screen = pm.getWindow().getDecorView();
        // Waits for Steamed Fish, which is shown before any category is chosen, so the list has
        // loaded before Staples is tapped.
        ProductSteps.settle(() -> AppRun.findText(screen, "Steamed Fish") != null);
        AppRun.tapText(screen, "Staples");
        // The boolean that settle returns is asserted, so a dish that never appears under Staples
        // fails here.
        assertTrue(ProductSteps.settle(() -> AppRun.findText(screen, "Menu dish 2") != null));
    }
}
