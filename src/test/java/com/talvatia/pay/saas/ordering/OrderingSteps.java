package com.talvatia.pay.saas.ordering;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.dialog.PickTableDialog;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.receiver.RedScanReceiver;

import org.robolectric.shadows.ShadowToast;

/** Steps the ordering tests share. */
public final class OrderingSteps {
    private OrderingSteps() {
    }

    /** The order button's product list, with the menu shown. */
    public static ProductListActivity openOrderButton() {
        MainActivity main = AppRun.loginToMain();
        AppRun.tap(main.findViewById(AppRun.id("orderMv")));
        ProductListActivity list = AppRun.follow(main, ProductListActivity.class);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(list.getWindow().getDecorView(), "Kung Pao Chicken") != null));
        return list;
    }

    /** On the order button's list: Kung Pao Chicken and Mapo Tofu (64 yuan), 下单, table A2 picked for 3 guests: the confirm screen. */
    public static ConfirmDishsActivity orderAtA2(ProductListActivity list) {
        View screen = list.getWindow().getDecorView();
        AppRun.tapText(screen, "Kung Pao Chicken");
        AppRun.tapText(screen, "Mapo Tofu");
        AppRun.show("two dishes", list);
        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        AppRun.waitFor(() -> AppRun.shownDialog(PickTableDialog.class) != null);
        Dialog pick = AppRun.shownDialog(PickTableDialog.class);
        AppRun.waitFor(() -> AppRun.findText(pick.getWindow().getDecorView(), "A2") != null);
        AppRun.tapText(pick.getWindow().getDecorView(), "A2");
        AppRun.tapText(pick.getWindow().getDecorView(), "que ding");
        AppRun.waitFor(() -> AppRun.popup() != null);
        AppRun.typeOnKeyboard("3");
        return AppRun.follow(list, ConfirmDishsActivity.class);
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
