package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Push messages through the push stand-in (job 1). */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }
    /**
     * Job 1: a table state push (05) for a table opened on another device reaches the handler through the
     * push stand-in and the tables tab shows it; an unknown type is ignored; tapping an order notification opens the main screen.
     */
    @Test
    public void pushMessagesReachTheHandler() {
        MainActivity main = BackgroundSteps.mainWithPermissions();
        ShopState st = AppRun.backend.state();
        synchronized (st) {
            st.tables.get("T0002").state = "01";
            st.tables.get("T0002").guests = 3;
        }
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, "{\"toObject\":\"99\",\"shopId\":\"1001\"}");
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, "{\"toObject\":\"05\",\"shopId\":\"1001\",\"tableTalvatiaId\":\"T0002\",\"tableState\":\"01\",\"guestsCount\":3}");
        AppRun.idle();
        assertEquals("01", SqliteProductManager.getInstance().findDeskInfo("T0002").getTableState());
        assertTrue(AppRun.show("tables after push", main).contains("3/4"));
        BackgroundSteps.push(AliyunMessageIntentService.OPENED, "{\"toObject\":\"00\"}");
        Intent opened = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
