package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ShopManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 53, the shop (/shop/manage): its data shown, its open state switched to resting and saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void shopRestsAfterSwitch() {
        MainActivity main = AppRun.loginToMain();
        ShopManagerActivity shop = AppRun.route(main, "/shop/manage", ShopManagerActivity.class);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(shop.getWindow().getDecorView(), "1 Demo Street") != null));
        String shown = AppRun.show("shop", shop);
        assertTrue(shown, shown.contains("Demo Shop") && shown.contains("09:00-22:00") && shown.contains("Demo Cashier"));

        AppRun.tap(shop.findViewById(AppRun.id("shopRunSw")));
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppRun.waitFor(() -> "00".equals(AppRun.backend.state().shopOpenState)));
        assertTrue(AppRun.waitFor(shop::isFinishing));
        assertEquals("Demo Shop", AppRun.backend.state().shopName);
    }
}
