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
        workspaceTab(main);
        ScreenFit.touch(main.findViewById(AppRun.id("moreMv")));
        moreTab(main);
        ScreenFit.touch(main.findViewById(AppRun.id("mainMv")));
        assertNotNull(AppRun.findText(main.getWindow().getDecorView(), "A1"));
        tablesTab(main);
    }

    /**
     * On the tables tab: a touch on free table A1's card opens the guest-count keyboard; 3 guests and OK open
     * the table (the stand-in has it open for 3) and show its order screen, whose back button returns to the tab.
     */
    static void tablesTab(MainActivity main) {
        android.view.View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "A1") != null));
        // The login's late answers rebind the grid's cells: touch once the stand-in has been quiet a while.
        AppRun.quiet();
        ScreenFit.snap("7 tables tab", screen);
        // An answer that comes later still rebinds the grid and takes the found card off it: then the card is found again.
        for (int tries = 1; ; tries++) {
            android.view.View card = AppRun.findText(screen, "A1");
            while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                card = (android.view.View) card.getParent();
            }
            try {
                ScreenFit.touch(card);
                break;
            } catch (AssertionError e) {
                if (card.isAttachedToWindow() || tries == 3) {
                    throw e;
                }
            }
        }

        android.view.View keys = AppRun.popup();
        assertNotNull("no guest-count keyboard", keys);
        ScreenFit.snap("8 open table A1", keys);
        ScreenFit.touch(keys.findViewById(AppRun.id("but3")));
        pause(700); // the keyboard's OK takes one tap in 500 ms of wall-clock time
        ScreenFit.touch(keys.findViewById(AppRun.id("btn_ok")));
        com.talvatia.pay.saas.activity.OrderCartActivity cart = AppRun.follow(main, com.talvatia.pay.saas.activity.OrderCartActivity.class);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(cart.getWindow().getDecorView()).contains("3/4")));
        ScreenFit.snap("9 table A1 order", cart.getWindow().getDecorView());
        org.junit.Assert.assertEquals("01", AppRun.backend.state().tables.get("T0001").state);
        org.junit.Assert.assertEquals(3, AppRun.backend.state().tables.get("T0001").guests);

        ScreenFit.touch(cart.findViewById(AppRun.id("backBtn")));
        assertTrue(cart.isFinishing());
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** On the workspace tab: its find-member tile, touched at its place, opens the member search with its filter type. */
    static void workspaceTab(MainActivity main) {
        ScreenFit.snap("5a workspace grid", main.getWindow().getDecorView());
        ScreenFit.touch(AppRun.findText(main.getWindow().getDecorView(), main.getString(com.talvatia.pay.ui.R.string.cha_xun_hui_yuan)));
        com.talvatia.pay.saas.activity.QueryMemberActivity query = AppRun.follow(main, com.talvatia.pay.saas.activity.QueryMemberActivity.class);
        ScreenFit.snap("5b find member", query.getWindow().getDecorView());
        TextView filter = query.findViewById(AppRun.id("filterTypeTv"));
        assertTrue(filter.isShown() && filter.getText().length() > 0);
        query.finish();
        AppRun.idle();
    }

    /** On the more tab: its about row, touched at its place, opens the about page with the app's version. */
    static void moreTab(MainActivity main) {
        ScreenFit.snap("6a more list", main.getWindow().getDecorView());
        ScreenFit.touch(AppRun.findText(main.getWindow().getDecorView(), main.getString(R.string.guan_yu_wo_men)));
        com.talvatia.pay.saas.activity.MoreSetActivity about = AppRun.follow(main, com.talvatia.pay.saas.activity.MoreSetActivity.class);
        ScreenFit.snap("6b about", about.getWindow().getDecorView());
        assertTrue(AppRun.show("about", about).contains("5.4.6(546)"));
        about.finish();
        AppRun.idle();
    }
}
