package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.printer.LanPrinter;

/**
 * Tickets as orders happen (job 41), as this flavour prints them: dishes added to a table's order
 * print their customer copy on the receipt printer set on this device (its LAN address). Kitchen
 * tickets are left to the shop's cashier (PrintManager sends them only outside the desk project).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTicketTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void dishesAddedToATablePrintTheirCustomerCopy() throws Exception {
        LanPrinter printer = AppRun.backend.state().printer;
        MainActivity main = PrintRun.main();
        PrintRun.receiptPrinterDialog(main, printer.host());
        AppRun.tap(AppRun.shownDialog().findViewById(AppRun.id("confirmBtn")));
        printer.clear();
        addDishesToB1(main);
        PrintRun.until(() -> printer.text().contains("Mapo Tofu"));
        String ticket = printer.awaitText("Mapo Tofu");
        System.out.println("printed:\n" + ticket);
        assertTrue(ticket, ticket.contains("B1"));
        assertTrue(ticket, ticket.contains(main.getString(R.string.order_print_title_customer)));
        assertTrue(ticket, ticket.contains("Jasmine Tea"));
    }

    /** Table B1's screen (it has an order): Mapo Tofu and Jasmine Tea added, the order sent. */
    static void addDishesToB1(MainActivity main) {
        // B1 has an order; more dishes are added to it.
        PrintRun.until(() -> AppRun.findText(PrintRun.root(main), "B1") != null);
        assertTrue(PrintRun.until(() -> AppRun.findText(PrintRun.root(main), "2/6") != null)); // B1's guests: the login's late answers are in
        AppRun.tapText(PrintRun.root(main), "B1");
        OrderCartActivity cart = AppRun.follow(main, OrderCartActivity.class);
        AppRun.tap(cart.findViewById(AppRun.id("addProductBtn")));
        ProductListActivity list = AppRun.follow(cart, ProductListActivity.class);
        View screen = list.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Mapo Tofu") != null));
        AppRun.tapText(screen, "Mapo Tofu");
        AppRun.tapText(screen, "Drinks");
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Jasmine Tea") != null));
        AppRun.tapText(screen, "Jasmine Tea");
        AppRun.tap(list.findViewById(AppRun.id("goBillTv")));
        ConfirmDishsActivity confirm = AppRun.follow(list, ConfirmDishsActivity.class);
        AppRun.tap(confirm.findViewById(AppRun.id("goBillTv")));
    }
}
