/*
 * Opens the table list through its route and checks the shown text of both areas' tables. It then
 * uses the function search: an empty search gives a prompt toast, and searching for a term lists a
 * settings item. Tapping that item opens ConfigActivity with the item's key. AppRun.show returns
 * the screen's text, which the assertions match line by line.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeskListActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.config.ConfigActivity;
import com.talvatia.pay.saas.activity.search.FuncSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 56: the table list (/desk/list) and the function search (/search/func/activity). */
@RunWith(RobolectricTestRunner.class)
public class DeskListAndSearchTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void tableListAndFunctionSearch() {
        MainActivity main = AppRun.loginToMain();
        DeskListActivity desks = AppRun.route(main, "/desk/list", DeskListActivity.class);
        // The wait's result is not checked; if B4 never appears, the assertion below on the shown
        // text reports what was on screen.
        AppRun.waitFor(() -> AppRun.texts(desks.getWindow().getDecorView()).contains("B4"));
        String shown = AppRun.show("desk list", desks);
        // Both areas' tables with their state: B1's order of 60 yuan, B4 waiting to be cleared.
        assertTrue(shown, shown.contains("Main Hall") && shown.contains("A1") && shown.contains("B1\n  jiu can zhong\n  ￥60") && shown.contains("B4\n  dai qing tai"));

        FuncSearchActivity search = AppRun.route(main, "/search/func/activity", FuncSearchActivity.class);
        // Searching with an empty field only shows the prompt toast.
        AppRun.tap(search.findViewById(AppRun.id("searchBtnTv")));
        assertEquals(search.getString(R.string.qing_shu_ru_sou_suo_nei_rong), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(AppRun.id("searchEt"))).setText("gou wu che");
        AppRun.tap(search.findViewById(AppRun.id("searchBtnTv")));
        String item = "qing kong gou wu che tong bu qing kong hui yuan xin xi";
        // The result item's text is the full name of the setting, found by the partial term typed
        // above.
        AppRun.waitFor(() -> AppRun.findText(search.getWindow().getDecorView(), item) != null);
        AppRun.show("search", search);
        AppRun.tapText(search.getWindow().getDecorView(), item);
        // The settings screen opened from the result carries the item's key in targetConfigItem.
        ConfigActivity settings = AppRun.follow(search, ConfigActivity.class);
        assertEquals("QCQKGWCTBQKHYXX", settings.targetConfigItem);
    }
}
