/*
 * Walks the app's first launch under Robolectric: WelcomeActivity must open with an
 * AgreementDialog showing the warm-tip text. Accepting it stores the SH_AGREEMENT flag through
 * MmkvUtil and closes the dialog, and AppRun.grantAndFollow then reaches LoginActivity with its
 * account and password fields. Declining finishes WelcomeActivity, leaves the flag unset and
 * starts no other screen.
 */
package com.talvatia.pay.saas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.dialog.AgreementDialog;
import com.talvatia.pay.saas.utils.MmkvUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first launch as a user meets it: the agreement, the permissions, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void firstLaunchShowsAgreementThenLogin() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class, null);
        Dialog agreement = AppRun.shownDialog();
        assertTrue(agreement instanceof AgreementDialog);
        assertTrue(AppRun.show("first launch", welcome).contains(AppRun.app().getString(R.string.wen_xin_ti_shi)));

        // The tick on selectIv comes before submitBtn, in the order a user would tap them; the
        // checks below expect the flag stored and the dialog gone after both.
        AppRun.tap(agreement.findViewById(R.id.selectIv));
        AppRun.tap(agreement.findViewById(R.id.submitBtn));
        // The default of false is what comes back when nothing was stored, so reading true shows
        // that the submit wrote the flag.
        assertTrue(MmkvUtil.get(AgreementDialog.Companion.getSH_AGREEMENT(), false));
        assertFalse(agreement.isShowing());

        LoginActivity login = AppRun.grantAndFollow(welcome, LoginActivity.class);
        AppRun.show("login", login);
        // These two field ids come from the order.phone module's R class, not from this app's R.
        assertNotNull(login.findViewById(com.talvatia.pay.order.phone.R.id.account));
        assertNotNull(login.findViewById(com.talvatia.pay.order.phone.R.id.account_pass));

        // A second launch finds the stored agreement and shows no dialog.
        WelcomeActivity again = AppRun.launch(WelcomeActivity.class, null);
        // instanceof is false for null, so this passes whether shownDialog finds no dialog or some
        // other kind of dialog.
        assertFalse(AppRun.shownDialog() instanceof AgreementDialog);
        again.finish();
    }

    @Test
    public void decliningAgreementClosesTheApp() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class, null);
        Dialog agreement = AppRun.shownDialog();
        assertTrue(agreement instanceof AgreementDialog);
        AppRun.tap(agreement.findViewById(R.id.noArgeeBtn));
        assertTrue(welcome.isFinishing());
        assertFalse(MmkvUtil.get(AgreementDialog.Companion.getSH_AGREEMENT(), false));
        // Null means the declining tap asked no further activity to start.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
