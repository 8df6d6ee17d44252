package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 8, the tables tab: areas and their tables with state, guests, amount and reservations; refresh. */
@RunWith(RobolectricTestRunner.class)
public class TablesListTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void tablesTabShowsAreasStatesAndRefreshes() {
        MainActivity main = AppRun.loginToMain();
        String shown = AppRun.show("tables", main);
        // Both areas, the free tables, B1 ordered (2 of 6 guests, 60 yuan), B2 with one reservation.
        for (String t : new String[]{"Main Hall", "Garden", "A1", "A4", "B1", "2/6", "￥60", "B2",
                "1" + main.getString(R.string.tiao_yu_ding)})
            assertTrue(t + " in " + shown, shown.contains(t));

        SmartRefreshLayout srf = main.findViewById(AppRun.id("srf"));
        // Another device opens B3 for 3 guests; the next pull shows it.
        ShopState.Table b3 = AppRun.backend.state().tables.get("T0103");
        b3.state = "01";
        b3.guests = 3;
        b3.openTm = ShopState.now();
        // The app times the five seconds on the wall clock, from the last answer of a refresh; a pull
        // sent to the stand-in keeps the list refreshing until its answer (one that came late refuses it).
        TableSteps.pullPastFiveSeconds(srf);
        assertTrue(AppRun.waitFor(() -> srf.getState() == RefreshState.None));
        // A pull right after a refresh's answer is refused for five seconds.
        srf.autoRefresh();
        AppRun.idle();
        assertEquals(main.getString(R.string.toast_please_five_s_refresh), ShadowToast.getTextOfLatestToast());
        assertTrue(TableSteps.shows(main, "3/6"));

        // The Garden tab lists its own tables only.
        AppRun.tapText(TableSteps.screen(main), "Garden");
        shown = AppRun.show("garden", main);
        assertTrue(shown, shown.contains("B3") && shown.contains("3/6"));
        assertFalse(shown, shown.contains("A1"));
    }
}
