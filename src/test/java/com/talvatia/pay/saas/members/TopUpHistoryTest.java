/*
 * Tops up member 880001 with the 100 yuan rule, opens the member's top-up history, issues an
 * invoice from the newest row and then refunds that top-up. Each step is checked both on screen
 * and in the backend's stored top-up, which is recharges.get(0), the only one made in this class.
 * firstRow looks up the first row of the list each time it is called, so the checks see the row as
 * currently drawn.
 */
package com.talvatia.pay.saas.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.dialog.CommomDialog;

import java.util.Map;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.RechargeDetailActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's top-up history: refund and invoice (job 29). */
@RunWith(RobolectricTestRunner.class)
public class TopUpHistoryTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void topUpHistoryRefundAndInvoice() {
        MemberInfoActivity info = MemberSteps.findMember("880001");
        AppRun.tapText(info.getWindow().getDecorView(), "chong zhi");
        VipRechargeActivity charge = AppRun.follow(info, VipRechargeActivity.class);
        AppRun.tapText(charge.getWindow().getDecorView(), "chong100yuan");
        AppRun.tap(charge.findViewById(AppRun.id("chagreBtn")));
        // The cashier message shows that the top-up has finished before the history is opened.
        AppRun.waitFor(() -> !AppRun.backend.state().cashierMessages.isEmpty());
        AppRun.tap(info.findViewById(AppRun.id("rechargeDetailFy")));
        RechargeDetailActivity history = AppRun.follow(info, RechargeDetailActivity.class);
        // Waits until the list has loaded and shows the ￥100 row.
        AppRun.waitFor(() -> AppRun.findText(history.getWindow().getDecorView(), "￥100") != null);
        AppRun.show("history", history);
        android.view.View row = firstRow(history);
        Map<String, Object> topUp = AppRun.backend.state().recharges.get(0);
        // The invoice the row offers: issued, printed, and the row no longer offers it.
        AppRun.tap(row.findViewById(AppRun.id("makeInvoiceBtn")));
        // The backend marks the top-up as invoiced with invoiceState "1".
        AppRun.waitFor(() -> "1".equals(topUp.get("invoiceState")));
        // The row is looked up again on every poll, since the view held in row may not be the one
        // shown after the list redraws.
        AppRun.waitFor(() -> firstRow(history).findViewById(AppRun.id("makeInvoiceBtn")).getVisibility() == android.view.View.GONE);
        row = firstRow(history);
        assertEquals(android.view.View.GONE, row.findViewById(AppRun.id("makeInvoiceBtn")).getVisibility());
        // The refund of the newest top-up, confirmed: its amount and gift leave the balance.
        AppRun.tap(row.findViewById(AppRun.id("refundBtnTv")));
        // The refund asks for confirmation first, and the dialog's submit button confirms it.
        AppRun.tap(AppRun.shownDialog(CommomDialog.class).findViewById(AppRun.id("commomDialogSubmitTv")));
        // The backend marks the refunded top-up with payState "04".
        AppRun.waitFor(() -> "04".equals(topUp.get("payState")));
        AppRun.waitFor(() -> history.getString(com.talvatia.pay.saas.R.string.refune_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(history.getString(com.talvatia.pay.saas.R.string.refune_success), ShadowToast.getTextOfLatestToast());
        // 61000 after the top-up, minus 10000 paid and the 1000 gift, leaves the starting 50000
        // cents.
        assertEquals(50000L, AppRun.backend.state().members.get("OPEN0001").get("realBal"));
        String refunded = history.getString(com.talvatia.pay.saas.R.string.history_order_status_error);
        // After the refund the row shows the status text that history_order_status_error names.
        AppRun.waitFor(() -> AppRun.findText(history.getWindow().getDecorView(), refunded) != null);
        String shown = AppRun.show("refunded", history);
        assertTrue(shown, shown.contains(refunded));
    }

    /**
     * The first child of rechargeRw, which this test treats as the newest top-up.
     */
    private static android.view.View firstRow(RechargeDetailActivity history) {
        return ((android.view.ViewGroup) history.findViewById(AppRun.id("rechargeRw"))).getChildAt(0);
    }
}
