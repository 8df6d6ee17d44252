/*
 * Holds an open connection and a claimed interface for one USB device. The constructor takes the
 * interface from USBController.findBulkInterface, picks its bulk OUT endpoint, opens the device
 * and claims it, throwing IOException at each failure. write sends the data as bulk transfers of
 * at most 16 KiB with a 3 s timeout. close releases the interface and the connection, after which
 * write throws.
 */
package com.talvatia.pay.device.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;

/**
 * A USB printer the app has permission for: bytes go out on its bulk OUT endpoint.
 */
public class UsbPrinter {

    private static final int TIMEOUT_MS = 3000;
    /**
     * 16384 bytes per bulk transfer.
     */
    private static final int CHUNK = 16 * 1024;

    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint outEndpoint;

    /**
     * Opens the device and claims its printing interface.
     *
     * @throws IOException when the device has no bulk OUT endpoint or cannot be opened
     */
    public UsbPrinter(Context context, UsbDevice usbDevice) throws IOException {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null || usbDevice == null) {
            throw new IOException("USB not available");
        }
        usbInterface = USBController.findBulkInterface(usbDevice);
        if (usbInterface == null) {
            throw new IOException("no printer interface on " + usbDevice.getDeviceName());
        }
        // Uses the same bulk OUT test as findBulkInterface, so outEndpoint is always set once an
        // interface was found.
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                    && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                outEndpoint = endpoint;
                break;
            }
        }
        connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            throw new IOException("cannot open " + usbDevice.getDeviceName());
        }
        // force=true lets Android detach a kernel driver bound to the interface. If the claim
        // fails, the connection is closed before throwing so the handle is not kept open.
        if (!connection.claimInterface(usbInterface, true)) {
            connection.close();
            connection = null;
            throw new IOException("cannot claim interface of " + usbDevice.getDeviceName());
        }
    }

    /**
     * Writes all bytes, in chunks.
     *
     * @throws IOException when the printer is closed or a transfer fails
     */
    public synchronized void write(byte[] data) throws IOException {
        if (connection == null) {
            throw new IOException("printer closed");
        }
        if (data == null) {
            return;
        }
        int offset = 0;
        while (offset < data.length) {
            // For 40000 bytes the chunks are 16384, 16384 and 7232.
            int length = Math.min(CHUNK, data.length - offset);
            byte[] chunk = new byte[length];
            System.arraycopy(data, offset, chunk, 0, length);
            // This bulkTransfer overload always sends from index 0 of the array, which is why each
            // slice is copied into its own array.
            int sent = connection.bulkTransfer(outEndpoint, chunk, length, TIMEOUT_MS);
            // A timeout or error returns 0 or less and aborts the write; the bytes before offset
            // have already been sent. A partial transfer only advances offset, and the next chunk
            // starts there.
            if (sent <= 0) {
                throw new IOException("USB write failed at byte " + offset);
            }
            offset += sent;
        }
    }

    public synchronized void close() {
        if (connection != null) {
            try {
                // A failure to release the interface is printed, and the connection is still
                // closed.
                connection.releaseInterface(usbInterface);
            } catch (Exception e) {
                e.printStackTrace();
            }
            connection.close();
            connection = null;
        }
    }
}
