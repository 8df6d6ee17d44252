/*
 * Follows a product picture from the form's image slot to the saved product. A ResolveInfo
 * registered for ACTION_IMAGE_CAPTURE lets the picker find a camera activity. After the permission
 * request is answered, the camera's for-result intent is taken from the activity's queue. A 64×48
 * PNG is written and served through PhotoStore under the authority of the output Uri the picker
 * asked for. A RESULT_OK answer then leads to the crop screen, whose result the test hands back to
 * the form by hand. Last, the uploaded file and the product's picture URL are checked in the
 * backend. PhotoStore reads its image from a static field, so that field must be set before the
 * provider is built.
 */
package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.product.AddNewProductActivity;
import com.talvatia.pay.saas.activity.product.CreateProductNavigationActivity;
import com.talvatia.pay.saas.activity.product.ProductPicCropActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A product's picture on its form: taken with the camera through the app's picker, cropped (ProductPicCropActivity), uploaded, saved with the product. */
@RunWith(RobolectricTestRunner.class)
public class ProductPictureTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void pictureTakenCroppedAndSaved() throws Exception {
        MainActivity main = AppRun.loginToMain();
        CreateProductNavigationActivity nav = AppRun.funcAction(main, SupportFuncMenuModel.PRODUCT_CREATE, CreateProductNavigationActivity.class);
        AppRun.tap(nav.findViewById(AppRun.id("cardView")));
        AddNewProductActivity add = AppRun.follow(nav, AddNewProductActivity.class);
        ProductSteps.formShown(add);
        // The phone's camera app, which the picker hands the shot to.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        // The nested ActivityInfo and ApplicationInfo are created because a bare ResolveInfo has
        // neither, and the package manager reads their names.
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        // One chained assignment sets the package, the application's package and the activity name
        // to the same "camera".
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = camera.activityInfo.name = "camera";
        // Only this exact intent resolves, so a capture request from the picker finds the
        // registered activity.
        shadowOf(add.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        AppRun.tap(add.findViewById(AppRun.id("addProductPicUp")).findViewById(AppRun.id("imgIv")));
        AppRun.allowOnMain(add);
        // The image slot opens a popup, and its take-picture entry starts the permission request
        // and then the camera.
        AppRun.tap(AppRun.popup().findViewById(AppRun.id("takePicTv")));
        // cameraStarted keeps granting requested permissions while it polls, until a for-result
        // start whose action is image capture is queued.
        ProductSteps.cameraStarted(add);
        // The camera takes the shot: a picture file in the media store, where the picker asked for it.
        ShadowActivity.IntentForResult shot = shadowOf(add).getNextStartedActivityForResult();
        while (shadowOf(add).getNextStartedActivity() != null) ; // the permission screens and the camera, answered
        // PhotoStore serves whatever this static field points at; the file lives in the form's
        // cache directory.
        PhotoStore.file = new File(add.getCacheDir(), "dish.png");
        // The image is 64 by 48 pixels, the same width and height that PhotoStore's query reports.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", PhotoStore.file);
        // The provider is built under the authority of the EXTRA_OUTPUT Uri from the camera
        // intent, so reads of that Uri reach PhotoStore.
        Robolectric.buildContentProvider(PhotoStore.class).create(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The result intent is empty because the picture is found through the output Uri, not
        // through returned data.
        shadowOf(add).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        ProductPicCropActivity crop = AppRun.follow(add, ProductPicCropActivity.class);
        // The crop layout gains a child once the image is loaded into it, which is when saving is
        // possible.
        ProductSteps.settle(() -> ((android.view.ViewGroup) crop.findViewById(AppRun.id("cropLy"))).getChildCount() > 0);
        AppRun.tap(crop.findViewById(AppRun.id("saveBtn")));
        AppRun.tapText(AppRun.shownDialog().getWindow().getDecorView(), crop.getString(R.string.que_ding));
        ProductSteps.settle(crop::isFinishing);
        // Robolectric does not route a finished activity's result back to its caller, so the
        // crop's result code and intent are passed to the form with the crop's own intent as the
        // request.
        shadowOf(add).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        String url = ((com.talvatia.pay.saas.views.UploadPicView) add.findViewById(AppRun.id("addProductPicUp"))).getPicUrl();
        // The file key is the URL's last path segment: for ".../a.png" the backend's files map
        // must hold "a.png", and the URL is the failure message.
        assertTrue(url, AppRun.backend.state().files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        ((TextView) add.findViewById(AppRun.id("productNameEt"))).setText("Fish Cake");
        ((TextView) add.findViewById(AppRun.id("priceET"))).setText("9");
        ((TextView) add.findViewById(AppRun.id("storeET"))).setText("5");
        AppRun.tap(add.findViewById(AppRun.id("groupSpinnerTx")));
        ProductSteps.settle(() -> AppRun.findText(CreateProductTest.dialog(add, "productType"), "Staples") != null);
        AppRun.tapText(CreateProductTest.dialog(add, "productType"), "Staples");
        AppRun.tap(CreateProductTest.dialog(add, "productType").findViewById(AppRun.id("submitBtn")));
        AppRun.tap(add.findViewById(AppRun.id("unitSelcetTv")));
        // tapItem finds the grid cell showing "portion" and clicks it at its adapter position.
        ProductSteps.tapItem(CreateProductTest.dialog(add, "selectUnit").findViewById(AppRun.id("unitGv")), "portion");
        AppRun.tap(CreateProductTest.dialog(add, "selectUnit").findViewById(AppRun.id("submitBtn")));
        AppRun.tap(add.findViewById(AppRun.id("subitTv")));
        ProductSteps.settle(add::isFinishing);
        // The saved product, key 1010, must carry the same URL that the upload view reported.
        assertEquals(url, AppRun.backend.state().products.get(1010L).get("goodsPicTiny"));
    }

    /** The device's media store, holding the photo the camera took (the file the test wrote). */
    public static class PhotoStore extends android.content.ContentProvider {
        /**
         * Static and shared by every PhotoStore instance, because the provider is built by
         * Robolectric while the test writes the file.
         */
        static java.io.File file;

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // The Uri and the mode are ignored: every open returns the same file, read-only.
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; there is nothing to set up.
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // A null projection falls back to the seven default columns; otherwise only the
            // requested columns are filled, for example {"_size"} gives one cell holding the
            // file's length.
            String[] cols = p != null ? p : new String[]{"_id", "_data", "_size", "mime_type", "width", "height", "_display_name"};
            android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++)
                row[i] = switch (cols[i]) {
                    case "_id" -> 1L;
                    case "_data" -> file.getPath();
                    case "_size" -> file.length();
                    case "mime_type" -> "image/png";
                    case "width" -> 64;
                    case "height" -> 48;
                    case "_display_name" -> file.getName();
                    // Columns the switch does not know are answered with null rather than
                    // rejected.
                    default -> null;
                };
            // Every query yields exactly one row, describing the single file.
            c.addRow(row);
            return c;
        }

        @Override
        public String getType(android.net.Uri u) {
            // The type is image/png for any Uri, matching the mime_type column.
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) {
            // Inserting is not supported here, so the result is null and nothing is stored.
            return null;
        }

        @Override
        public int delete(android.net.Uri u, String s, String[] a) {
            // Nothing is ever deleted, so the count is always 0.
            return 0;
        }

        @Override
        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) {
            // Nothing is ever updated, so the count is always 0.
            return 0;
        }
    }

}
