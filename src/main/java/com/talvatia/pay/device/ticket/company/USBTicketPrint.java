/*
 * Drives a USB ticket printer. open() asks USBController for permission, and once it is granted
 * (at once, or later through the callback) builds a UsbPrinter that claims the device's bulk OUT
 * interface. workPrint turns a TicketPrintBean into ESC command bytes repeated for the copy count
 * and writes them in one call. Open results go out through notifyOpen, print success through
 * notifyAction, and print failures as DeviceException. isCanTask is true only while a UsbPrinter
 * is held.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbPrinter;
import com.talvatia.pay.device.utils.WriteUtils;

import java.io.IOException;

/**
 * Ticket printer on USB: tickets are built as ESC commands and written to the printer's bulk
 * endpoint, all copies in one write.
 */
public class USBTicketPrint extends AbstractTicketAction {

    private static final String TAG = "USBTicketPrint";

    private UsbDevice usbDevice;
    private UsbPrinter usbPrinter;

    public USBTicketPrint(Context context) {
        super(context);
        this.useESC = true;
    }

    /**
     * Switches to another device; the old connection is closed and open must be called again.
     */
    public void setUsbDevice(UsbDevice usbDevice) {
        close();
        this.usbDevice = usbDevice;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    @Override
    public void open() {
        if (usbDevice == null) {
            notifyOpen(false, "usb device not found");
            return;
        }
        // When permission is already held this returns true and the callback is never called, so
        // the open is done here directly; otherwise openWithPermission runs when the user answers.
        boolean hasPermission = USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice device, boolean isGranted) {
                openWithPermission(isGranted);
            }
        });
        if (hasPermission) {
            openWithPermission(true);
        }
    }

    private void openWithPermission(boolean isGranted) {
        if (!isGranted) {
            notifyOpen(false, "no USB permission");
            return;
        }
        try {
            Context ctx = context;
            if (ctx == null) {
                notifyOpen(false, "no context");
                return;
            }
            // The constructor throws IOException when the device has no bulk OUT interface or
            // cannot be opened or claimed; it is caught below so that open reports the failure
            // through notifyOpen instead of throwing.
            usbPrinter = new UsbPrinter(ctx, usbDevice);
            notifyOpen(true, usbDevice.getDeviceName());
        } catch (IOException e) {
            XLog.e(TAG + " open failed: " + e.getMessage());
            // Reset so that isCanTask is false after a failed open.
            usbPrinter = null;
            notifyOpen(false, e.getMessage());
        }
    }

    @Override
    public void close() {
        if (usbPrinter != null) {
            usbPrinter.close();
        }
        // From here on, isCanTask is false and workPrint throws ERROR_CONNECT until open succeeds
        // again.
        usbPrinter = null;
    }

    @Override
    public boolean isCanTask() {
        return usbPrinter != null;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    /**
     * The copies are part of the bytes written, so one call prints them all.
     */
    @Override
    public void doPrint(TicketPrintBean bean) throws DeviceException {
        workPrint(bean);
    }

    @Override
    public synchronized void workPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        if (usbPrinter == null) {
            throw new DeviceException(DeviceError.ERROR_CONNECT, "usb printer not connected");
        }
        ESCCommand command = ESCTicketHelps.print(ticketPrintBean);
        byte[] data = WriteUtils.getBytes(command.getCommands(), command.getSize(),
                Math.max(ticketPrintBean.getPrintCount(), 1));
        try {
            usbPrinter.write(data);
            notifyAction(DeviceError.SUCCESS, "ok");
        } catch (IOException e) {
            XLog.e(TAG + " write failed: " + e.getMessage());
            // A failed bulk transfer becomes ERROR_WRITE, and notifyAction is not called for it.
            throw new DeviceException(DeviceError.ERROR_WRITE, e.getMessage());
        }
    }
}
