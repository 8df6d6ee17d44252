package com.talvatia.pay.device.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.talvatia.pay.device.usbserial.util.SerialInputOutputManager;

import java.io.IOException;

/**
 * A USB serial device (such as a scale) the app has permission for: bulk IN / OUT endpoints of its
 * data interface. For CDC ACM adapters setDefaultParameters sets the line to 9600 8N1; other
 * adapters keep their own setting.
 */
public class UsbSerialPrinter {

    private static final String TAG = "UsbSerialPrinter";
    private static final int TIMEOUT_MS = 1000;

    /** CDC class request SET_LINE_CODING and SET_CONTROL_LINE_STATE. */
    private static final int SET_LINE_CODING = 0x20;
    private static final int SET_CONTROL_LINE_STATE = 0x22;
    private static final int REQUEST_TYPE_CLASS_INTERFACE = 0x21;

    private final UsbDevice usbDevice;
    private UsbDeviceConnection connection;
    private UsbInterface controlInterface;
    private UsbInterface dataInterface;
    private UsbEndpoint readEndpoint;
    private UsbEndpoint writeEndpoint;
    private SerialInputOutputManager ioManager;

    /**
     * Opens the device and claims its data interface.
     *
     * @throws IOException when there is no bulk IN/OUT pair or the device cannot be opened
     */
    public UsbSerialPrinter(Context context, UsbDevice usbDevice) throws IOException {
        this.usbDevice = usbDevice;
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null || usbDevice == null) {
            throw new IOException("USB not available");
        }
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && controlInterface == null) {
                controlInterface = usbInterface;
            }
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = endpoint;
                } else {
                    out = endpoint;
                }
            }
            if (in != null && out != null && dataInterface == null) {
                dataInterface = usbInterface;
                readEndpoint = in;
                writeEndpoint = out;
            }
        }
        if (dataInterface == null) {
            throw new IOException("no serial data interface on " + usbDevice.getDeviceName());
        }
        connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            throw new IOException("cannot open " + usbDevice.getDeviceName());
        }
        if (!connection.claimInterface(dataInterface, true)) {
            close();
            throw new IOException("cannot claim interface of " + usbDevice.getDeviceName());
        }
        if (controlInterface != null && controlInterface != dataInterface) {
            connection.claimInterface(controlInterface, true);
        }
    }

    /**
     * 9600 baud, 8 data bits, no parity, 1 stop bit, DTR and RTS on (CDC ACM adapters).
     *
     * @throws IOException when the adapter refuses the setting
     */
    public void setDefaultParameters() throws IOException {
        setParameters(9600);
    }

    public void setParameters(int baudRate) throws IOException {
        if (controlInterface == null) {
            Log.d(TAG, "no CDC control interface, line setting left as is");
            return;
        }
        byte[] lineCoding = {
                (byte) (baudRate & 0xFF), (byte) ((baudRate >> 8) & 0xFF),
                (byte) ((baudRate >> 16) & 0xFF), (byte) ((baudRate >> 24) & 0xFF),
                0, // 1 stop bit
                0, // no parity
                8  // data bits
        };
        int index = controlInterface.getId();
        int result = connection.controlTransfer(REQUEST_TYPE_CLASS_INTERFACE, SET_LINE_CODING, 0, index,
                lineCoding, lineCoding.length, TIMEOUT_MS);
        if (result < 0) {
            throw new IOException("SET_LINE_CODING failed on " + usbDevice.getDeviceName());
        }
        connection.controlTransfer(REQUEST_TYPE_CLASS_INTERFACE, SET_CONTROL_LINE_STATE, 0x03, index,
                null, 0, TIMEOUT_MS);
    }

    /**
     * Starts reading; each chunk received goes to the listener on the reading thread.
     */
    public synchronized void startReadListener(SerialInputOutputManager.Listener listener) {
        if (ioManager != null) {
            ioManager.stop();
        }
        ioManager = new SerialInputOutputManager(connection, readEndpoint, listener);
        ioManager.start();
    }

    /**
     * Writes the bytes; returns false when the device is closed or the transfer failed.
     */
    public synchronized boolean write(byte[] data) {
        if (connection == null || data == null) {
            return false;
        }
        int sent = connection.bulkTransfer(writeEndpoint, data, data.length, TIMEOUT_MS);
        if (sent < 0) {
            Log.w(TAG, "write failed on " + usbDevice.getDeviceName());
            return false;
        }
        return true;
    }

    public synchronized void close() {
        if (ioManager != null) {
            ioManager.stop();
            ioManager = null;
        }
        if (connection != null) {
            try {
                if (dataInterface != null) {
                    connection.releaseInterface(dataInterface);
                }
                if (controlInterface != null && controlInterface != dataInterface) {
                    connection.releaseInterface(controlInterface);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            connection.close();
            connection = null;
        }
    }
}
