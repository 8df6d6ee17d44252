package com.talvatia.pay.saas.ordering;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.receiver.RedScanReceiver;

import org.robolectric.shadows.ShadowToast;

/** Steps the ordering tests share. */
final class OrderingSteps {
    private OrderingSteps() {
    }

    /** The order button's product list, with the menu shown. */
    static ProductListActivity openOrderButton() {
        MainActivity main = AppRun.loginToMain();
        AppRun.tap(main.findViewById(AppRun.id("orderMv")));
        ProductListActivity list = AppRun.follow(main, ProductListActivity.class);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(list.getWindow().getDecorView(), "Kung Pao Chicken") != null));
        return list;
    }

    /**
     * A code from the scanner, delivered as its broadcast (the way RedScanReceiver takes it) past the 500 ms
     * of wall-clock time the list drops a scan within; then the product in the cart or the list's toast.
     */
    static void scan(String code) {
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        double count = ShopCartManager.getInstance().getTotalCount();
        int toasts = ShadowToast.shownToastCount();
        AppRun.app().sendBroadcast(new Intent(RedScanReceiver.SCANNER_SUNMI_ACTION).putExtra(RedScanReceiver.SCANNER_SUNMI_KEY, code));
        assertTrue(AppRun.waitFor(() -> ShopCartManager.getInstance().getTotalCount() != count || ShadowToast.shownToastCount() > toasts));
    }
}
