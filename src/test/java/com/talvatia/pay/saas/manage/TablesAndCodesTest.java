/*
 * Drives the table and QR code screen through its add-table dialog and checks the result in the
 * backend state that AppRun exposes and on the desk list screen. The test logs in, routes to
 * /newtable/listForCode and waits for the existing table A1. It first submits the duplicate name
 * A1, which must be refused with a toast. It then submits A5 in an area picked from the
 * select_area dialog. The steps depend on order: the same add dialog, with its name field and
 * submit button, stays in use after the refusal.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeskListActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.NewTableListForQrCodeActivity;
import com.talvatia.pay.saas.dialog.InputQRCodeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ShopState;

/** Job 51, the tables and their QR codes (/newtable/listForCode): a table added to an area shows on the tables tab. */
@RunWith(RobolectricTestRunner.class)
public class TablesAndCodesTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class; each test then reads AppRun.backend.state() to see what the
        // screens saved.
        AppRun.backend();
    }

    @Test
    public void tableAddedShowsOnTablesTab() {
        MainActivity main = AppRun.loginToMain();
        NewTableListForQrCodeActivity codes = AppRun.route(main, "/newtable/listForCode", NewTableListForQrCodeActivity.class);
        View screen = codes.getWindow().getDecorView();
        // Waiting for A1 makes sure the list has loaded before the dialog is used, so the
        // duplicate-name refusal below has a table to clash with.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(screen, "A1") != null));
        AppRun.show("tables and codes", codes);

        AppRun.tap(codes.findViewById(AppRun.id("addNewTableFl")));
        Dialog add = AppRun.shownDialog(InputQRCodeDialog.class);
        TextView name = add.findViewById(AppRun.id("nameEt"));
        name.setText("A1");
        AppRun.tap(add.findViewById(AppRun.id("sumbitBtn")));
        // The dialog is still open after the refusal, so the name field and the add dialog are
        // reused for A5 without reopening.
        assertEquals(codes.getString(R.string.zhuo_tai_ming_cheng_yi_cun_zai), ShadowToast.getTextOfLatestToast());

        name.setText("A5");
        AppRun.tap(add.findViewById(AppRun.id("selectAreaTv")));
        // The area picker is a DialogFragment found by its tag select_area in the activity's
        // fragment manager, and its Dialog is read from there.
        Dialog pick = ((DialogFragment) codes.getSupportFragmentManager().findFragmentByTag("select_area")).getDialog();
        AppRun.tapText(pick.getWindow().getDecorView(), "Main Hall");
        AppRun.tap(pick.findViewById(AppRun.id("submitBtn")));
        AppRun.tap(add.findViewById(AppRun.id("sumbitBtn")));
        // Waits until the backend holds nine tables, then reads the new one by the id T2105 and
        // checks its name and the area id 1 that the Main Hall pick is expected to save.
        assertTrue(AppRun.waitFor(() -> AppRun.backend.state().tables.size() == 9));
        ShopState.Table a5 = AppRun.backend.state().tables.get("T2105");
        assertEquals("A5", a5.name);
        assertEquals(1L, a5.areaId);
        AppRun.show("added", codes);

        // The table list (the tables tab's list on its own screen) shows the new table in its area.
        DeskListActivity desks = AppRun.route(main, "/desk/list", DeskListActivity.class);
        // The result of this wait is not asserted; the assertion on the shown text below fails
        // with the whole screen text if A5 never appears.
        AppRun.waitFor(() -> AppRun.texts(desks.getWindow().getDecorView()).contains("A5"));
        String tab = AppRun.show("table list", desks);
        assertTrue(tab, tab.contains("A5"));
    }
}
