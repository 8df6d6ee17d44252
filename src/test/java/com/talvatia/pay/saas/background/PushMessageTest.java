package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.NoticeCenterActivity;
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
     * Job 1: messages the stand-in sends reach the handler through the push stand-in: a table opened on another
     * device (05) shows on the tables tab, a price change (06) reaches the local store, a notice (11) opens its
     * dialog, a new order (00) is loaded into the local store, a customer call (16) is kept for its table, a reservation (10) is loaded for its table, the printer list (07) is reloaded, an unknown type is only replied to; the app replies for the ones it took; tapping a notification opens its screen.
     */
    @Test
    public void pushMessagesReachTheHandler() throws Exception {
        MainActivity main = BackgroundSteps.mainWithPermissions();
        ShopState st = AppRun.backend.state();
        String unknown, table, product, notice, order, call, reserve, printers;
        ShopState.Order scanOrder;
        synchronized (st) {
            st.tables.get("T0002").state = "01";
            st.tables.get("T0002").guests = 3;
            st.products.get(1001L).put("price", 4200L);
            st.products.get(1001L).put("updateTime", ShopState.now());
            unknown = st.push("99");
            table = st.push("05", "tableTalvatiaId", "T0002", "tableState", "01", "guestsCount", 3);
            product = st.push("06");
            notice = st.push("11", "noticeMsg", URLEncoder.encode("Staff meeting at five", "UTF-8"), "noticeType", "01", "noticeId", 7);
            // A customer's own order (scanned at the table), which the shop's devices hear of by push.
            scanOrder = st.newOrder();
            ShopState.Line tea = new ShopState.Line();
            tea.detailNo = st.nextDetailNo();
            tea.goodsId = 1005;
            tea.goodsName = "Jasmine Tea";
            tea.unitPrice = 800;
            tea.number = 2;
            scanOrder.lines.add(tea);
            order = st.push("00", "orderNo", String.valueOf(scanOrder.orderNo), "orderSt", "01");
            call = st.push("16", "tableTalvatiaId", "T0001", "tableName", "A1", "contentType", "01");
            // A reservation booked from the shop's mini program for A4 this evening.
            Map<String, Object> booked = new HashMap<>(st.reservations.get(0));
            booked.putAll(ShopState.map("reserveNo", 30002L, "contactName", "Mr Wang", "tableId", "T0004",
                    "reserveTables", new ArrayList<>(List.of(ShopState.map("tableId", "T0004", "tableNm", "A4")))));
            st.reservations.add(booked);
            reserve = st.push("10", "reserveNo", 30002L);
            printers = st.push("07");
        }
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, unknown);
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, table);
        assertEquals("01", SqliteProductManager.getInstance().findDeskInfo("T0002").getTableState());
        assertTrue(AppRun.show("tables after push", main).contains("3/4"));
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, product);
        assertTrue(AppRun.waitFor(() -> SqliteProductManager.getInstance().findProduct(1001).getPrice() == 4200));
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, notice);
        assertTrue(AppRun.texts(AppRun.shownDialog().getWindow().getDecorView()).contains("Staff meeting at five"));
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, order);
        assertTrue(AppRun.waitFor(() -> SqliteProductManager.getInstance().findOrder(String.valueOf(scanOrder.orderNo)) != null));
        assertEquals(1600, SqliteProductManager.getInstance().findOrder(String.valueOf(scanOrder.orderNo)).getOrderAmt());
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, call);
        // Kept for the table's bell, which the table list shows the next time it binds its rows.
        assertTrue(DeskStateManager.getInstance().getNotifyMap().containsKey("T0001"));
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, reserve);
        assertTrue(AppRun.waitFor(() -> DeskStateManager.getInstance().getReserveTableCount("T0004") == 1));
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, printers);
        // The handler replies for what it took (an unknown type only that; the printer list once reloaded), not for a notice.
        assertTrue(AppRun.waitFor(() -> replied(st, "MQ1") && replied(st, "MQ2") && replied(st, "MQ3") && replied(st, "MQ5") && replied(st, "MQ8")));
        assertFalse(replied(st, "MQ4"));
        BackgroundSteps.push(AliyunMessageIntentService.OPENED, "{\"toObject\":\"00\"}");
        Intent opened = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // A payment notification opens the payment details page on the stand-in's web address; a reservation notice, the notice centre.
        BackgroundSteps.push(AliyunMessageIntentService.OPENED, "{\"toObject\":\"22\"}");
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewFuncActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("web_url"), opened.getStringExtra("web_url").startsWith(AppRun.backend.baseUrl() + "h5/payDetails"));
        BackgroundSteps.push(AliyunMessageIntentService.OPENED, "{\"toObject\":\"15\"}");
        assertEquals(NoticeCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // An order the server does not know, then a new one queued behind it: the failed query does not drop the next.
        ShopState.Order next;
        String unknownOrder, nextOrder;
        synchronized (st) {
            next = st.newOrder();
            unknownOrder = st.push("00", "orderNo", "99999999", "orderSt", "01");
            nextOrder = st.push("00", "orderNo", String.valueOf(next.orderNo), "orderSt", "01");
        }
        AliyunMessageIntentService.deliver(AppRun.app(), new Intent().putExtra(AliyunMessageIntentService.KIND, AliyunMessageIntentService.MESSAGE).putExtra(AliyunMessageIntentService.CONTENT, unknownOrder));
        BackgroundSteps.push(AliyunMessageIntentService.MESSAGE, nextOrder);
        assertTrue(AppRun.waitFor(() -> SqliteProductManager.getInstance().findOrder(String.valueOf(next.orderNo)) != null));
    }

    private static boolean replied(ShopState st, String mqttId) {
        synchronized (st) {
            return "01".equals(st.pushes.get(mqttId).get("replyState"));
        }
    }
}
