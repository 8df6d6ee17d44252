/*
 * Takes one pay type through create, edit and delete, and checks each step in the backend's
 * payTypes list as well as on screen. Between create and edit, the test opens the quick cashier to
 * see the new type offered. The open helper routes to the list afresh each time, so the rows show
 * the current name before one is tapped.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.paytype.PayTypeCreateOrEditActivity;
import com.talvatia.pay.saas.activity.paytype.PayTypeManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 52: pay types (/paytype/manage) added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PayTypesTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class; the test expects payTypes to begin with exactly one entry.
        AppRun.backend();
    }

    @Test
    public void payTypeAddedEditedDeleted() {
        MainActivity main = AppRun.loginToMain();
        PayTypeManagerActivity list = AppRun.route(main, "/paytype/manage", PayTypeManagerActivity.class);
        // "Bank Transfer" is the pay type already present; its row shows the list has loaded.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(list.getWindow().getDecorView(), "Bank Transfer") != null));
        AppRun.show("pay types", list);

        AppRun.tap(list.findViewById(AppRun.id("createPayTypeBtn")));
        PayTypeCreateOrEditActivity add = AppRun.follow(list, PayTypeCreateOrEditActivity.class);
        // Saving with no name only shows the toast checked next; the activity stays open.
        AppRun.tap(add.findViewById(AppRun.id("saveBtn")));
        assertEquals(add.getString(R.string.qing_shu_ru_ming_cheng_ii), ShadowToast.getTextOfLatestToast());
        // Tapping the name field opens an input dialog, which typeInDialog fills.
        AppRun.tap(add.findViewById(AppRun.id("payTypeNameEt")));
        AppRun.typeInDialog("Voucher");
        AppRun.tap(add.findViewById(AppRun.id("saveBtn")));
        assertTrue(AppRun.waitFor(add::isFinishing));
        // The new type is expected at index 1, after the one already present, with state "01".
        Map<String, Object> voucher = AppRun.backend.state().payTypes.get(1);
        assertEquals("Voucher", voucher.get("payName"));
        assertEquals("01", voucher.get("state"));
        // The quick cashier (workspace item 快速下单) offers the new pay type.
        AppRun.tap(main.findViewById(AppRun.id("workSpaceMv")));
        AppRun.tapText(main.getWindow().getDecorView(), "kuai su xia dan");
        // The quick cashier opens only after the confirmation dialog is accepted.
        AppRun.tap(AppRun.shownDialog(CommomDialog.class).findViewById(AppRun.id("commomDialogSubmitTv")));
        FastCashierActivity fast = AppRun.follow(main, FastCashierActivity.class);
        String offered = AppRun.show("quick cashier", fast);
        assertTrue(offered, offered.contains("Voucher"));

        PayTypeCreateOrEditActivity edit = open(main, "Voucher");
        AppRun.tap(edit.findViewById(AppRun.id("payTypeNameEt")));
        AppRun.typeInDialog("Gift Voucher");
        AppRun.tap(edit.findViewById(AppRun.id("saveBtn")));
        // voucher is the live map in the backend list, so the wait ends once the backend applies
        // the rename.
        assertTrue(AppRun.waitFor(() -> "Gift Voucher".equals(voucher.get("payName"))));

        PayTypeCreateOrEditActivity delete = open(main, "Gift Voucher");
        AppRun.tap(delete.findViewById(AppRun.id("deleteIv")));
        // Back to one entry: only the original pay type is left.
        assertTrue(AppRun.waitFor(() -> AppRun.backend.state().payTypes.size() == 1));
    }

    /** Opens the pay types again (the list loads afresh) and taps the row of {@code name}. */
    private static PayTypeCreateOrEditActivity open(MainActivity main, String name) {
        PayTypeManagerActivity list = AppRun.route(main, "/paytype/manage", PayTypeManagerActivity.class);
        // The result of waitFor is not checked here; if the name never appears, tapText below is
        // where the test fails.
        AppRun.waitFor(() -> AppRun.findText(list.getWindow().getDecorView(), name) != null);
        AppRun.tapText(list.getWindow().getDecorView(), name);
        return AppRun.follow(list, PayTypeCreateOrEditActivity.class);
    }
}
