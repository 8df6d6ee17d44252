package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.hmsscankit.RemoteView;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ScanMoreCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Scanning several table codes (/scan/moreCode): each new table code is listed once, and complete hands the list on. */
@RunWith(RobolectricTestRunner.class)
public class ScanMoreCodesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void tableCodesCollected() {
        MainActivity main = AppRun.loginToMain();
        String a1 = "https://scan.example/t?termId=T0001", a2 = "https://scan.example/t?termId=T0002";
        RemoteView.SOURCE.addAll(List.of(a1, "hello", a1, a2));
        ScanMoreCodeActivity scan = AppRun.route(main, "/scan/moreCode", ScanMoreCodeActivity.class);
        scan.onWindowFocusChanged(true); // the system gives the shown screen's window the focus
        // One code every 1.8 s of the scan screen's clock.
        boolean all = AppRun.waitFor(() -> AppRun.findText(scan.getWindow().getDecorView(), a2) != null);
        String shown = AppRun.show("scanned", scan);
        assertTrue(shown, all && shown.contains(a1) && shown.contains(a2));
        // "hello" is no table code, and the first code is scanned twice: the app's own messages.
        assertEquals(List.of(scan.getString(R.string.wei_shi_bie_dao_zhong_duan_hao_dqing_que_ren_er_wei_ma_shi_fou_zheng_que_i),
                scan.getString(R.string.ci_ma_yi_jing_sao_guo_la_i)),
                org.robolectric.Shadows.shadowOf(AppRun.app()).getShownToasts().stream().map(t -> AppRun.texts(t.getView()).get(0)).collect(Collectors.toList()));

        AppRun.tap(scan.findViewById(AppRun.id("scanCompleteBtn")));
        assertEquals(List.of(a1, a2), ScanMoreCodeActivity.Companion.getLiveData().getValue());
    }
}
