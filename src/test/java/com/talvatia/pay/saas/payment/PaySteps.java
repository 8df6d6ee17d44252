package com.talvatia.pay.saas.payment;

import android.app.Dialog;
import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.NewCasiherActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.ordering.OrderingSteps;

/** Steps the payment tests share. */
final class PaySteps {
    private PaySteps() {
    }

    static View screen(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * From the app's start to the payment screen of a table's order: the order button, Kung Pao Chicken
     * and Mapo Tofu (64 yuan), table A2 for 3 guests, the order sent, the table's 结账 (pay) button.
     */
    static NewCasiherActivity tableOrderToPay() {
        ConfirmDishsActivity confirm = OrderingSteps.orderAtA2(OrderingSteps.openOrderButton());
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
        OrderCartActivity cart = AppRun.follow(confirm, OrderCartActivity.class);
        AppRun.waitFor(() -> AppRun.texts(screen(cart)).contains("￥64"));
        // The pay button of the table's order list (the fragment's, not the activity's placeholder).
        AppRun.tap(cart.getSupportFragmentManager().getFragments().get(0).getView().findViewById(AppRun.id("payBtn")));
        NewCasiherActivity pay = AppRun.follow(cart, NewCasiherActivity.class);
        // The order screen behind is paused, as the system pauses it (its list then stops recalculating the order).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(cart);
        AppRun.waitFor(() -> AppRun.findText(screen(pay), "xian jin zhi fu") != null);
        return pay;
    }

    /** The payment screen's whole-order discount: its dialog's keys typed (a rate: "90" is 90%) and confirmed. */
    static void discount(NewCasiherActivity pay, String keys) {
        AppRun.tap(pay.findViewById(AppRun.id("cashierDiscountTv")));
        Dialog d = AppRun.shownDialog();
        for (char k : keys.toCharArray()) AppRun.tapText(d.getWindow().getDecorView(), String.valueOf(k));
        AppRun.tap(d.findViewById(AppRun.id("confirmBtn")));
    }

    /** Types on the shown amount dialog's keypad and confirms. */
    static void typeAmount(String keys) {
        // The amount dialog (a dialog fragment's, known by its confirm key), whatever dialog (a loading one) came and went after it.
        java.util.function.Predicate<Dialog> amount = x -> x.findViewById(AppRun.id("confirmBtn")) != null;
        AppRun.waitFor(() -> AppRun.shownDialog(amount) != null);
        Dialog d = AppRun.shownDialog(amount);
        int pays = a2Order().pays.size();
        for (char c : keys.toCharArray()) AppRun.tapText(d.getWindow().getDecorView(), String.valueOf(c));
        AppRun.tap(d.findViewById(AppRun.id("confirmBtn")));
        // Paid in full: the success dialog; in part: the part the stand-in holds, the order still open.
        AppRun.waitFor(() -> AppRun.shownDialog(com.talvatia.pay.dialog.SuccessCountDownDialog.class) != null
                || a2Order().pays.size() > pays && !"05".equals(a2Order().state));
    }

    /** The order the stand-in holds for table A2's payment. */
    static standin.backend.ShopState.Order a2Order() {
        return QuickCashierTest.lastOrder();
    }
}
