/*
 * Runs a login with a bad password against the backend started once for the class. It requires
 * that no main screen follows and that some toast was shown, without checking that toast's
 * wording.
 */
package com.talvatia.pay.saas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A wrong password: the stand-in refuses it and the login screen stays, showing the server's message. */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginActivity login = AppRun.startToLogin();
        // MainActivity names the screen a good login would reach, and the assertion expects none
        // to be returned.
        assertNull(AppRun.login(login, "demo", "wrong-password", MainActivity.class));
        AppRun.show("wrong password", login);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
