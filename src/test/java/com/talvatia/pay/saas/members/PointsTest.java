/*
 * Changes the points of the member with card 880001 twice through the point adjust screen, which
 * adjust() opens fresh from the member screen each time. First it adds 300 to 1200 and checks 1500
 * in the backend and on screen. Then it tries to take 2000, which would leave 1500 - 2000 = -500,
 * and the app must refuse this with a toast. Taking 500 on that same screen then brings the total
 * to 1000.
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.vip.VipPointModifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Add and take a member's points (job 28). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void addAndTakePoints() {
        MemberInfoActivity info = MemberSteps.findMember("880001");
        // Li Lei holds 1200 points: 300 added.
        VipPointModifyActivity edit = adjust(info, "rb_type_plus", "300");
        // The edit screen finishes after a successful submit, and the success toast is read only
        // then.
        AppRun.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.ji_fen_diao_zheng_cheng_gong_i), ShadowToast.getTextOfLatestToast());
        assertEquals(1500L, AppRun.backend.state().members.get("OPEN0001").get("totalPoint"));
        // The member screen refreshes after the edit, so the test waits for the new total to
        // appear.
        AppRun.waitFor(() -> AppRun.findText(info.getWindow().getDecorView(), "1500") != null);
        // Taking more than the member has is refused by the app; 500 taken.
        edit = adjust(info, "rb_type_minus", "2000");
        // The refused screen stays open, so the same edit screen takes the corrected amount.
        assertEquals(edit.getString(R.string.ji_fen_diao_zheng_hou_de_zhi_xu_da_yu_lingi), ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(AppRun.id("et_edit_point"))).setText("500");
        AppRun.tap(edit.findViewById(AppRun.id("sumbitTv")));
        AppRun.waitFor(edit::isFinishing);
        assertEquals(1000L, AppRun.backend.state().members.get("OPEN0001").get("totalPoint"));
        // The two edits are the 300 added and the 500 taken; the refused 2000 never reached the
        // backend.
        assertEquals(2, AppRun.backend.state().pointEdits.size());
        AppRun.waitFor(() -> AppRun.findText(info.getWindow().getDecorView(), "1000") != null);
        String shown = AppRun.show("after points", info);
        assertTrue(shown, shown.contains("1000"));
    }

    /** 积分调整 on the member's screen: a way (add or take), the points typed, submitted. */
    private static VipPointModifyActivity adjust(MemberInfoActivity info, String way, String points) {
        AppRun.tapText(info.getWindow().getDecorView(), "ji fen diao zheng");
        VipPointModifyActivity edit = AppRun.follow(info, VipPointModifyActivity.class);
        // way is the id of the add or take radio button, chosen before the amount is typed.
        AppRun.tap(edit.findViewById(AppRun.id(way)));
        ((TextView) edit.findViewById(AppRun.id("et_edit_point"))).setText(points);
        ((TextView) edit.findViewById(AppRun.id("et_remark"))).setText("adjusted at the counter");
        AppRun.show("points " + way, edit);
        // The screen returned can still be open if the submit was refused, and the caller checks
        // for that.
        AppRun.tap(edit.findViewById(AppRun.id("sumbitTv")));
        return edit;
    }
}
