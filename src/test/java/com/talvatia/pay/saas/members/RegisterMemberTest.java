/*
 * Registers members through the dialog that the query screen shows for an unknown number. The
 * first form is tried with the already used phone 13800000002, which the backend refuses with a
 * toast. It is then submitted with the searched phone 13900000009, after which the member screen
 * opens and the backend holds the new member under OPEN0003. The second form comes from a search
 * by card number 6601234; it switches the area code to 852, clears the phone and saves with the
 * card alone. That record is then found by scanning the backend's members for the card.
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register a member from the query screen's prompt (job 25). */
@RunWith(RobolectricTestRunner.class)
public class RegisterMemberTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void registerAMemberWhoCanThenBeFound() {
        QueryMemberActivity query = MemberSteps.openQuery();
        MemberSteps.search(query, "13900000009");
        // button1 is the dialog's positive button; tapping it replaces the prompt with the
        // register form.
        AppRun.tap(AppRun.shownDialog().findViewById(android.R.id.button1));
        Dialog form = AppRun.shownDialog();
        // The level field fills in once the form's data has loaded. Reading the screen earlier
        // would miss the Silver and Company values checked below.
        AppRun.waitFor(() -> ((TextView) form.findViewById(AppRun.id("levelTv"))).length() > 0);
        String asked = AppRun.show("register form", query);
        assertTrue(asked, asked.contains("Silver") && asked.contains("Company"));
        // The taken phone is refused with the stand-in's message.
        ((TextView) form.findViewById(AppRun.id("phoneEditText"))).setText("13800000002");
        AppRun.tap(form.findViewById(AppRun.id("nameEditText")));
        // The name field opens its own input dialog, which is the shown dialog until it is saved.
        Dialog name = AppRun.shownDialog();
        ((TextView) name.findViewById(AppRun.id("inputEt"))).setText("Wang Wu");
        AppRun.tap(name.findViewById(AppRun.id("saveBtn")));
        AppRun.tap(form.findViewById(AppRun.id("subitTextView")));
        // The toast shows the backend's own error text. The wait covers the submit's round trip,
        // and the assertion then reports the actual text if it differs.
        AppRun.waitFor(() -> "phone 13800000002 is already registered".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("phone 13800000002 is already registered", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(AppRun.id("phoneEditText"))).setText("13900000009");
        AppRun.tap(form.findViewById(AppRun.id("subitTextView")));
        String shown = AppRun.show("registered and found", AppRun.follow(query, MemberInfoActivity.class));
        assertTrue(shown, shown.contains("Wang Wu") && shown.contains("Silver") && shown.contains("139****0009"));
        // The new member is stored under OPEN0003.
        assertEquals("Wang Wu", AppRun.backend.state().members.get("OPEN0003").get("userName"));

        // Area code +852 with only a card number: the member is saved without a phone.
        MemberSteps.search(query, "6601234");
        AppRun.tap(AppRun.shownDialog().findViewById(android.R.id.button1));
        Dialog form2 = AppRun.shownDialog();
        AppRun.waitFor(() -> ((TextView) form2.findViewById(AppRun.id("levelTv"))).length() > 0);
        ((PhoneAreaCodeTextView) form2.findViewById(AppRun.id("phoneAreaView"))).setPhoneAreaCode("852");
        ((TextView) form2.findViewById(AppRun.id("phoneEditText"))).setText("");
        ((TextView) form2.findViewById(AppRun.id("cardNoEditText"))).setText("6601234");
        AppRun.tap(form2.findViewById(AppRun.id("nameEditText")));
        Dialog name2 = AppRun.shownDialog();
        ((TextView) name2.findViewById(AppRun.id("inputEt"))).setText("Zhao Liu");
        AppRun.tap(name2.findViewById(AppRun.id("saveBtn")));
        AppRun.tap(form2.findViewById(AppRun.id("subitTextView")));
        // This member has no id the test knows, so the wait polls the backend's members for the
        // card. The phone is expected as an empty string, not as null.
        assertTrue(AppRun.waitFor(() -> cardHolder("6601234") != null));
        assertEquals("", cardHolder("6601234").get("phone"));
    }

    /**
     * Scans every stored member and returns the first whose offlineCardNo equals the card, or null
     * if none does. Calling card.equals keeps a member without a card number from throwing.
     */
    private static java.util.Map<String, Object> cardHolder(String card) {
        for (java.util.Map<String, Object> m : AppRun.backend.state().members.values()) {
            if (card.equals(m.get("offlineCardNo"))) return m;
        }
        return null;
    }
}
