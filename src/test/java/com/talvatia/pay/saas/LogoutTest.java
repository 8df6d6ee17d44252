/*
 * Signs in, then opens MoreSetActivity on its account page with the TYPE_ACCOUNT extra and taps
 * logout. A CommomDialog must appear, and confirming it must start LoginActivity and leave
 * LoginCtrl no longer logged in.
 */
package com.talvatia.pay.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.login.LoginCtrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out from the account settings returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        MainActivity main = AppRun.login(AppRun.startToLogin(), "demo", "demo123", MainActivity.class);
        assertTrue(LoginCtrl.getInstance().isLogin());
        // The "more" tab's account item opens the settings screen on its account page.
        Intent account = new Intent(main, MoreSetActivity.class).putExtra("type", "TYPE_ACCOUNT");
        MoreSetActivity settings = AppRun.launch(MoreSetActivity.class, account);
        AppRun.show("account settings", settings);
        // Views here are looked up by their name through AppRun.id rather than through R fields.
        AppRun.tap(settings.findViewById(AppRun.id("accountSetBtnLogoutBtn")));
        Dialog confirm = AppRun.shownDialog(CommomDialog.class);
        // This is the check that fails if the logout tap brought up no CommomDialog.
        assertNotNull(confirm);
        AppRun.show("logout asked", settings);
        AppRun.tap(confirm.findViewById(AppRun.id("commomDialogSubmitTv")));

        // Holds the activity that the confirm tap started; if nothing was started, next is null
        // and the line below throws.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginCtrl.getInstance().isLogin());
        // The login screen is launched with the very intent that logout sent, so that it can be
        // printed.
        AppRun.show("after logout", AppRun.launch(LoginActivity.class, next));
    }
}
