/*
 * Plays a keyboard-wedge scan of card 880001 into the member query screen and checks that the
 * member screen it opens shows Li Lei. The card digits and a newline become key-down events, each
 * marked as coming from a physical device named "scanner", sent 10 ms apart. The main looper is
 * run before and after the keys, and then the test follows to the member screen. The backend is
 * started once for the class in backend().
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.time.Duration;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowInputEvent;

/** A card number read by a keyboard-wedge scanner on the query screen finds the member. */
@RunWith(RobolectricTestRunner.class)
public class ScanMemberTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void scannedCardFindsTheMember() {
        QueryMemberActivity query = MemberSteps.openQuery();
        // Runs whatever the query screen has posted to the main looper within three seconds, so
        // that work is done before the first key arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The virtual keyboard map turns each character into a down and an up event: the digits
        // become KEYCODE_8 and so on, and the newline becomes KEYCODE_ENTER.
        KeyEvent[] keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("880001\n".toCharArray());
        long t = SystemClock.uptimeMillis();
        for (KeyEvent k : keys) {
            if (k.getAction() != KeyEvent.ACTION_DOWN) continue;
            // Rebuilt with repeat 0, meta state 0, device id 1 and scan code 0, and stamped with
            // the running time t. Only the key code comes from the map's event.
            KeyEvent e = new KeyEvent(t, t, KeyEvent.ACTION_DOWN, k.getKeyCode(), 0, 0, 1, 0);
            // The scanner is a physical (non-virtual) keyboard device.
            ((ShadowInputEvent) Shadow.extract(e)).setDevice(ShadowInputDevice.makeInputDeviceNamed("scanner"));
            query.dispatchKeyEvent(e);
            // Each key is 10 ms after the one before it. Seven keys span 60 ms, a burst as fast as
            // a scanner types.
            t += 10;
        }
        // Lets the work the keys posted run before the test looks for the member screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String shown = AppRun.show("scanned", AppRun.follow(query, MemberInfoActivity.class));
        assertTrue(shown, shown.contains("Li Lei"));
    }
}
