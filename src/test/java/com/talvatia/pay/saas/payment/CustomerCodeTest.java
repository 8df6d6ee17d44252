package com.talvatia.pay.saas.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.NewCasiherActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 4 on the quick cashier (我扫客人). The customer's pay code: typed on the scan screen, the stand-in waits, the app's polling sees the order paid. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCodeTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void scannedCodeIsPaidByPolling() throws InterruptedException {
        FastCashierActivity fast = QuickCashierTest.openFastCashier();
        QuickCashierTest.keys(fast, "18");
        enterCode(scanScreen(fast), "PAYCODE");
        assertEquals("pay code PAYCODE is not valid", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2200); // the app drops a scanned code within 2 s (wall clock) of the last one (PayQueryManager)
        enterCode(scanScreen(fast), "134567890123456789");
        assertEquals("waiting for the customer to pay", ShadowToast.getTextOfLatestToast());
        // The app asks for the pay state every 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.waitFor(() -> "05".equals(QuickCashierTest.lastOrder().state) && ShadowDialog.getLatestDialog() instanceof SuccessCountDownDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SuccessCountDownDialog);
        AppRun.show("paid by code", fast);
        ShopState.Order o = QuickCashierTest.lastOrder();
        assertEquals("05", o.state);
        assertEquals(1800L, o.pays.get(0).get("payAmt"));
        assertEquals("scte", o.pays.get(0).get("payType"));
    }

    /** 我扫客人: the order is made, the camera allowed, the scan screen opens. */
    static HMSScanActivity scanScreen(FastCashierActivity fast) {
        AppRun.tapText(fast.getWindow().getDecorView(), "wo sao ke ren");
        AppRun.waitFor(() -> AppRun.backend.calls.get(AppRun.backend.calls.size() - 1).contains("queryPayState"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return AppRun.grantAndFollow(fast, HMSScanActivity.class);
    }

    /** The scan screen's manual entry, as a cashier types the code the customer shows. */
    static void enterCode(HMSScanActivity scan, String code) {
        int toasts = ShadowToast.shownToastCount();
        AppRun.tap(scan.findViewById(AppRun.id("manualInputTv")));
        Dialog d = AppRun.shownDialog();
        ((EditText) d.findViewById(AppRun.id("dialogInput"))).setText(code);
        AppRun.tap(d.findViewById(AppRun.id("btnConfirm")));
        // The stand-in's answer: refused, or waiting for the customer.
        assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts));
    }
}
