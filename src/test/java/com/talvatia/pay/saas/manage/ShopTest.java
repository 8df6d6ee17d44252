/*
 * Exercises the shop screens: the shop's data shown and its open state switched, its data edited
 * with the address search, and a new shop created. Each test starts from AppRun.mainScreen and
 * routes by path. Outcomes are read from the backend state fields shopName, shopContacts,
 * shopOpenState and newShops. The backend is started once per class, so an edit made by one test
 * stays visible to the others. For that reason shopRestsAfterSwitch compares against the name it
 * reads from the state rather than a fixed one.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.ShopManagerActivity;
import com.talvatia.pay.saas.activity.CreateNewShopActivity;
import com.talvatia.pay.saas.activity.EditShopInfoActivity;
import com.talvatia.pay.saas.activity.PoiAroundSearchActivity;
import com.talvatia.pay.saas.R;

import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import org.robolectric.shadows.ShadowToast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 53, the shop (/shop/manage): its data shown, its open state switched to resting and saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @BeforeClass
    public static void backend() throws Exception {
        // One backend for all three tests, so their changes add up in one shared state.
        AppRun.backend();
    }

    @Test
    public void shopRestsAfterSwitch() {
        MainActivity main = AppRun.mainScreen();
        ShopManagerActivity shop = AppRun.route(main, "/shop/manage", ShopManagerActivity.class);
        // The address row appearing shows the shop data has loaded.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(shop.getWindow().getDecorView(), "1 Demo Street") != null));
        String shown = AppRun.show("shop", shop), name = AppRun.backend.state().shopName;
        assertTrue(shown, shown.contains(name) && shown.contains("09:00-22:00") && shown.contains(AppRun.backend.state().shopContacts));

        AppRun.tap(shop.findViewById(AppRun.id("shopRunSw")));
        // The open state is saved on leaving, so the test sends the back key straight to onKeyDown
        // after switching.
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // "00" is the open state the backend holds after the switch; the test waits for the save
        // before checking that the screen finishes.
        assertTrue(AppRun.waitFor(() -> "00".equals(AppRun.backend.state().shopOpenState)));
        assertTrue(AppRun.waitFor(shop::isFinishing));
        // Saving the open state leaves the name as it was.
        assertEquals(name, AppRun.backend.state().shopName);
    }

    /** Job 53: the shop's data edited (name, contact) and saved; the address search finds the shop's street, and nothing for a street no place holds. */
    @Test
    public void shopDataEditedAndShown() {
        MainActivity main = AppRun.mainScreen();
        ShopManagerActivity shop = AppRun.route(main, "/shop/manage", ShopManagerActivity.class);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(shop.getWindow().getDecorView(), "1 Demo Street") != null));
        AppRun.tap(shop.findViewById(AppRun.id("editShopTv")));
        EditShopInfoActivity edit = AppRun.follow(shop, EditShopInfoActivity.class);
        AppRun.show("edit shop", edit);

        AppRun.tap(edit.findViewById(AppRun.id("shopSiteTv")));
        PoiAroundSearchActivity poi = AppRun.follow(edit, PoiAroundSearchActivity.class);
        // The address search opens with nearby places already listed, among them Demo Street
        // Building.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(poi.findViewById(AppRun.id("poiRw")), "Demo Street Building") != null));
        ((TextView) poi.findViewById(AppRun.id("search_et"))).setText("Nowhere Lane");
        AppRun.tap(poi.findViewById(AppRun.id("btn_search")));
        // A search with no result is reported by the toast R.string.mei_you_jie_guo_ii.
        assertTrue(AppRun.waitFor(() -> poi.getString(R.string.mei_you_jie_guo_ii).equals(ShadowToast.getTextOfLatestToast())));
        // waitFor returns false on timeout instead of failing, so the next assertion can print the
        // rows still shown.
        boolean oldRowGone = AppRun.waitFor(() -> AppRun.findText(poi.findViewById(AppRun.id("poiRw")), "Demo Street Building") == null);
        assertTrue("the previous search's row still shown after a search with none: " + AppRun.texts(poi.findViewById(AppRun.id("poiRw"))), oldRowGone);
        AppRun.tap(poi.findViewById(AppRun.id("sumbitBtn")));
        // Submitting with no place picked gives a toast and stays on the search.
        assertEquals(poi.getString(R.string.qing_shu_ru_di_zhi_i), ShadowToast.getTextOfLatestToast());
        // Cancelling returns to the edit screen with no address taken.
        AppRun.tap(poi.findViewById(AppRun.id("cancelBtn")));

        ((TextView) edit.findViewById(AppRun.id("shopContractEt"))).setText("Li Lei");
        ((TextView) edit.findViewById(AppRun.id("shopNameRt"))).setText("Demo Shop East");
        // sumbitTv saves the name and contact together; both are checked in the backend once the
        // edit screen finishes.
        AppRun.tap(edit.findViewById(AppRun.id("sumbitTv")));
        assertTrue(AppRun.waitFor(edit::isFinishing));
        assertEquals("Demo Shop East", AppRun.backend.state().shopName);
        assertEquals("Li Lei", AppRun.backend.state().shopContacts);

        ShopManagerActivity again = AppRun.route(main, "/shop/manage", ShopManagerActivity.class);
        // A fresh route reloads the shop from the backend, so the new name here was read back, not
        // kept from the edit screen.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(again.getWindow().getDecorView()).contains("Demo Shop East")));
        assertTrue(AppRun.show("shop edited", again).contains("Li Lei"));
    }

    /** Job 53, a new shop (/shop/create): the merchant's devices offered; the form stops at the address, which the map search gives; the shop saved with it. */
    @Test
    public void newShopFormAsksForAddress() {
        MainActivity main = AppRun.mainScreen();
        CreateNewShopActivity create = AppRun.route(main, "/shop/create", CreateNewShopActivity.class);
        ((TextView) create.findViewById(AppRun.id("shopNameRt"))).setText("Demo Shop North");
        ((TextView) create.findViewById(AppRun.id("shopContractEt"))).setText("Han Mei");
        ((TextView) create.findViewById(AppRun.id("shopPhoneEt"))).setText("02100000001");
        // The cashier channel is chosen before cashierSnRl opens the device picker, a dialog
        // fragment found under the tag "1".
        AppRun.tap(create.findViewById(AppRun.id("sellChannelCasiherRb")));
        AppRun.tap(create.findViewById(AppRun.id("cashierSnRl")));
        DialogFragment pick = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("1");
        // The device list loads after the dialog opens, so the test waits for the row before
        // tapping it.
        AppRun.waitFor(() -> AppRun.findText(pick.getDialog().getWindow().getDecorView(), "STANDIN-POS-0001") != null);
        AppRun.tapText(pick.getDialog().getWindow().getDecorView(), "STANDIN-POS-0001");
        AppRun.tap(pick.getDialog().findViewById(AppRun.id("submitBtn")));
        AppRun.show("new shop", create);

        AppRun.tap(create.findViewById(AppRun.id("sumbitTv")));
        TextView site = create.findViewById(AppRun.id("shopSiteShowTv"));
        // The first submit lacks an address; the toast equals the hint of shopSiteShowTv, so the
        // form stops there.
        assertEquals(String.valueOf(site.getHint()), ShadowToast.getTextOfLatestToast());
        AppRun.tap(site);
        PoiAroundSearchActivity poi = AppRun.follow(create, PoiAroundSearchActivity.class);
        ((TextView) poi.findViewById(AppRun.id("search_et"))).setText("north gate");
        // Typing alone fills tipsListView with suggestions before btn_search is tapped.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(poi.findViewById(AppRun.id("tipsListView")), "North Gate Plaza") != null));
        AppRun.tap(poi.findViewById(AppRun.id("btn_search")));
        assertTrue(AppRun.waitFor(() -> AppRun.findText(poi.findViewById(AppRun.id("poiRw")), "North Gate Plaza") != null));
        AppRun.tapText(poi.findViewById(AppRun.id("poiRw")), "North Gate Plaza");
        AppRun.show("address search", poi);
        AppRun.tap(poi.findViewById(AppRun.id("sumbitBtn")));
        assertTrue(AppRun.waitFor(poi::isFinishing));
        // The picker has finished, but no shop is saved yet: newShops stays empty until the form's
        // own submit.
        assertTrue(AppRun.backend.state().newShops.isEmpty());
        // Robolectric does not hand the finished picker's result back to create, so receiveResult
        // passes poi's result code and intent, which fill shopSiteShowTv.
        org.robolectric.Shadows.shadowOf(create).receiveResult(poi.getIntent(), org.robolectric.Shadows.shadowOf(poi).getResultCode(),
                org.robolectric.Shadows.shadowOf(poi).getResultIntent());
        assertEquals("12 North Gate Road", site.getText().toString());

        AppRun.tap(create.findViewById(AppRun.id("sumbitTv")));
        // The success dialog names the new shop with the id the backend gave it, 1002.
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog() != null
                && AppRun.texts(AppRun.shownDialog().getWindow().getDecorView()).toString().contains("Demo Shop North(1002)")));
        java.util.Map<String, Object> shop = AppRun.backend.state().newShops.get(0);
        assertEquals("Demo Shop North", shop.get("shopName"));
        assertEquals("12 North Gate Road", shop.get("address"));
        // titu holds the coordinate of the picked place and is compared as text.
        assertEquals("31.2512", String.valueOf(shop.get("titu")));
    }
}
