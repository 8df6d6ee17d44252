/*
 * Stops the backend so a login fails, then checks the network-error toast and the server-error
 * flag that DoubleConnectManager keeps. It restarts the backend on the same port and requires a
 * second login to succeed, clear that flag and leave a heartbeat call. Last, it switches the
 * device's active network off and back on through connectivity broadcasts and reads the
 * application's connection flag after each switch.
 */
package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.http.DoubleConnectManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Connectivity (job 8): the network and server checks ask the stand-in; a server that is down, then up again; the device's network flags. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void loginCountsServerDownAndRecovers() throws Exception {
        LoginActivity login = AppRun.startToLogin();
        // The port is saved before the stop so that the restarted backend comes back at the same
        // address as before.
        int port = AppRun.backend.port();
        AppRun.backend.stop();
        assertNull(AppRun.login(login, "demo", "demo123", MainActivity.class));
        assertEquals(login.getString(com.talvatia.pay.http.R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertTrue(DoubleConnectManager.getInstance().isServerError());
        AppRun.backend.start(port);
        assertNotNull(AppRun.login(login, "demo", "demo123", MainActivity.class));
        assertFalse(DoubleConnectManager.getInstance().isServerError());
        synchronized (AppRun.backend.calls) {
            // The whole call list is the failure message, so a missing heartbeat shows what was
            // called instead.
            assertTrue(AppRun.backend.calls.toString(), AppRun.backend.calls.contains("saas/heartbeat"));
        }
        // The device loses its network, then gets Wi-Fi back: the system's broadcasts reach NetworkConnectChangedReceiver.
        network(NetworkInfo.State.DISCONNECTED);
        assertFalse(CustomApplicaiton.applicaiton.isNetworkConnect());
        network(NetworkInfo.State.CONNECTED);
        assertTrue(CustomApplicaiton.applicaiton.isNetworkConnect());
    }

    /** The active network becomes Wi-Fi in that state, and the system says so. */
    private static void network(NetworkInfo.State state) {
        ConnectivityManager cm = AppRun.app().getSystemService(ConnectivityManager.class);
        boolean up = state == NetworkInfo.State.CONNECTED;
        // Only CONNECTED maps to a connected detailed state; any other state is reported as
        // disconnected, while the Wi-Fi type, subtype 0 and the available flag stay fixed.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state));
        // CONNECTIVITY_ACTION tells registered receivers that the active network changed, so they
        // read the value just set.
        AppRun.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets the broadcast reach its receivers before the caller reads
        // isNetworkConnect.
        AppRun.idle();
    }
}
