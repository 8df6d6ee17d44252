package com.talvatia.pay.saas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.dialog.AgreementDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the app's start on a phone of 360 by 740 dp, every step a touch at the control's place:
 * the agreement, the permissions, the sign-in, the main screen's tabs. Each screen is printed (each view's
 * place and size) and pictured in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void startToEachTabByTouch() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class, null);
        Dialog agreement = AppRun.shownDialog();
        assertTrue(agreement instanceof AgreementDialog);
        ScreenFit.snap("1 agreement", agreement.getWindow().getDecorView());
        ScreenFit.touch(agreement.findViewById(R.id.selectIv));
        ScreenFit.touch(agreement.findViewById(R.id.submitBtn));

        Dialog prompt = AppRun.shownDialog();
        if (prompt != null) {
            ScreenFit.snap("2 permissions", prompt.getWindow().getDecorView());
            ScreenFit.touch(prompt.findViewById(AppRun.id("okTv")));
        }
        AppRun.grantRequestedPermissions(welcome);
        LoginActivity login = AppRun.follow(welcome, LoginActivity.class);
        ScreenFit.snap("3 sign-in", login.getWindow().getDecorView());
        Dialog loginPrompt = AppRun.shownDialog();
        if (loginPrompt instanceof PermissionDialog) {
            ScreenFit.snap("3 sign-in permissions", loginPrompt.getWindow().getDecorView());
            ScreenFit.touch(loginPrompt.findViewById(AppRun.id("okTv")));
        }
        AppRun.grantRequestedPermissions(login);
        ScreenFit.touch(login.findViewById(AppRun.id("account")));
        ((TextView) login.findViewById(AppRun.id("account"))).setText("demo");
        ScreenFit.touch(login.findViewById(AppRun.id("account_pass")));
        ((TextView) login.findViewById(AppRun.id("account_pass"))).setText("demo123");
        ScreenFit.touch(login.findViewById(AppRun.id("agreeIv")));
        ScreenFit.touch(login.findViewById(AppRun.id("user_logon")));
        MainActivity main = AppRun.follow(login, MainActivity.class);
        AppRun.allowOnMain(main);
        ScreenFit.snap("4 tables", main.getWindow().getDecorView());

        ScreenFit.touch(main.findViewById(AppRun.id("workSpaceMv")));
        ScreenFit.snap("5 workspace", main.getWindow().getDecorView());
        ScreenFit.touch(main.findViewById(AppRun.id("moreMv")));
        ScreenFit.snap("6 more", main.getWindow().getDecorView());
        ScreenFit.touch(main.findViewById(AppRun.id("mainMv")));
        assertNotNull(AppRun.findText(main.getWindow().getDecorView(), "A1"));
    }
}
