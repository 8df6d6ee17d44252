/*
 * Edits the member with card 880001 on the details screen. The name is set through its own input
 * dialog. An eleven-digit card number must be refused with a toast, and a short card number lets
 * the save go through and close the screen. The backend record OPEN0001 and the member screen the
 * test returns to must then show the new name and card.
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.vip.ChangeVipInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change a member's details (job 28). */
@RunWith(RobolectricTestRunner.class)
public class MemberDetailsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void changeMemberDetails() {
        MemberInfoActivity info = MemberSteps.findMember("880001");
        AppRun.tap(info.findViewById(AppRun.id("writeFl")));
        ChangeVipInfoActivity edit = AppRun.follow(info, ChangeVipInfoActivity.class);
        AppRun.show("details", edit);
        AppRun.tap(edit.findViewById(AppRun.id("nameEt")));
        // Tapping the name field opens an input dialog instead of editing in place, and saving it
        // puts the name back on the form.
        Dialog name = AppRun.shownDialog();
        ((TextView) name.findViewById(AppRun.id("inputEt"))).setText("Li Leiming");
        AppRun.tap(name.findViewById(AppRun.id("saveBtn")));
        // A card number of eleven digits (a phone number's length) is refused.
        TextView card = edit.findViewById(AppRun.id("cardNoEt"));
        card.setText("12345678901");
        AppRun.tap(edit.findViewById(AppRun.id("subitTextView")));
        // The expected toast is the resource text with the length 11 appended as plain digits.
        assertEquals(edit.getString(com.talvatia.pay.saas.R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + "11", ShadowToast.getTextOfLatestToast());
        card.setText("C2001");
        AppRun.tap(edit.findViewById(AppRun.id("subitTextView")));
        // The edit screen finishing marks the save as done; only then are the backend fields read.
        AppRun.waitFor(edit::isFinishing);
        assertEquals("Li Leiming", AppRun.backend.state().members.get("OPEN0001").get("userName"));
        assertEquals("C2001", AppRun.backend.state().members.get("OPEN0001").get("offlineCardNo"));
        // The member screen reloads after the edit closes, so the card number is checked only once
        // the new name has appeared.
        AppRun.waitFor(() -> AppRun.findText(info.getWindow().getDecorView(), "Li Leiming") != null);
        String shown = AppRun.show("after details", info);
        assertTrue(shown, shown.contains("C2001"));
    }
}
