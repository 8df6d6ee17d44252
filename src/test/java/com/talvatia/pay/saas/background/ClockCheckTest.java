package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * Clock check (job 9): in this flavour (desk project) BaseActivity's time dialog is off and the main
 * screen's check shows its banner when the device's time zone changed while the app runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockCheckTest {
    private static final TimeZone START = TimeZone.getDefault();

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(START);
    }

    @Test
    public void zoneChangedWhileRunningShowsBanner() {
        MainActivity main = AppRun.loginToMain();
        TextView banner = main.findViewById(AppRun.id("errorAlertTv"));
        // The main screen's own check runs 1.5 s (of its clock) after it starts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(View.GONE, banner.getVisibility());
        TimeZone.setDefault(TimeZone.getTimeZone(START.getRawOffset() == 0 ? "GMT+05:00" : "GMT"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        BackgroundSteps.later(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.dang_qian_xi_tong_shi_qu_he_men_dian_she_zhi_shi_qu_bu_pi_pei_dhui_ying_xiang_shang_pin_you_hui_xin_xi_dding_dan_jin_e_dbao_biao_shu_ju_dqing_jin_kuai_qu_xi_tong_she_zhi_xiu_gai_shi_qu_i), banner.getText().toString());
    }
}
