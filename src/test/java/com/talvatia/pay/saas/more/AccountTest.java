package com.talvatia.pay.saas.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.login.LoginCtrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.ShopState;

/** The More tab's 账号信息: the account's data, a manual sync of shop data and products, the cashier terminal this pad acts for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the placeholder layouts stack every view
public class AccountTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    static MoreSetActivity openAccount(MainActivity main) {
        AppRun.tap(main.findViewById(R.id.moreMv));
        AppRun.tapText(main.getWindow().getDecorView(), AppRun.app().getString(R.string.zhang_hao_xin_xi));
        return AppRun.follow(main, MoreSetActivity.class);
    }

    @Test
    public void manualSyncBringsTheBackOfficesChanges() {
        MoreSetActivity account = openAccount(AppRun.mainScreen());
        String shown = AppRun.show("account", account);
        assertTrue(shown.contains("09:00 ~ 22:00") && shown.contains("Demo Shop") && shown.contains("1 Demo Street"));
        // The back office moves the shop and adds a wine to the menu.
        ShopState st = AppRun.backend.state();
        synchronized (st) {
            st.address = "8 Harbour Road";
            st.openHoursEnd = ""; // and clears the closing time
            st.addProduct(1907, "Plum Wine", 6800, 13);
        }
        AppRun.tap(account.findViewById(R.id.accountSetBtnSyncBtn));
        WineTest.await(() -> "8 Harbour Road".equals(LoginCtrl.getInstance().getUserModel().getAddress())
                && !com.talvatia.pay.saas.manager.ProductSyncManager.getInstance().isSync()
                && com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findProduct(1907) != null);
        assertEquals("Plum Wine", com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findProduct(1907).getGoodsName());
        MoreSetActivity again = openAccount(AppRun.mainScreen());
        shown = AppRun.show("account after the sync", again);
        assertTrue(shown.contains("8 Harbour Road") && shown.contains(AppRun.app().getString(R.string.quan_tian_ying_ye)));
    }

    @Test
    public void padActingForTheBarIsBoundToTheMainCashierAtLogin() {
        MainActivity main = AppRun.mainScreen();
        // The back office had this pad act for the bar's cashier terminal; the next login takes that up.
        AppRun.backend.state().padBindings.put(LMAppConfig.padAppSn, "STANDIN-POS-0002");
        MoreSetActivity account = openAccount(main);
        AppRun.tap(account.findViewById(R.id.accountSetBtnLogoutBtn));
        AppRun.tap(AppRun.shownDialog(CommomDialog.class).findViewById(R.id.commomDialogSubmitTv));
        LoginActivity login = AppRun.launch(LoginActivity.class, shadowOf(account).getNextStartedActivity());
        AppRun.login(login, "demo", "demo123", MainActivity.class);
        // Not the main cashier: the app offers the shop's main cashier terminal to bind to.
        android.app.Dialog bind = AppRun.shownDialog();
        assertTrue(AppRun.show("bind a cashier", login).contains("STANDIN-POS-0001"));
        AppRun.tap(bind.findViewById(R.id.sumbitTv));
        main = AppRun.follow(login, MainActivity.class);
        assertEquals("STANDIN-POS-0001", AppRun.backend.state().padBindings.get(LMAppConfig.padAppSn));
        String shown = AppRun.show("account on the main cashier", openAccount(main));
        assertTrue(shown.contains("90000001") && shown.contains("STANDIN-POS-0001"));
    }
}
