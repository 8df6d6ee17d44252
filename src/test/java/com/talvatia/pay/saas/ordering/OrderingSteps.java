package com.talvatia.pay.saas.ordering;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.receiver.RedScanReceiver;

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

    /** A code from the scanner, delivered as its broadcast (the way RedScanReceiver takes it). */
    static void scan(String code) {
        AppRun.app().sendBroadcast(new Intent(RedScanReceiver.SCANNER_SUNMI_ACTION).putExtra(RedScanReceiver.SCANNER_SUNMI_KEY, code));
        AppRun.waitFor(() -> false);
    }
}
