package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.config.ConfigActivity;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.more.SettingsTest;
import com.talvatia.pay.saas.payment.QuickCashierTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.backend.ShopState;

/** Voice alerts: a paid order and a customer's call play their clips from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAlertTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /**
     * A quick-cashier sale of 25 paid in cash is announced "collection 2 ten 5 yuan", then a call pushed from
     * table A1 plays "customer_call", each clip from the app's assets, in that order; with the order voice switched
     * off in the settings, the next sale plays nothing while a call still does.
     */
    @Test
    public void paidOrderAndCallPlayTheirClips() throws Exception {
        MainActivity main = BackgroundSteps.mainWithPermissions();
        // The host's part: how long a clip plays and takes to prepare. VoiceSpeaker sets its prepared listener just
        // after prepareAsync, on its own thread; a real player always takes longer than that, and so does this one
        // (longer than the 200 ms the waits below run the main looper at a time), or a clip would be prepared with
        // no one listening and never start. Clips are told apart by where they start in the app's package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "app package at " + offset);
        List<DataSource> played = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 300);
        });
        List<DataSource> expected = clips("tran_collection", "tran_2", "tran_ten", "tran_5", "tran_yuan", "customer_call");
        FastCashierActivity fast = QuickCashierTest.openFastCashier(main);
        sell(fast, "25");
        assertTrue(BackgroundSteps.later(() -> played.size() == 5));
        pushCall();
        assertTrue(BackgroundSteps.later(() -> played.size() == 6));
        assertEquals(expected, played);

        ConfigActivity config = SettingsTest.openSettings(main, R.string.tong_yong_she_zhi);
        AppRun.tapText(config.getWindow().getDecorView(), AppRun.app().getString(R.string.yu_yin_bo_bao_she_zhi));
        AppRun.tap(SettingsTest.row(config, R.string.ding_dan_yu_yin_bo_bao).findViewById(R.id.onOffSw));
        AppRun.tap(config.findViewById(R.id.submitBtn));
        String quiet = sell(fast, "30");
        assertTrue(BackgroundSteps.later(() -> SqliteProductManager.getInstance().findOrder(quiet) != null
                && "05".equals(SqliteProductManager.getInstance().findOrder(quiet).getOrderState())));
        // Announcements play one after another: the call's clip is the next one.
        pushCall();
        expected.addAll(clips("customer_call"));
        assertTrue(BackgroundSteps.later(() -> played.size() == 7));
        assertEquals(expected, played);
    }

    private static List<DataSource> clips(String... names) throws Exception {
        List<DataSource> list = new ArrayList<>();
        for (String name : names) {
            AssetFileDescriptor afd = AppRun.app().getAssets().openFd("en_sound/" + name + ".mp3");
            list.add(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()));
        }
        return list;
    }

    /** The amount typed on the quick cashier and paid in cash; the stand-in's order number once it is paid. */
    private static String sell(FastCashierActivity fast, String amount) {
        ShopState.Order before = QuickCashierTest.lastOrder();
        QuickCashierTest.keys(fast, amount);
        AppRun.tapText(fast.getWindow().getDecorView(), "xian jin zhi fu");
        assertTrue(BackgroundSteps.later(() -> QuickCashierTest.lastOrder() != before && "05".equals(QuickCashierTest.lastOrder().state)));
        return String.valueOf(QuickCashierTest.lastOrder().orderNo);
    }

    private static void pushCall() {
        ShopState st = AppRun.backend.state();
        String call;
        synchronized (st) {
            call = st.push("16", "tableTalvatiaId", "T0001", "tableName", "A1", "contentType", "01");
        }
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, call);
    }
}
