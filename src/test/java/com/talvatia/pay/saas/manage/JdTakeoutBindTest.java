/*
 * Drives the JD takeout binding screen under Robolectric against the backend that AppRun.backend
 * starts once for the class. Each test reaches the screen through AppRun.route and waits for the
 * store rows loaded from the backend's ShopState. It then taps views and checks either the latest
 * toast or the backend lists. Two tests change the shared lists jdAccounts and jdShops and undo
 * the change in a finally block, so every test sees the original account and stores whatever the
 * run order.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.JDTakeOutBindActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.fragment.product.SelectFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.backend.ShopState;

/** Job 55, platform authorisation (/auth/jdTakeOut): a JD store of the authorised account bound to the shop. */
@RunWith(RobolectricTestRunner.class)
public class JdTakeoutBindTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test of the class, so all tests share one backend state; a test
        // that changes it must put it back.
        AppRun.backend();
    }

    @Test
    public void jdStoreBound() {
        MainActivity main = AppRun.mainScreen();
        JDTakeOutBindActivity bind = AppRun.route(main, "/auth/jdTakeOut", JDTakeOutBindActivity.class);
        View screen = bind.getWindow().getDecorView();
        // Rows read "poiName(poiId)", as the third test's "Third JD Store(JD003)" shows; waiting
        // for the row means the store list has loaded.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Demo JD Store(JD001)") != null));
        String shown = AppRun.show("JD stores", bind);
        // With shown as the assertion message, a failure prints the whole screen dump.
        assertTrue(shown, shown.contains("Demo JD(V1001)") && shown.contains("1002"));

        // Submitting before any store is picked binds nothing and only shows the toast checked
        // next.
        AppRun.tap(bind.findViewById(AppRun.id("sumbitTv")));
        assertEquals(bind.getString(R.string.qing_xuan_ze_jing_dong_men_dian_i), ShadowToast.getTextOfLatestToast());
        AppRun.tapText(screen, "Demo JD Store(JD001)");
        AppRun.tap(bind.findViewById(AppRun.id("sumbitTv")));
        assertTrue(AppRun.waitFor(bind::isFinishing));
        // jdShops.get(0) is the store just tapped; after the bind its shopId reads "1001".
        assertEquals("1001", AppRun.backend.state().jdShops.get(0).get("shopId"));
    }

    @Test
    public void noJdAccountThenAccountTapped() {
        // kept is a copy of the live list, and it survives clear(), so the finally block can
        // restore the accounts.
        List<Map<String, Object>> accounts = AppRun.backend.state().jdAccounts, kept = new ArrayList<>(accounts);
        accounts.clear(); // a shop with no authorised JD account
        try {
            JDTakeOutBindActivity bind = AppRun.route(AppRun.mainScreen(), "/auth/jdTakeOut", JDTakeOutBindActivity.class);
            String none = bind.getString(R.string.zan_mei_you_jing_dong_zhang_hao);
            // With no account, the screen reports it by toast while loading, so the test waits for
            // that toast rather than reading it at once.
            assertTrue(AppRun.waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast())));
            // Clears the recorded toasts so the next assertion sees only the toast from tapping
            // mchModelTv, not the one from loading.
            ShadowToast.reset();
            AppRun.tap(bind.findViewById(AppRun.id("mchModelTv")));
            assertEquals(none, ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts the original entries back in their original order.
            accounts.addAll(kept);
        }
    }

    @Test
    public void storePickedThenAccountChanged() {
        ShopState st = AppRun.backend.state();
        // The copies keep every other field of the first store and account; first's shopId "0"
        // leaves it unbound.
        Map<String, Object> first = new java.util.HashMap<>(st.jdShops.get(0)), account = new java.util.HashMap<>(st.jdAccounts.get(0));
        first.put("id", 3L); first.put("shopId", "0"); first.put("poiId", "JD003"); first.put("poiName", "Third JD Store");
        account.put("id", 2L); account.put("userNick", "Other JD"); account.put("appKey", "AK2002"); account.put("venderId", "V2002");
        // Copied after first was edited, so other also has shopId "0"; its venderId V2002 matches
        // the added account.
        Map<String, Object> other = new java.util.HashMap<>(first);
        other.put("id", 4L); other.put("poiId", "JD004"); other.put("poiName", "Other JD Store"); other.put("venderId", "V2002");
        st.jdShops.add(first); st.jdShops.add(other); st.jdAccounts.add(account); // a merchant with a second JD account
        try {
            // Routed after the lists were extended, so the screen's first load already sees the
            // extra store and account.
            JDTakeOutBindActivity bind = AppRun.route(AppRun.mainScreen(), "/auth/jdTakeOut", JDTakeOutBindActivity.class);
            View screen = bind.getWindow().getDecorView();
            assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Third JD Store(JD003)") != null));
            AppRun.tapText(screen, "Third JD Store(JD003)");
            AppRun.tap(bind.findViewById(AppRun.id("mchModelTv")));
            // The account picker is the fragment tagged "select_fg".
            SelectFragment pick = (SelectFragment) bind.getSupportFragmentManager().findFragmentByTag("select_fg");
            RecyclerView accounts = pick.getDialog().findViewById(AppRun.id("rv"));
            // Child 1 is the second row shown in the picker.
            AppRun.tap(accounts.getChildAt(1));
            AppRun.tap(pick.getDialog().findViewById(AppRun.id("submitBtn")));
            // JD004 appearing means the store list has reloaded for the account just chosen.
            assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "Other JD Store(JD004)") != null));
            AppRun.show("other account's stores", bind);
            AppRun.tap(bind.findViewById(AppRun.id("sumbitTv")));
            // idle runs the queued work so the toast read next comes from this submit.
            AppRun.idle();
            assertEquals(bind.getString(R.string.qing_xuan_ze_jing_dong_men_dian_i), ShadowToast.getTextOfLatestToast());
            // first is the same map that sits in jdShops, so a bind written by the backend would
            // show here; "0" means the earlier pick of JD003 was not bound.
            assertEquals("0", first.get("shopId"));
        } finally {
            // remove(Object) matches by equals, and the two added stores differ in id, so each
            // call removes its own entry.
            st.jdShops.remove(first); st.jdShops.remove(other); st.jdAccounts.remove(account);
        }
    }
}
