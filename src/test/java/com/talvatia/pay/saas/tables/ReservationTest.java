/*
 * Holds the backend's first two reservation maps, the one for B2 and the one for B3. It then logs
 * in and checks that the reserve list was requested while the main screen started. B3's
 * reservation is cancelled through DeskRevserListDialog and CancelReasonDialog, and B2's is seated
 * through the list's done action and an AlertDialog. The assertions read the same maps the backend
 * updates: "02" with the reason for the cancel, "03" for the seat, and T0102 opened at "01" with 4
 * guests.
 */
package com.talvatia.pay.saas.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.dialog.CancelReasonDialog;
import com.talvatia.pay.saas.dialog.DeskRevserListDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.backend.ShopState;

/** Job 11, reservations: loaded at the main screen's start, a reserved table's list, one cancelled, one seated. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void reservationsCancelledAndSeated() {
        ShopState st = AppRun.backend.state();
        Map<String, Object> liB2 = st.reservations.get(0), wangB3 = st.reservations.get(1);
        MainActivity main = AppRun.loginToMain();
        // The backend records each call as a string, and this exact entry must already be there
        // when login returns.
        assertTrue(AppRun.backend.calls.contains("saas/reserve/reserveList.action 000000"));
        assertTrue(TableSteps.shows(main, "B3"));
        String shown = AppRun.show("reserved tables", main);
        assertTrue(shown, shown.contains("Ms Li") && shown.contains("Mr Wang"));

        // B3's reservation is cancelled; a cancel without a reason is refused on the reason field.
        TableSteps.tapTable(main, "B3");
        DeskRevserListDialog list = TableSteps.dialog(DeskRevserListDialog.class);
        assertTrue(TableSteps.until(() -> AppRun.texts(list.getWindow().getDecorView()).contains("#30002")));
        AppRun.tap(list.findViewById(AppRun.id("cancelOrderTv")));
        CancelReasonDialog reason = TableSteps.dialog(CancelReasonDialog.class);
        EditText other = reason.findViewById(AppRun.id("otherEt"));
        AppRun.tap(reason.findViewById(AppRun.id("submit")));
        // An empty reason is refused by setting the field's own hint as its error, which is what
        // the assertion compares.
        assertEquals(other.getHint(), other.getError());
        other.setText("Guest called to cancel");
        AppRun.tap(reason.findViewById(AppRun.id("submit")));
        assertTrue(TableSteps.until(() -> "02".equals(wangB3.get("reserveState"))));
        assertEquals("Guest called to cancel", wangB3.get("cancelReason"));
        // The B3 list is closed with its cancel button before B2 is tapped.
        AppRun.tap(list.findViewById(AppRun.id("cancelBtn")));

        // B2's guests arrive: the reservation is seated and B2 opens for its 4 guests.
        TableSteps.tapTable(main, "B2");
        DeskRevserListDialog list2 = TableSteps.dialog(DeskRevserListDialog.class);
        assertTrue(TableSteps.until(() -> AppRun.texts(list2.getWindow().getDecorView()).contains("#30001")));
        AppRun.show("B2's reservations", main);
        AppRun.tap(list2.findViewById(AppRun.id("doneOrderTv")));
        AlertDialog sure = TableSteps.dialog(AlertDialog.class);
        AppRun.tap(sure.getButton(DialogInterface.BUTTON_POSITIVE));
        OrderCartActivity cart = TableSteps.follow(main, OrderCartActivity.class);
        // The 4 guests come from the reservation; no count is typed on this path.
        assertTrue(TableSteps.shows(cart, "4/6"));
        assertEquals("03", liB2.get("reserveState"));
        assertEquals("01", st.tables.get("T0102").state);
        assertEquals(4, st.tables.get("T0102").guests);
    }
}
