package com.talvatia.pay.saas.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.OrderDetailActivity;
import com.talvatia.pay.saas.activity.OrderListActivity;
import com.talvatia.pay.saas.activity.SearchOrderActivity;
import com.talvatia.pay.saas.dialog.OrderRefundDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.time.Duration;

import standin.backend.ShopState;

/** Steps the order tests share: the order list from the workspace, a search, a row's order. */
final class OrderRun {
    private OrderRun() {
    }

    /** Workspace item 订单列表 (ORDER_LIST): the order list, once its first page is in. */
    static OrderListActivity openList(Activity main) {
        AppRun.tapText(main.getWindow().getDecorView(), "od order list");
        OrderListActivity list = AppRun.follow(main, OrderListActivity.class);
        ListView rows = list.findViewById(AppRun.id("listView"));
        AppRun.waitFor(() -> rows.getAdapter().getCount() > 0);
        return list;
    }

    /** The sample shop's first order that {@code which} holds for. */
    static ShopState.Order sample(java.util.function.Predicate<ShopState.Order> which) {
        synchronized (AppRun.backend.state()) { // the stand-in adds orders as it answers
            return AppRun.backend.state().orders.values().stream().filter(which).findFirst().orElseThrow();
        }
    }

    /** Types the text into the search screen's field, lets its delayed search run and waits for the answer (the list then holds the text searched). */
    static void search(Activity search, String text) {
        ((TextView) search.findViewById(AppRun.id("searchEt"))).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Object rows = ((ListView) search.findViewById(AppRun.id("listView"))).getAdapter();
        if (!AppRun.waitFor(() -> text.equals(AppRun.field(rows, "searchTxt")))) throw new AssertionError("no answer to the search for " + text);
    }

    /** The order list's search for an order number, and the detail of the row found (showing {@code line}). */
    static OrderDetailActivity detail(Activity main, long orderNo, String line) {
        OrderListActivity list = openList(main);
        AppRun.tap(list.findViewById(AppRun.id("searchIv")));
        SearchOrderActivity search = AppRun.follow(list, SearchOrderActivity.class);
        search(search, String.valueOf(orderNo));
        AppRun.tapText(search.findViewById(AppRun.id("listView")), line);
        OrderDetailActivity detail = AppRun.follow(search, OrderDetailActivity.class);
        AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains(String.valueOf(orderNo)));
        AppRun.show("detail", detail);
        return detail;
    }

    /** The refund button of the list's first row: the refund dialog it opens. */
    static OrderRefundDialog refundDialog(ListView rows) {
        AppRun.tapText(rows, "refund");
        AppRun.waitFor(() -> AppRun.shownDialog(OrderRefundDialog.class) != null);
        OrderRefundDialog d = AppRun.shownDialog(OrderRefundDialog.class);
        if (d == null) throw new AssertionError("no refund dialog");
        AppRun.show("refund", (Activity) rows.getContext());
        return d;
    }

    /** Taps the row of a list that shows {@code text}, as a finger on that row does (an item click). */
    static void tapItem(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (AppRun.findText(row, text) != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + list);
    }

    /** The view of that id in the shown row of the list that shows {@code text}. */
    static android.view.View inRow(ListView rows, String text, String idName) {
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppRun.findText(rows.getChildAt(i), text) != null) return rows.getChildAt(i).findViewById(AppRun.id(idName));
        throw new AssertionError("no row \"" + text + "\" in " + AppRun.texts(rows));
    }

    /** Waits real time, for the app's guards that read the device's clock (System.currentTimeMillis) between two taps. */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static OrderModel order(ListView rows, int i) {
        return (OrderModel) rows.getAdapter().getItem(i);
    }
}
