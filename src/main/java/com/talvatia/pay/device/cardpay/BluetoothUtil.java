package com.talvatia.pay.device.cardpay;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Link to a Bluetooth printer over the classic serial port profile (RFCOMM). Text is sent in GBK,
 * the printers' character set. The link that connected last is the current one, which BmpEsc
 * prints images to.
 */
public class BluetoothUtil {

    private static final String TAG = "BluetoothUtil";

    /** Serial port profile service id. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final Charset TEXT_CHARSET = textCharset();

    private static volatile BluetoothUtil current;

    private volatile BluetoothSocket socket;
    private volatile OutputStream outputStream;
    private volatile String address;

    private static Charset textCharset() {
        try {
            return Charset.forName("GBK");
        } catch (Exception e) {
            return Charset.defaultCharset();
        }
    }

    /**
     * The link that connected most recently and is still open, or null.
     */
    public static BluetoothUtil getCurrent() {
        BluetoothUtil util = current;
        return util != null && util.isConnected() ? util : null;
    }

    /**
     * Connects to the printer with this MAC address; blocks until connected or failed. Already
     * connected to the same address returns true at once; a link to another address is closed
     * first.
     */
    public synchronized boolean connect(String macAddress) {
        if (macAddress == null || macAddress.isEmpty()) {
            return false;
        }
        if (isConnected() && macAddress.equalsIgnoreCase(address)) {
            current = this;
            return true;
        }
        disConnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            // discovery slows a connection down a lot
            adapter.cancelDiscovery();
            BluetoothSocket newSocket = openSocket(device);
            if (newSocket == null) {
                return false;
            }
            socket = newSocket;
            outputStream = newSocket.getOutputStream();
            address = macAddress;
            current = this;
            return true;
        } catch (SecurityException | IOException | IllegalArgumentException e) {
            Log.e(TAG, "connect " + macAddress + " failed: " + e.getMessage());
            disConnect();
            return false;
        }
    }

    /**
     * Secure RFCOMM first; printers that pair without a key often accept only the insecure one.
     */
    private BluetoothSocket openSocket(BluetoothDevice device) {
        try {
            BluetoothSocket secure = device.createRfcommSocketToServiceRecord(SPP_UUID);
            secure.connect();
            return secure;
        } catch (IOException e) {
            Log.d(TAG, "secure rfcomm failed, trying insecure: " + e.getMessage());
        }
        try {
            BluetoothSocket insecure = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            insecure.connect();
            return insecure;
        } catch (IOException e) {
            Log.e(TAG, "insecure rfcomm failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Takes no lock, so it answers at once while a connect holds the lock and blocks.
     */
    public boolean isConnected() {
        BluetoothSocket s = socket;
        return s != null && outputStream != null && s.isConnected();
    }

    public String getAddress() {
        return address;
    }

    /**
     * Closes the link; nothing happens when none is open.
     */
    public synchronized void disConnect() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        outputStream = null;
        socket = null;
        address = null;
        if (current == this) {
            current = null;
        }
    }

    /**
     * Writes the bytes to the printer; false when not connected or the write failed, in which case
     * the link is closed.
     */
    public synchronized boolean send(byte[] data) {
        if (data == null || data.length == 0) {
            return true;
        }
        if (!isConnected()) {
            return false;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "send failed: " + e.getMessage());
            disConnect();
            return false;
        }
    }

    /**
     * Writes the text encoded in GBK.
     */
    public boolean send(String text) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        return send(text.getBytes(TEXT_CHARSET));
    }
}
