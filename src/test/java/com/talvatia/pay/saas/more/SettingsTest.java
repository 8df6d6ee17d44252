package com.talvatia.pay.saas.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.config.ConfigActivity;
import com.talvatia.pay.saas.utils.MmkvUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The More tab's settings rows: a setting changed, saved, read back after a restart, and followed by the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the placeholder layouts stack every view
public class SettingsTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** The More tab's row {@code row} (a string resource), from a launch of the app. */
    static ConfigActivity openSettings(int row) {
        return openSettings(AppRun.mainScreen(), row);
    }

    /** The More tab's row {@code row} (a string resource), from the main screen. */
    public static ConfigActivity openSettings(MainActivity main, int row) {
        AppRun.tap(main.findViewById(R.id.moreMv));
        AppRun.tapText(main.getWindow().getDecorView(), AppRun.app().getString(row));
        return AppRun.follow(main, ConfigActivity.class);
    }

    /** The row of the shown settings whose title is {@code title}. */
    public static View row(ConfigActivity config, int title) {
        View v = AppRun.findText(config.findViewById(R.id.configRw), AppRun.app().getString(title));
        while (!(v instanceof com.talvatia.pay.saas.views.configSet.ItemTitleView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void tableFontSizeIsKeptAndSizesTheTables() {
        ConfigActivity config = openSettings(R.string.table_setting);
        // An empty rush time is refused when leaving the tab.
        TextView rush = row(config, R.string.zhi_neng_cui_cai).findViewById(R.id.inputNumTv);
        rush.setText("");
        AppRun.tapText(config.getWindow().getDecorView(), AppRun.app().getString(R.string.tong_yong_she_zhi));
        assertEquals(AppRun.app().getString(R.string.zhi_neng_cui_cai) + AppRun.app().getString(R.string.qing_shu_ru_zhi_i),
                ShadowToast.getTextOfLatestToast());
        rush.setText("0");
        // Four steps up on the table font size's slider: 15 to 17.
        View font = row(config, R.string.zhuo_tai_zi_ti_she_zhi);
        SeekBar bar = font.findViewById(R.id.seekBar);
        for (int i = 0; i < 4; i++) bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals("17", ((TextView) font.findViewById(R.id.valueTv)).getText().toString());
        AppRun.tap(config.findViewById(R.id.submitBtn));
        assertTrue(config.isFinishing());
        assertTrue(MmkvUtil.get("cache_config", "").contains("\"tableFontConfigureSize\":17"));

        // After a restart the tables list draws the table names at 17 and the settings show 17.
        MainActivity main = AppRun.mainScreen();
        assertTrue(WineTest.await(() -> AppRun.findText(main.getWindow().getDecorView(), "A1") != null));
        assertEquals(17f, ((TextView) AppRun.findText(main.getWindow().getDecorView(), "A1")).getTextSize(), 0.01);
        ConfigActivity again = openSettings(R.string.table_setting);
        assertEquals("17", ((TextView) row(again, R.string.zhuo_tai_zi_ti_she_zhi).findViewById(R.id.valueTv)).getText().toString());
    }

    @Test
    public void clearingTheCartAlsoClearsTheMemberIsKept() {
        ConfigActivity config = openSettings(R.string.tong_yong_she_zhi);
        android.widget.CompoundButton sw = row(config, R.string.qing_kong_gou_wu_che_tong_bu_qing_kong_hui_yuan_xin_xi).findViewById(R.id.onOffSw);
        assertTrue(sw.isChecked());
        AppRun.tap(sw);
        AppRun.tap(config.findViewById(R.id.submitBtn));
        assertTrue(MmkvUtil.get("cache_config", "").contains("\"cartClearNeedClearMember\":\"0\""));
        ConfigActivity again = openSettings(R.string.tong_yong_she_zhi);
        assertTrue(!((android.widget.CompoundButton) row(again, R.string.qing_kong_gou_wu_che_tong_bu_qing_kong_hui_yuan_xin_xi).findViewById(R.id.onOffSw)).isChecked());
        assertTrue(!com.talvatia.pay.saas.config.SSAppConfig.getLocalConfig().isCartClearNeedClearMember());
    }

    @Test
    public void productDisplayIsKept() {
        ConfigActivity config = openSettings(R.string.shang_pin_she_zhi);
        AppRun.tap(row(config, R.string.zhu_jie_mian_shang_pin_zhan_shi).findViewById(R.id.valueTv));
        // The choice list's third row, as a tap on it hands it to the list.
        android.widget.ListView choices = AppRun.shownDialog(androidx.appcompat.app.AlertDialog.class).getListView();
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        AppRun.idle();
        AppRun.tap(config.findViewById(R.id.submitBtn));
        assertTrue(MmkvUtil.get("cache_config", "").contains("\"showImgType\":\"04\""));

        ConfigActivity again = openSettings(R.string.shang_pin_she_zhi);
        String shown = AppRun.show("product settings after a restart", again);
        assertTrue(shown.contains(AppRun.app().getString(R.string.wu_tu_yi_xing_san_lie)));
        // The order button's menu now lays its products out three to a row.
        MainActivity main = AppRun.mainScreen();
        AppRun.tap(main.findViewById(R.id.orderMv));
        android.app.Activity menu = AppRun.follow(main, com.talvatia.pay.saas.activity.product.ProductListActivity.class);
        androidx.recyclerview.widget.RecyclerView grid = menu.findViewById(R.id.productGridView);
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }
}
