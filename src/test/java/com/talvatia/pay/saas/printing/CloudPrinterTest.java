/*
 * Opens the device screen for cloud printers by an ARouter route and takes a printer through
 * listing, a test print, adding, editing and deleting. After each step it checks the backend's
 * cloudPrinters list or its recorded test prints. Adding and editing use the same
 * EditOrCreateCloudPrinterActivity. The list is refreshed through its SmartRefreshLayout to show a
 * printer saved there.
 */
package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.EditOrCreateCloudPrinterActivity;
import com.talvatia.pay.saas.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cloud printers (job 40), route-only (/device/activity with the cloud printer row's key). */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void cloudPrinterIsListedTestedAddedAndDeleted() throws Exception {
        MainActivity main = PrintRun.main();
        // The type extra "005cloud" picks the cloud printer rows, and the title comes from the
        // app's own string resource.
        ARouter.getInstance().build("/device/activity").withString("type", "005cloud")
                .withString("activity_title", main.getString(R.string.yun_da_yin_ji)).navigation(main);
        DeviceInfoActivity dev = AppRun.follow(main, DeviceInfoActivity.class);
        assertTrue(PrintRun.until(() -> AppRun.findText(PrintRun.root(dev), "CLD0001") != null));
        AppRun.show("cloud printers", dev);
        // Taps the test button in CLD0001's row; the backend records the tested serial in
        // cloudTestPrints.
        AppRun.tap(PrintRun.inRow(PrintRun.root(dev), "CLD0001", "printerTestTv"));
        PrintRun.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("CLD0001"), AppRun.backend.state().cloudTestPrints);
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // The add button opens EditOrCreateCloudPrinterActivity empty; the same activity opens for
        // editing from a row's printerEditTv.
        AppRun.tap(dev.findViewById(AppRun.id("addCloudPrintTv")));
        EditOrCreateCloudPrinterActivity add = AppRun.follow(dev, EditOrCreateCloudPrinterActivity.class);
        PrintRun.until(() -> true);
        // No serial number: the app's own message.
        AppRun.tap(add.findViewById(AppRun.id("saveBtn")));
        assertEquals(add.getString(R.string.qing_shu_ru_xu_lie_hao_i), ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(AppRun.id("printerSnEt"))).setText("CLD0002");
        ((TextView) add.findViewById(AppRun.id("printerNameEt"))).setText("Terrace");
        AppRun.tapText(PrintRun.root(add), add.getString(R.string.tang_shi_hou_chu));
        AppRun.tap(add.findViewById(AppRun.id("width80mmCb")));
        AppRun.tap(add.findViewById(AppRun.id("oneDishOneCutCb")));
        AppRun.show("add", add);
        AppRun.tap(add.findViewById(AppRun.id("saveBtn")));
        PrintRun.until(add::isFinishing);
        // Index 1 is read as the added printer, after the one listed at the start.
        Map<String, Object> saved = AppRun.backend.state().cloudPrinters.get(1);
        assertEquals("Terrace", saved.get("tmNameCn"));
        assertEquals("0", saved.get("newType"));
        assertEquals("01", saved.get("printType"));
        // The printer is bound by stall on the server; an edit keeps that binding.
        saved.put("bindType", "02");

        ((SmartRefreshLayout) dev.findViewById(AppRun.id("srf"))).autoRefresh();
        assertTrue(PrintRun.until(() -> AppRun.findText(PrintRun.root(dev), "CLD0002") != null));
        AppRun.show("with the new one", dev);
        AppRun.tap(PrintRun.inRow(PrintRun.root(dev), "CLD0002", "printerEditTv"));
        EditOrCreateCloudPrinterActivity renamed = AppRun.follow(dev, EditOrCreateCloudPrinterActivity.class);
        PrintRun.until(() -> true);
        ((TextView) renamed.findViewById(AppRun.id("printerNameEt"))).setText("Terrace 2");
        AppRun.tap(renamed.findViewById(AppRun.id("saveBtn")));
        PrintRun.until(renamed::isFinishing);
        // The saved map is the same object read before the edit, so these checks hold only if the
        // backend updates that entry in place; the bindType "02" set by the test must survive the
        // save.
        assertEquals("Terrace 2", saved.get("tmNameCn"));
        assertEquals("02", saved.get("bindType"));

        AppRun.tap(PrintRun.inRow(PrintRun.root(dev), "CLD0002", "printerEditTv"));
        EditOrCreateCloudPrinterActivity edit = AppRun.follow(dev, EditOrCreateCloudPrinterActivity.class);
        PrintRun.until(() -> true);
        AppRun.show("edit", edit);
        AppRun.tap(edit.findViewById(AppRun.id("deleteBtn")));
        Dialog confirm = AppRun.shownDialog();
        // The delete is confirmed by tapping the confirm string's text in the dialog that
        // deleteBtn shows.
        AppRun.tapText(confirm.getWindow().getDecorView(), edit.getString(R.string.confirm));
        PrintRun.until(edit::isFinishing);
        // Deleting CLD0002 leaves only the one printer listed at the start.
        assertEquals(1, AppRun.backend.state().cloudPrinters.size());
    }
}
