/*
 * Logs in to the main screen, checks that the workspace tiles show their resolved label strings
 * and none of the tile enum names, then taps the reservation tile. It follows the started
 * WebViewFuncActivity, compares the web_url extra of its intent with the backend's base URL plus
 * the reservation path, and fetches that URL to check the page's content.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The workspace grid shows its tiles' labels; its reservation tile opens the reservation page (job 11). */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceGridTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test of the class; the test later reads baseUrl() from
        // AppRun.backend, so the backend has to be set up first.
        AppRun.backend();
    }

    @Test
    public void tilesShowLabelsAndReservationTileOpensItsPage() throws Exception {
        MainActivity main = AppRun.loginToMain();
        List<String> shown = AppRun.texts(TableSteps.screen(main));
        for (int label : new int[]{R.string.yu_ding_guan_li, R.string.kuai_su_xia_dan, R.string.an_cai_zhao_zhuo})
            assertTrue(shown.toString(), shown.contains(main.getString(label)));
        assertTrue(shown.contains(main.getString(com.talvatia.pay.ui.R.string.od_order_list)));
        // If any of these names appeared as text, a tile would be showing its identifier instead
        // of its label.
        for (String enumName : new String[]{"ORDER_LIST", "RESERVE", "QUICK_PAY", "ADD_MEMBER", "SEAR_DESK"})
            assertFalse(shown.toString(), shown.contains(enumName));

        AppRun.tapText(TableSteps.screen(main), main.getString(R.string.yu_ding_guan_li));
        WebViewFuncActivity web = TableSteps.follow(main, WebViewFuncActivity.class);
        String url = web.getIntent().getStringExtra("web_url");
        // The exact match checks both parts, the backend base URL and the path with shortcut=true.
        assertEquals(AppRun.backend.baseUrl() + "h5/reservationManagement?shortcut=true", url);
        // Opening the URL checks that the address actually serves the page, not only that it was
        // built right; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page passes only if it holds both "Ms Li" and "#30001".
            assertTrue(page, page.contains("Ms Li") && page.contains("#30001"));
        }
    }
}
