/*
 * Drives the wine-storage screens under Robolectric and checks three things: what the screens
 * show, the backend's recorded calls and wine records, and the receipt printer's text.
 * openWineStore reaches the store screen from the main screen's workspace menu. await wraps
 * AppRun.waitFor and advances the main looper 200 ms before each check. storeWineAtANewPlace first
 * points receipt printing at the backend's printer and clears it. It then walks through picking a
 * product, a count, a new place and the customer details. The other two tests query the records
 * already held for phone 13800000001.
 */
package com.talvatia.pay.saas.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.activity.KeepWineActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.SelectWinePosActivitiy;
import com.talvatia.pay.saas.activity.WineStoreActivity;
import com.talvatia.pay.saas.printing.PrintRun;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.printer.LanPrinter;

/** Wine storage from the workspace: storing a customer's wine at a cabinet place, and taking it out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the placeholder layouts stack every view
public class WineTest {
    /**
     * Runs once before this class's tests. Every test then reads the same AppRun.backend state, so
     * a record stored by one test stays visible to the others.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /**
     * Used by the two lookup tests, which start from whatever AppRun.mainScreen() returns.
     */
    static WineStoreActivity openWineStore() {
        return openWineStore(AppRun.mainScreen());
    }

    /**
     * Taps the workspace entry, then the menu item whose text is R.string.shift_wine_cupboard, and
     * returns the activity that main started.
     */
    static WineStoreActivity openWineStore(MainActivity main) {
        AppRun.tap(main.findViewById(AppRun.id("workSpaceMv")));
        AppRun.tapText(main.getWindow().getDecorView(), AppRun.app().getString(R.string.shift_wine_cupboard));
        return AppRun.follow(main, WineStoreActivity.class);
    }

    /** Waits as AppRun.waitFor does, letting the app's delayed updates (posted some ms ahead) come due too. */
    static boolean await(java.util.function.BooleanSupplier done) {
        // Each poll first idles the main looper for 200 ms of Robolectric's clock, so work posted
        // with a delay comes due before the condition is checked again.
        return AppRun.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    @Test
    public void storeWineAtANewPlace() {
        // The printer object is taken before anything prints, so the later slip checks read the
        // same instance the app prints to.
        LanPrinter printer = AppRun.backend.state().printer;
        MainActivity main = AppRun.mainScreen();
        AppRun.allowOnMain(main);
        // The device manager's network ticket printer must exist before the receipt printer dialog
        // is configured on it.
        AppRun.waitFor(() -> SSDeviceManager.getInstance().getNetworkTicketPrint() != null);
        PrintRun.receiptPrinterDialog(main, printer.host());
        AppRun.tap(AppRun.shownDialog().findViewById(AppRun.id("confirmBtn")));
        // Clearing after the printer setup leaves only this test's slip in the printer's text.
        printer.clear();
        WineStoreActivity store = openWineStore(main);
        AppRun.tap(store.findViewById(R.id.newAddPositionBtn));
        KeepWineActivity keep = AppRun.follow(store, KeepWineActivity.class);
        View screen = keep.getWindow().getDecorView();
        // Categories and then products load asynchronously, so each label is waited for before it
        // is tapped.
        await(() -> AppRun.findText(screen, "Drinks") != null);
        AppRun.tapText(screen, "Drinks");
        await(() -> AppRun.findText(screen, "Draft Beer") != null);
        AppRun.tapText(screen, "Draft Beer");
        // Tapping the product opens a keypad popup. Typing 3 into its result field and pressing OK
        // sets the count that appears later as keepNumber=3.0.
        View keys = AppRun.popup();
        ((TextView) keys.findViewById(R.id.et_second_title_left_result)).setText("3");
        AppRun.tap(keys.findViewById(R.id.btn_ok));
        AppRun.tap(keep.findViewById(R.id.selectPositionTv));
        SelectWinePosActivitiy places = AppRun.follow(keep, SelectWinePosActivitiy.class);
        AppRun.tap(places.findViewById(R.id.addPositionTv));
        // The add button opens a name dialog. After submit, the test waits for "C-1" in the list
        // before selecting it and confirming the place.
        Dialog name = AppRun.shownDialog();
        ((TextView) name.findViewById(R.id.inputEt)).setText("C-1");
        AppRun.tap(name.findViewById(R.id.submitBtn));
        await(() -> AppRun.findText(places.getWindow().getDecorView(), "C-1") != null);
        AppRun.tapText(places.getWindow().getDecorView(), "C-1");
        AppRun.tap(places.findViewById(R.id.confirmBtn));
        Dialog info = AppRun.shownDialog();
        ((TextView) info.findViewById(R.id.dateEt)).setText("30");
        AppRun.tap(info.findViewById(R.id.confirmTv));
        // The first confirm has no phone set, and the app answers with the toast from
        // R.string.qing_shu_ru_shou_ji_hao. The phone and name are then filled and confirm is
        // tapped again.
        assertEquals(AppRun.app().getString(R.string.qing_shu_ru_shou_ji_hao), ShadowToast.getTextOfLatestToast());
        ((TextView) info.findViewById(R.id.phoneEt)).setText("13900000002");
        ((TextView) info.findViewById(R.id.customerNameEt)).setText("Zhao Lei");
        AppRun.tap(info.findViewById(R.id.confirmTv));
        // Only once the last backend call starts with saas/sendMessage is the success button
        // tapped.
        await(() -> !AppRun.backend.calls.isEmpty() && AppRun.backend.calls.get(AppRun.backend.calls.size() - 1).startsWith("saas/sendMessage"));
        AppRun.tap(info.findViewById(R.id.successTv));
        // The wine screen looks the new record up by its phone: 3 cups of beer at place C-1.
        await(() -> AppRun.findText(store.getWindow().getDecorView(), "C-1") != null);
        // Here the phone is shown masked: 13900000002 keeps its first three and last four digits,
        // giving 139****0002. The count of 3 is shown as 3.0.
        String shown = AppRun.show("stored", store);
        assertTrue(shown.contains("139****0002") && shown.contains("Draft Beer") && shown.contains("3.0"));
        // The last record in wineRecords is the one this test just stored. The string form of
        // keepWineDetail ends with its only detail map.
        Map<String, Object> rec = AppRun.backend.state().wineRecords.get(AppRun.backend.state().wineRecords.size() - 1);
        assertEquals("13900000002", rec.get("phone"));
        assertEquals("C-1", rec.get("keepPlace"));
        assertTrue(String.valueOf(rec.get("keepWineDetail")).endsWith(
                "goodsId=1006, goodsName=Draft Beer, goodsUnit=cup, keepNumber=3.0, remainNumber=3.0}]"));
        // The slip on the receipt printer: the masked phone, the place, the wine with its unit and count.
        await(() -> printer.text().contains("Draft Beer"));
        String slip = printer.text();
        System.out.println("slip:\n" + slip);
        // Each slip label comes from a string resource followed directly by its value.
        assertTrue(slip, slip.contains(store.getString(R.string.shou_ji_hao_b_4) + "139****0002"));
        assertTrue(slip, slip.contains(store.getString(R.string.cun_fang_wei_zhi_b) + "C-1"));
        // With (?s), .* spans line breaks. The pattern needs the product name, spaces, the unit,
        // spaces and then 3 as a whole word, so the slip prints the count as 3 rather than 3.0.
        assertTrue(slip, slip.matches("(?s).*Draft Beer +cup +3\\b.*"));
    }

    @Test
    public void takeStoredWine() {
        WineStoreActivity store = openWineStore();
        ((TextView) store.findViewById(R.id.search_et)).setText("13800000001");
        AppRun.tap(store.findViewById(R.id.queryTv));
        RecyclerView lines = store.findViewById(R.id.wineDetailsRw);
        // Waits until at least one detail row, with its add control, is bound in the RecyclerView.
        await(() -> lines.findViewById(R.id.addFl) != null);
        // No SMS code row: the pad never loads the shop setting that asks for one (accessNeedAuthCode).
        assertEquals(View.GONE, store.findViewById(R.id.smsCodeLl).getVisibility());
        // Nothing picked yet: the app's own check.
        AppRun.tap(store.findViewById(R.id.getWineTv));
        assertEquals(AppRun.app().getString(R.string.qu_jiu_shu_liang_bu_neng_wei_ling), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            // The add view is found afresh on each pass, after the wait, rather than held from the
            // first lookup. Two passes make a take count of 2.
            await(() -> lines.findViewById(R.id.addFl) != null);
            AppRun.tap(lines.findViewById(R.id.addFl));
        }
        AppRun.tap(store.findViewById(R.id.getWineTv));
        // The screen shows 2.0 once the take has gone through and the list has been refreshed.
        await(() -> AppRun.findText(store.getWindow().getDecorView(), "2.0") != null);
        assertEquals(AppRun.app().getString(R.string.qu_jiu_cheng_gong), ShadowToast.getTextOfLatestToast());
        AppRun.show("taken", store);
        // Record index 1 is the record queried here. Its first detail must now have 2.0 left.
        Map<String, Object> beer = ((List<Map<String, Object>>) AppRun.backend.state().wineRecords.get(1).get("keepWineDetail")).get(0);
        assertEquals(2.0, (Double) beer.get("remainNumber"), 0);
    }

    @Test
    public void wineKeptPastItsDateCannotBeTaken() {
        WineStoreActivity store = openWineStore();
        ((TextView) store.findViewById(R.id.search_et)).setText("13800000001");
        AppRun.tap(store.findViewById(R.id.queryTv));
        android.widget.ListView records = store.findViewById(R.id.leftListView);
        // Two records are listed for this phone. The second one is clicked below.
        await(() -> records.getChildCount() == 2);
        assertEquals(View.VISIBLE, store.findViewById(R.id.bottomBtnLl).getVisibility());
        // The second record (the tea, past its date) has no take button, and its line says why.
        records.performItemClick(records.getChildAt(1), 1, 1);
        // Idling lets the click's handlers finish before the button bar's visibility is read.
        AppRun.idle();
        assertEquals(View.GONE, store.findViewById(R.id.bottomBtnLl).getVisibility());
        assertTrue(AppRun.show("expired", store).contains(AppRun.app().getString(R.string.wine_out_time)));
    }
}
