/*
 * Tests the table QR code list: tables created and deleted in batches through dialog fragments,
 * one table's code edited, and the tables reordered by drag. Three helpers serve the tests: one
 * routes to the list and waits for table A1, one finds a dialog fragment's view by tag, and one
 * reads table names from the backend's tables map. Each submit is checked in the backend state,
 * and the list is then reopened to see that the screen matches. names() follows the iteration
 * order of tables.values(), which the sort test reads as the stored order of the tables.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.EditTableQrCodeActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.NewTableListForQrCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.ShopState;

/** Job 51, the rest of /newtable/listForCode: tables made in a batch and deleted in a batch, a table's code edited, the tables sorted. */
@RunWith(RobolectricTestRunner.class)
public class TableBatchTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Shared by both tests, so tables made or renamed in one are still there for the other.
        AppRun.backend();
    }

    private static NewTableListForQrCodeActivity codes(MainActivity main) {
        // Each route creates a new activity that reloads its tables; A1 showing means the load is
        // done.
        NewTableListForQrCodeActivity codes = AppRun.route(main, "/newtable/listForCode", NewTableListForQrCodeActivity.class);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(codes.getWindow().getDecorView(), "A1") != null));
        return codes;
    }

    private static View dialogOf(NewTableListForQrCodeActivity codes, String tag) {
        // Fails with a NullPointerException if no fragment has the tag yet, so callers first wait
        // for dialogs that open late.
        return ((DialogFragment) codes.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    private static List<String> names() {
        List<String> out = new ArrayList<>();
        // Order follows the map's values, which the sort test relies on for first and last.
        for (ShopState.Table t : AppRun.backend.state().tables.values()) out.add(t.name);
        return out;
    }

    @Test
    public void tablesMadeAndDeletedInBatch() {
        MainActivity main = AppRun.mainScreen();
        NewTableListForQrCodeActivity codes = codes(main);
        AppRun.tap(codes.findViewById(AppRun.id("batchChangeTv")));
        // batchChangeTv opens a popup, and its batchDownloadTv opens the batch dialog tagged
        // "batch_generate_table".
        AppRun.tap(AppRun.popup().findViewById(AppRun.id("batchDownloadTv")));
        View batch = dialogOf(codes, "batch_generate_table");
        ((TextView) batch.findViewById(AppRun.id("name_qz_et"))).setText("C");
        // A number longer than the field takes is cut to its nine digits, not read as an Int.
        ((TextView) batch.findViewById(AppRun.id("endNumEt"))).setText("12345678901");
        ((TextView) batch.findViewById(AppRun.id("endNumEt"))).setText("5");
        ((TextView) batch.findViewById(AppRun.id("seatNmEt"))).setText("2");
        // With noFourTv tapped, numbering 1 to 5 yields C1, C2, C3 and C5 but no C4, as checked
        // below.
        AppRun.tap(batch.findViewById(AppRun.id("noFourTv")));
        AppRun.tap(batch.findViewById(AppRun.id("submitBtn")));
        // No area is picked yet, so submit only shows a toast.
        assertEquals(codes.getString(R.string.qing_xian_xuan_ze_qu_yu_ii), ShadowToast.getTextOfLatestToast());
        AppRun.tap(batch.findViewById(AppRun.id("selectAreaTv")));
        DialogFragment generate = (DialogFragment) codes.getSupportFragmentManager().findFragmentByTag("batch_generate_table");
        // The area picker is a child of the batch dialog, so it is found through
        // getChildFragmentManager, not the activity's manager.
        Dialog area = ((DialogFragment) generate.getChildFragmentManager().findFragmentByTag("select_area")).getDialog();
        AppRun.waitFor(() -> AppRun.findText(area.getWindow().getDecorView(), "Garden") != null);
        AppRun.tapText(area.getWindow().getDecorView(), "Garden");
        AppRun.tap(area.findViewById(AppRun.id("submitBtn")));
        AppRun.tap(batch.findViewById(AppRun.id("submitBtn")));
        // C5 is waited for; once it is there, the other tables are checked without waiting.
        assertTrue(AppRun.waitFor(() -> names().contains("C5")));
        assertTrue(names().containsAll(List.of("C1", "C2", "C3")));
        assertFalse(names().contains("C4"));
        AppRun.show("made in a batch", codes);

        AppRun.tap(codes.findViewById(AppRun.id("batchChangeTv")));
        // sendEmailTv opens the batch delete dialog tagged "batch_fragment", which may show after
        // the tap, hence the wait.
        AppRun.tap(AppRun.popup().findViewById(AppRun.id("sendEmailTv")));
        AppRun.waitFor(() -> codes.getSupportFragmentManager().findFragmentByTag("batch_fragment") != null);
        View delete = dialogOf(codes, "batch_fragment");
        AppRun.tap(delete.findViewById(AppRun.id("submitBtn")));
        // Submitting with no table selected gives a toast.
        assertEquals(codes.getString(R.string.qing_xuan_ze_yao_shan_chu_de_zhuo_tai_i), ShadowToast.getTextOfLatestToast());
        // Picking Garden lists its tables in the dialog; C2 showing means they have loaded.
        AppRun.tapText(delete.findViewById(AppRun.id("areaRw")), "Garden");
        AppRun.waitFor(() -> AppRun.findText(delete, "C2") != null);
        AppRun.tapText(delete, "C1");
        AppRun.tapText(delete, "C2");
        AppRun.tap(delete.findViewById(AppRun.id("submitBtn")));
        // Deletion goes through only after the confirmation dialog is accepted.
        AppRun.tap(AppRun.shownDialog(CommomDialog.class).findViewById(AppRun.id("commomDialogSubmitTv")));
        assertTrue(AppRun.waitFor(() -> !names().contains("C2")));
        assertFalse(names().contains("C1"));

        // Opened again, the screen lists in Garden what is left.
        NewTableListForQrCodeActivity again = codes(main);
        AppRun.tapText(again.findViewById(AppRun.id("areaRw")), "Garden");
        List<String> left = new ArrayList<>();
        // left is refilled on each poll, so it holds the latest list when the wait ends, ready for
        // the assertion message.
        AppRun.waitFor(() -> {
            left.clear();
            again.getMTableList().forEach(t -> left.add(t.getTableNm()));
            return left.contains("C5");
        });
        assertTrue(left.toString(), left.contains("C3") && !left.contains("C1") && !left.contains("C2"));
    }

    @Test
    public void tableCodeEditedAndTablesSorted() {
        MainActivity main = AppRun.mainScreen();
        NewTableListForQrCodeActivity codes = codes(main);
        AppRun.tapText(codes.findViewById(AppRun.id("Rw")), "A2");
        EditTableQrCodeActivity edit = AppRun.follow(codes, EditTableQrCodeActivity.class);
        AppRun.show("table code", edit);
        TextView name = edit.findViewById(AppRun.id("tableNameEt"));
        name.setText("A1");
        AppRun.tap(edit.findViewById(AppRun.id("simpleSaveBtn")));
        // Renaming A2 to the existing A1 is refused, and the refusal is shown as a toast.
        assertTrue(AppRun.waitFor(() -> "a table named A1 already exists".equals(ShadowToast.getTextOfLatestToast())));
        name.setText("A2 Window");
        ((TextView) edit.findViewById(AppRun.id("seatNmEt"))).setText("6");
        AppRun.tap(edit.findViewById(AppRun.id("simpleSaveBtn")));
        assertTrue(AppRun.waitFor(edit::isFinishing));
        // T0002 is A2's key in the tables map.
        ShopState.Table a2 = AppRun.backend.state().tables.get("T0002");
        assertEquals("A2 Window", a2.name);
        // seatNum is a long, so the expected value is 6L.
        assertEquals(6L, a2.seatNum);

        codes = codes(main);
        AppRun.tap(codes.findViewById(AppRun.id("sortTv")));
        // codes was reassigned, so the lambda below uses list, which stays effectively final.
        NewTableListForQrCodeActivity list = codes;
        AppRun.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("sort_table") != null);
        View sort = dialogOf(codes, "sort_table");
        RecyclerView grid = sort.findViewById(AppRun.id("Rw"));
        // Drags the first tile, A2 Window, to the last position.
        AppRun.drag(grid, 0, grid.getAdapter().getItemCount() - 1);
        AppRun.tap(sort.findViewById(AppRun.id("submitBtn")));
        // After the sort the backend holds A1 last and A2 Window first.
        assertTrue(AppRun.waitFor(() -> names().get(names().size() - 1).equals("A1")));
        assertEquals("A2 Window", names().get(0));

        // The screen reloads the area's tables in their new order.
        View rows = codes.findViewById(AppRun.id("Rw"));
        // The reload is done once A1 comes after A4.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(rows).indexOf("A1") > AppRun.texts(rows).indexOf("A4")));
        // The full row order confirms that only A1 moved.
        assertEquals(List.of("A2 Window", "A3", "A4", "A1"), AppRun.texts(rows));
    }
}
