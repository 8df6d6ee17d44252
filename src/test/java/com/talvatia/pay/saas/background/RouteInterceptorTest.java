package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.ShopState;

/** Route interceptors on ARouter navigation (job 7). */
@RunWith(RobolectricTestRunner.class)
public class RouteInterceptorTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }
    /** Job 7: quick cashier's route passes the three interceptors; the temporary product it needs came with the menu. */
    @Test
    public void quickCashierRoutePassesInterceptors() {
        ShopState st = AppRun.backend.state();
        synchronized (st) {
            st.addProduct(1901, "Temporary item", 0, 11);
            st.products.get(1901L).put("tempGoods", "1");
        }
        MainActivity main = AppRun.loginToMain();
        AppRun.waitFor(() -> SqliteProductManager.getInstance().findTempProduct() != null);
        FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.QUICK_CASHIER, main);
        // The screen itself belongs to the payment group; here the route's passing the interceptors is the result.
        assertTrue(AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(FastCashierActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
