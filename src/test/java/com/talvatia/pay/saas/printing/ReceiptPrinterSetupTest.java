/*
 * Two tests of the receipt printer setting. The first types the LAN printer's host into the
 * printer dialog through PrintRun.receiptPrinterDialog and prints a test page, reading it back
 * from the LanPrinter. It then confirms and checks that the host shows on the device manager and
 * on the local printer screen. The second fakes a Bluetooth adapter with two bonded devices and a
 * saved printer address, then opens the Bluetooth list from the printer dialog. It checks that the
 * saved printer's row offers to disconnect. It then starts a connect to the other device on a
 * blocked socket and checks that the back button returns without waiting for that connect.
 */
package com.talvatia.pay.saas.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.cardpay.BluetoothUtil;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.LocalPrinterActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.printer.LanPrinter;

/** Printer set-up (job 38): the receipt printer on the LAN, from the device manager's row. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrinterSetupTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend that holds the LanPrinter both tests use.
        AppRun.backend();
    }

    @Test
    public void receiptPrinterOnTheLanPrintsItsTestPage() throws Exception {
        MainActivity main = PrintRun.main();
        LanPrinter printer = AppRun.backend.state().printer;
        DeviceInfoActivity dev = PrintRun.receiptPrinterDialog(main, printer.host());
        Dialog dialog = AppRun.shownDialog();
        // Clears earlier output, so the wait below sees only what the test page prints.
        printer.clear();
        AppRun.tap(dialog.findViewById(AppRun.id("printTicketBtn")));
        // Waits for the printer to receive text that includes the host.
        String printed = printer.awaitText(printer.host());
        System.out.println("printed:\n" + printed);
        // The printed text is the failure message, so a mismatch shows what was actually printed.
        assertTrue(printed, printed.contains(dev.getString(R.string.ce_shi_da_yin_b) + printer.host()));
        AppRun.tap(dialog.findViewById(AppRun.id("confirmBtn")));
        // show returns the screen's text, so the contains check proves the host is displayed.
        String shown = AppRun.show("receipt printer set", dev);
        assertTrue(shown, shown.contains(printer.host()));
        // The receipt printer screen of its own (route /localPrint/activity) shows the same printer.
        LocalPrinterActivity local = AppRun.funcAction(main, SupportFuncMenuModel.LOCAL_PRINTER, LocalPrinterActivity.class);
        // Lets the screen's delayed list build run before its text is read.
        PrintRun.later();
        shown = AppRun.show("receipt printer screen", local);
        assertTrue(shown, shown.contains(printer.host()));
    }

    @Test
    public void boundBluetoothPrinterRowOffersToDisconnect() throws Exception {
        MainActivity main = PrintRun.main();
        // Granted through Robolectric's shadow application, so the app's permission checks for
        // Bluetooth pass without a prompt.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice paired = bt.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(paired).setName("BT58");
        BluetoothDevice other = bt.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(other).setName("BT80");
        // Both devices are bonded, but only BT58 is saved below as the print printer, so the two
        // rows differ.
        shadowOf(bt).setBondedDevices(Set.of(paired, other));
        // Stores BT58's name and address under the app's Bluetooth print key, marking it as the
        // printer already in use.
        DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, new SaveBleModel("BT58", "00:11:22:33:44:55"));
        MoreSetActivity set = AppRun.funcAction(main, SupportFuncMenuModel.DEVICE_MANAGER, MoreSetActivity.class);
        PrintRun.later();
        AppRun.tapText(PrintRun.root(set), set.getString(R.string.xiao_piao_da_yin_ji));
        DeviceInfoActivity dev = AppRun.follow(set, DeviceInfoActivity.class);
        PrintRun.later();
        // tv_modfiy opens the printer dialog; bleInfoTv in it opens the Bluetooth device list.
        AppRun.tap(dev.findViewById(AppRun.id("tv_modfiy")));
        AppRun.tap(AppRun.shownDialog().findViewById(AppRun.id("bleInfoTv")));
        // The list can live in a window of its own, so anyWindow searches every window root for a
        // shown bleDeviceRw.
        assertTrue(PrintRun.until(() -> PrintRun.anyWindow("bleDeviceRw") != null
                && AppRun.findText(PrintRun.anyWindow("bleDeviceRw"), "BT58") != null));
        View button = PrintRun.inRow(PrintRun.anyWindow("bleDeviceRw"), "BT58", "toConnectTv");
        // The saved printer's row button carries the app's disconnect text.
        assertEquals(dev.getString(R.string.duan_kai_lian_jie), ((TextView) button).getText().toString());
        // Another printer that takes its time to answer: back from the list while it connects
        // shows the printer dialog again at once.
        BluetoothSocket socket = other.createRfcommSocketToServiceRecord(BluetoothUtil.SPP_UUID);
        // blockConnect makes connect() on this Robolectric socket hang until unblockConnect is
        // called.
        shadowOf(socket).blockConnect();
        AppRun.tap(PrintRun.inRow(PrintRun.anyWindow("bleDeviceRw"), "BT80", "toConnectTv"));
        // Waits until the socket reports connected before the back press is tried.
        assertTrue(AppRun.waitFor(socket::isConnected));
        AtomicBoolean released = new AtomicBoolean();
        // If the back press below blocked on the connect, it could only return after this thread
        // sets released, so a true flag means back waited.
        Thread release = new Thread(() -> {
            try {
                // Sixty seconds keeps the thread from releasing the connect during the back press,
                // unless it is interrupted.
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            released.set(true);
            shadowOf(socket).unblockConnect();
        });
        release.start();
        View back = PrintRun.anyWindow("bleDeviceRw").getRootView().findViewById(AppRun.id("leftImgView"));
        // performClick runs the back handler on the test thread, so its return means back did not
        // wait on the connect.
        back.performClick();
        assertFalse("back waited for the connect", released.get());
        // Interrupting ends the sleep early; the thread still unblocks the socket, and join waits
        // for it so no thread outlives the test.
        release.interrupt();
        release.join();
    }
}
