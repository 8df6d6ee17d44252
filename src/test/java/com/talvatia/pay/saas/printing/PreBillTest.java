package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.printer.LanPrinter;

/**
 * The pre-bill (settle list) of an open table (job 41), from the table screen's order actions. On this
 * pad (no built-in printer) the app asks the shop's cashier to print it (ticket type 07) rather than
 * printing it on the receipt printer set here.
 */
@RunWith(RobolectricTestRunner.class)
public class PreBillTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void preBillOfAnOpenTableGoesToTheCashier() throws Exception {
        LanPrinter printer = AppRun.backend.state().printer;
        MainActivity main = PrintRun.main();
        PrintRun.receiptPrinterDialog(main, printer.host());
        AppRun.tap(AppRun.shownDialog().findViewById(AppRun.id("confirmBtn")));
        PrintRun.until(() -> AppRun.findText(PrintRun.root(main), "B1") != null);
        assertTrue(PrintRun.until(() -> AppRun.findText(PrintRun.root(main), "2/6") != null)); // B1's guests: the login's late answers are in
        AppRun.tapText(PrintRun.root(main), "B1");
        OrderCartActivity cart = AppRun.follow(main, OrderCartActivity.class);
        boolean ok = PrintRun.until(() -> AppRun.findText(PrintRun.root(cart), "Jasmine Tea") != null);
        AppRun.show("B1", cart);
        assertTrue(ok);
        printer.clear();
        // The network gone: the app's own message, and nothing asked for.
        network(NetworkInfo.State.DISCONNECTED);
        preBill(cart);
        assertEquals(cart.getString(R.string.wang_luo_yi_chang_dzan_shi_wu_fa_da_yin_yu_jie_dan), ShadowToast.getTextOfLatestToast());
        network(NetworkInfo.State.CONNECTED);
        preBill(cart);
        assertTrue(PrintRun.until(() -> !AppRun.backend.state().cashierMessages.isEmpty()));
        AppRun.show("pre-bill asked for", cart);
        Map<String, Object> asked = AppRun.backend.state().cashierMessages.get(0);
        assertEquals("07", asked.get("ticketType"));
        assertEquals(String.valueOf(AppRun.backend.state().tables.get("T0101").orderNo), asked.get("orderNo"));
        assertEquals("", printer.text()); // not printed on this pad's receipt printer
    }

    /** The table screen's order actions (the hand icon), "print pre-bill" tapped. */
    private static void preBill(OrderCartActivity cart) {
        AppRun.tap(cart.findViewById(AppRun.id("handIv")));
        String preBill = cart.getString(R.string.da_yin_yu_jie_dan);
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        View item = null;
        for (String name : g.getViewRootNames()) if (item == null) item = AppRun.findText(g.getRootView(name), preBill);
        AppRun.tapText((View) item.getParent(), preBill);
    }

    /** The device's network connected or gone, as the system announces it. */
    private static void network(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state));
        AppRun.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
    }
}
