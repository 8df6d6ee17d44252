/*
 * Drives a label printer over USB. setUsbDevice closes any current connection and stores the
 * device, open asks USBController for permission and connects a UsbPrinter when it is granted, and
 * doPrint converts the script through TSCCmdHelp.printString and writes it. Connection state is
 * the usbPrinter field, which open sets, close clears and isCanTask reports. Results reach the
 * callback through notifyOpen and notifyAction.
 */
package com.talvatia.pay.device.label.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.label.AbstractLabelAction;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbPrinter;
import com.talvatia.pay.device.utils.TSCCmdHelp;

import java.io.IOException;

public class USBGpLabelPrint extends AbstractLabelAction {
    private Context context;
    UsbDevice usbDevice;
    UsbPrinter usbPrinter;

    public USBGpLabelPrint(Context context2) {
        this.context = context2;
    }

    @Override
    public synchronized void doPrint(String data) {
        if (this.usbPrinter != null) {
            try {
                this.usbPrinter.write(TSCCmdHelp.printString(data));
                notifyAction(true, "标签打印成功");
            } catch (IOException e) {
                notifyAction(false, "标签打印机打印失败，请检查后重试");
                e.printStackTrace();
            }
        } else {
            notifyAction(false, "标签打印机不存在");
        }
    }

    @Override
    public boolean isCanTask() {
        return this.usbPrinter != null;
    }

    @Override
    public void open() {
        if (this.usbDevice == null) {
            notifyOpen(false, "usb不存在");
            return;
        }
        // The value returned by requestPermission is handled at once, and any result later
        // delivered to the callback also goes through openWithPermission, so notifyOpen can be
        // reported from either path.
        openWithPermission(USBController.getInstance().requestPermission(this.usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice usbDevice, boolean isHaveUsbPermission) {
                USBGpLabelPrint.this.openWithPermission(isHaveUsbPermission);
            }
        }));
    }

    private void openWithPermission(boolean isHaveUsbPermission) {
        if (isHaveUsbPermission) {
            try {
                Log.d(TAG, "连接：" + this.usbDevice.toString());
                // isCanTask becomes true only once this constructor succeeds.
                this.usbPrinter = new UsbPrinter(this.context, this.usbDevice);
                notifyOpen(true, "连接成功");
            } catch (IOException e) {
                e.printStackTrace();
                notifyOpen(false, e.getMessage());
            }
        } else {
            notifyOpen(false, "没有USB权限");
        }
    }

    @Override
    public void close() {
        if (this.usbPrinter != null) {
            this.usbPrinter.close();
        }
        this.usbPrinter = null;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    public void setUsbDevice(UsbDevice usbDevice2) {
        // Closing first means a device switch never keeps writing to the old printer; open must be
        // called again afterwards.
        close();
        this.usbDevice = usbDevice2;
    }
}
