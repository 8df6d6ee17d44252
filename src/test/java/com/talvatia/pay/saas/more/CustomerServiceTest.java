/*
 * Checks, under a Chinese locale, that the main screen's floating help button opens the help web
 * page on a tap but not after a drag. touch builds one motion event at a point and dispatches it
 * to the view. A 40 px drag must start no activity. A plain tap must start WebActivity, whose URL
 * carries the department tag, login id, merchant code and a timestamp.
 */
package com.talvatia.pay.saas.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's floating customer-service button (shown where the app speaks Chinese) opens the help page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CustomerServiceTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /**
     * Sends a single touch event of the given action at (x, y) to v, with its down and event times
     * set to now.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The trailing 0 is the meta state, so no modifier keys are held.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        e.setLocation(x, y);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool only after dispatch, so it is not reused while the view
        // handles it.
        e.recycle();
    }

    @Test
    public void helpButtonOpensTheHelpPage() {
        MainActivity main = AppRun.mainScreen();
        View help = main.findViewById(R.id.aiHelpDw);
        assertEquals(View.VISIBLE, help.getVisibility());
        // Dragged aside (40 px): a move, not a tap, so no page opens.
        touch(help, MotionEvent.ACTION_DOWN, 10, 10);
        touch(help, MotionEvent.ACTION_MOVE, 50, 10);
        touch(help, MotionEvent.ACTION_UP, 50, 10);
        // Runs posted work so that any activity start the drag queued would show up in the check
        // below.
        AppRun.idle();
        assertNull(shadowOf(main).peekNextStartedActivity());
        AppRun.tap(help);
        WebActivity web = AppRun.follow(main, WebActivity.class);
        // The page's URL is read from the WebParams carried in the intent extra "_model".
        String url = ((com.talvatia.pay.saas.params.WebParams) web.getIntent().getSerializableExtra("_model")).getUrl();
        System.out.println("URL " + url);
        AppRun.show("help", web);
        // Only the prefix is checked, because the timestamp differs on every run.
        assertTrue(url, url.startsWith(AppRun.backend.baseUrl() + "aihelp/?deptTag=saas-zzb&loginId=demo&mchntCd=M00000001&timestamp="));
    }
}
