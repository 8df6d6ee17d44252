package com.talvatia.pay.saas.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.CameraActivity;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.dialog.PickTableDialog;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.activity.product.ocr.AiCountFragment;
import com.talvatia.pay.saas.activity.product.ocr.SelectOrderProductActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 45, the AI tray count (cart action ca_27): a tray photo taken, its skewers counted by the server, put in the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AiTrayCountTest.TrayCamera.class)
public class AiTrayCountTest {

    /** The device's camera: its shot is the photo the test put before it (the host's camera gives no picture). */
    @Implements(Camera.class)
    public static class TrayCamera extends ShadowCamera {
        static byte[] photo = new byte[0];

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            if (jpeg != null) jpeg.onPictureTaken(photo, null);
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        // The shop's temporary product, which the counted skewers are sold as.
        AppRun.backend().state().addProduct(1901, "Temp Item", 100, 11).put("tempGoods", "1");
    }

    @Test
    public void trayPhotoCountedIntoCart() throws Exception {
        MainActivity main = AppRun.loginToMain();
        AppRun.tap(main.findViewById(AppRun.id("orderMv")));
        ProductListActivity list = AppRun.follow(main, ProductListActivity.class);
        AppRun.waitFor(() -> AppRun.findText(list.getWindow().getDecorView(), "Kung Pao Chicken") != null);
        AppRun.tap(list.findViewById(AppRun.id("handIv")));
        AppRun.tapText(AppRun.popup(), list.getString(R.string.aishu_qian));
        CameraActivity cam = AppRun.follow(list, CameraActivity.class);
        AppRun.grantRequestedPermissions(cam);
        // The shutter pressed before the preview is up: the camera is not ready.
        AppRun.tap(cam.findViewById(AppRun.id("btn_capture")));
        assertEquals(cam.getString(R.string.xiang_ji_wei_chu_shi_hua), ShadowToast.getTextOfLatestToast());
        // The device's back camera; the preview surface comes up.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        SurfaceView preview = cam.findViewById(AppRun.id("camera_preview"));
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        TrayCamera.photo = jpg.toByteArray();
        AppRun.tap(cam.findViewById(AppRun.id("btn_capture")));
        // The stand-in counts the skewers on the cropped photo it gets; they go into the cart as the temporary product at 1.
        ProductSteps.settle(() -> !AppRun.backend.state().trayCounts.isEmpty());
        int counted = AppRun.backend.state().trayCounts.get(0);
        ProductSteps.settle(() -> trayScreen(list) != null && trayScreen(list).getDialog() != null
                && AppRun.texts(trayScreen(list).getDialog().getWindow().getDecorView()).contains(String.valueOf(counted)));
        AiCountFragment tray = trayScreen(list);
        android.view.View trayView = tray.getDialog().getWindow().getDecorView();
        List<String> shown = AppRun.texts(trayView);
        System.out.println("== tray counted " + shown); // total, count, price presets, name, price
        assertTrue(shown.toString(), counted > 0 && shown.contains(list.getString(R.string.zhu_qian_yis, 1)) && shown.contains(String.valueOf(counted)));
        // The skewers are Mapo Tofu: linked to that product, they take its name and price.
        AppRun.tap(trayView.findViewById(AppRun.id("relateGoodsTv")));
        SelectOrderProductActivity pick = AppRun.follow(list, SelectOrderProductActivity.class);
        AppRun.waitFor(() -> AppRun.findText(pick.getWindow().getDecorView(), "Mapo Tofu") != null);
        AppRun.tapText(pick.getWindow().getDecorView(), "Mapo Tofu");
        ProductSteps.settle(pick::isFinishing);
        assertTrue(AppRun.texts(trayView).toString(), AppRun.texts(trayView).contains(String.valueOf(counted * 26)));
        // Paid for at table A2, two guests: the order holds the counted skewers as Mapo Tofu.
        AppRun.tap(trayView.findViewById(AppRun.id("goPayBtn")));
        AppRun.waitFor(() -> AppRun.shownDialog(PickTableDialog.class) != null);
        android.view.View tables = AppRun.shownDialog(PickTableDialog.class).getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.findText(tables, "A2") != null);
        AppRun.tapText(tables, "A2");
        AppRun.tapText(tables, "que ding");
        // The guests' count asked for on the number pad.
        AppRun.waitFor(() -> AppRun.popup() != null && AppRun.popup().findViewById(AppRun.id("butPoint")) != null);
        AppRun.typeOnKeyboard("2");
        // The tray screen on the product list may ask for the camera again as it comes back from the camera, before
        // or after it starts the confirm screen: follow answers it yes whenever it asks.
        ConfirmDishsActivity confirm = AppRun.follow(list, ConfirmDishsActivity.class);
        assertTrue(AppRun.show("confirm", confirm).contains("￥" + counted * 26));
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
        ShopState st = AppRun.backend.state();
        assertTrue(AppRun.waitFor(() -> st.orders.containsKey(st.tables.get("T0002").orderNo)));
        ShopState.Order o = st.orders.get(st.tables.get("T0002").orderNo);
        assertEquals("Mapo Tofu", o.lines.get(0).goodsName);
        assertEquals(counted, o.lines.get(0).number, 0);
        assertEquals(counted * 2600, o.total());
    }

    /** The tray count screen (a dialog fragment inside the product list's fragment), or null while it is not there. */
    private static AiCountFragment trayScreen(ProductListActivity list) {
        return (AiCountFragment) list.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof AiCountFragment).findFirst().orElse(null);
    }
}
