package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.kds.fragment.AppUpgradeFragment;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.utils.MmkvUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.ShopState;

/** Background work after login: shop sync, upgrade check, push, product and table refresh, connectivity, clock. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** Job 3: a tax rule and a discount limit set in the stand-in are in force after the login's sync; every action it calls is served. */
    @Test
    public void shopSyncAtLoginLoadsRulesAndSettings() {
        ShopState st = AppRun.backend.state();
        synchronized (st) {
            st.taxFeeRules.add(ShopState.map("serviceId", 501L, "serviceChargeName", "Service 10%", "chargeType", "01",
                    "chargeScale", 10.0, "feeType", "01", "isForever", "1"));
            cashierDis(st).put("lowestDis", 80.0);
        }
        MainActivity main = AppRun.loginToMain();
        AppRun.waitFor(() -> MmkvUtil.get("getShopTaxFreeList", "").contains("Service 10%"));
        assertTrue(MmkvUtil.get("getShopTaxFreeList", ""), MmkvUtil.get("getShopTaxFreeList", "").contains("Service 10%"));
        assertEquals(80.0, SSAppConfig.getCashierDisConfig().getLowestDis(), 0.001);
        List<String> refused = new ArrayList<>();
        synchronized (AppRun.backend.calls) {
            for (String c : AppRun.backend.calls) if (!c.endsWith(" 000000")) refused.add(c);
        }
        assertTrue(refused.toString(), refused.isEmpty());
        AppRun.show("main after sync", main);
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

    /** Job 6: with a newer version in the stand-in, the upgrade dialog shows its notes a second after the permissions. */
    @Test
    public void newerVersionShowsUpgradeDialog() {
        ShopState st = AppRun.backend.state();
        synchronized (st) {
            st.appUpdate = ShopState.map("version", "9.0.0(900)", "versionName", "9.0.0", "updateType", "01",
                    "remark", "Faster checkout", "versionUrl", AppRun.backend.baseUrl() + "files/app.apk");
        }
        MainActivity main = AppRun.loginToMain();
        AppRun.tap(AppRun.shownDialog(PermissionDialog.class).findViewById(AppRun.id("okTv")));
        AppRun.grantRequestedPermissions(main);
        assertTrue(later(() -> AppRun.shownDialog(AppUpgradeFragment.class) != null));
        List<String> shown = AppRun.texts(AppRun.shownDialog(AppUpgradeFragment.class).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Faster checkout"));
        synchronized (AppRun.backend.calls) {
            assertTrue(AppRun.backend.calls.contains("saas/getLastVersion.action 000000"));
        }
    }

    /** Waits as waitFor does, letting the app's clock run on, for what the app posts with a delay. */
    private static boolean later(BooleanSupplier done) {
        return AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cashierDis(ShopState st) {
        return (Map<String, Object>) st.cashierConfig.get("cashierDis");
    }
}
