/*
 * Drives the customer-display advert screen from start to end. It opens the screen through its
 * route, picks two files through the picture dialog and the gallery popup, and saves. It then
 * checks that the test backend kept only the valid picture. When the screen is opened a second
 * time, it has to show one selected picture loaded back from the backend. The steps must run in
 * this order, because the dialog, the popup and the grid appear only after the tap before them.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SecondScreenSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Job 54, the customer-display adverts (/activity/shopAdvert): pictures picked, uploaded and saved, then listed. */
@RunWith(RobolectricTestRunner.class)
public class AdvertsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void picturesUploadedAndListed() throws Exception {
        MainActivity main = AppRun.loginToMain();
        SecondScreenSettingActivity ads = AppRun.route(main, "/activity/shopAdvert", SecondScreenSettingActivity.class);
        // The shop's adverts as the stand-in gave them (none: the screen's placeholder), before any is picked.
        assertTrue(AppRun.waitFor(() -> !ads.getFullScreenPicList().isEmpty()));
        AppRun.show("adverts", ads);

        AppRun.tap(ads.findViewById(AppRun.id("selectFullPicTv")));
        DialogFragment pics = (DialogFragment) ads.getSupportFragmentManager().findFragmentByTag("select_full_screen_pic");
        RecyclerView grid = pics.getDialog().findViewById(AppRun.id("picRw"));
        // The grid inside the dialog is measured and laid out by hand, so it has a child to tap.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        AppRun.tap(grid.getChildAt(0));
        AppRun.tap(AppRun.popup().findViewById(AppRun.id("galleryTv")));
        // A picture and a file that only claims to be one, as the gallery returns them.
        File pic = new File(ads.getCacheDir(), "shop.jpg"), bad = new File(ads.getCacheDir(), "broken.jpg");
        // A few bytes are written as the picture, and plain text is written for the other file.
        Files.write(pic.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3});
        Files.write(bad.toPath(), "not a picture".getBytes());
        AppRun.pickPictures(ads, pic.getPath(), bad.getPath());
        AppRun.tap(pics.getDialog().findViewById(AppRun.id("leftImgView")));
        // Both files count as chosen at this point; the text file is refused only later, at
        // upload.
        assertEquals(ads.getString(R.string.yi_xuan_yiszhang, 2), ((android.widget.TextView) ads.findViewById(AppRun.id("selectFullPicTv"))).getText().toString());

        AppRun.tap(ads.findViewById(AppRun.id("saveBtn")));
        assertTrue(AppRun.waitFor(ads::isFinishing));
        // The file that is no picture was refused at upload and left out, as the screen's upload step does.
        List<Map<String, Object>> saved = AppRun.backend.state().adverts;
        // Two files were picked but only one is saved, because the text file is dropped at upload.
        assertEquals(1, saved.size());
        assertEquals("01", saved.get(0).get("advertType"));
        // Only the end of the path is checked, since the part before it comes from the backend.
        assertTrue(String.valueOf(saved.get(0).get("advertPicture")).endsWith("/files/pic-1.jpg"));
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // The screen is opened again so that its count comes from what the backend saved, not from
        // the earlier selection.
        SecondScreenSettingActivity again = AppRun.route(main, "/activity/shopAdvert", SecondScreenSettingActivity.class);
        View full = again.findViewById(AppRun.id("selectFullPicTv"));
        // The count now reads 1, against 2 before saving.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(full).contains(again.getString(R.string.yi_xuan_yiszhang, 1))));
        AppRun.show("adverts saved", again);
    }
}
