package com.talvatia.pay.saas.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.backend.ShopState;

/** Job 20 from an order's detail: reverse the checkout so the order is open on its table again. */
@RunWith(RobolectricTestRunner.class)
public class OrderAfterSaleTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void reverseCheckout() {
        List<ShopState.Order> orders = new ArrayList<>(AppRun.backend.state().orders.values());
        ShopState.Order done = orders.get(1);
        OrderDetailActivity detail = OrderRun.detail(AppRun.loginToMain(), done.orderNo, "Mapo Tofu");
        AppRun.tap(detail.findViewById(AppRun.id("antiCheckoutTv")));
        AppRun.show("reverse checkout asked", detail);
        AppRun.tap(AppRun.shownDialog(CommomDialog.class).findViewById(AppRun.id("commomDialogCancelTv")));
        AppRun.waitFor(() -> "01".equals(done.state));
        AppRun.show("reopened", detail);
        assertEquals("02", AppRun.backend.state().tables.get("T0002").state);
        assertEquals(done.orderNo, AppRun.backend.state().tables.get("T0002").orderNo);
        assertTrue(done.pays.isEmpty());
    }
}
