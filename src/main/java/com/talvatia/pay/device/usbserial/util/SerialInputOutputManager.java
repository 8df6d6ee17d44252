/*
 * Runs itself on a daemon thread started by start(), reading the bulk IN endpoint in a loop with a
 * 200 ms timeout and passing a copy of each non-empty read to onNewData. A negative result that
 * comes back sooner than the timeout counts as a failure: it ends the loop and is reported once
 * through onRunError. stop() clears running and interrupts the thread, and calling start() while
 * running does nothing.
 */
package com.talvatia.pay.device.usbserial.util;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a USB serial device's bulk IN endpoint on its own thread and hands every chunk to the
 * listener (on that thread) until stopped.
 */
public class SerialInputOutputManager implements Runnable {

    private static final String TAG = "SerialInputOutputManager";
    private static final int READ_TIMEOUT_MS = 200;

    public interface Listener {
        /**
         * Bytes read from the device.
         */
        void onNewData(byte[] data);

        /**
         * Reading stopped because of an error.
         */
        void onRunError(Exception e);
    }

    private final UsbDeviceConnection connection;
    private final UsbEndpoint readEndpoint;
    private final Listener listener;
    /**
     * Volatile because start and stop write it on caller threads while the read loop reads it.
     */
    private volatile boolean running;
    private Thread thread;

    public SerialInputOutputManager(UsbDeviceConnection connection, UsbEndpoint readEndpoint, Listener listener) {
        this.connection = connection;
        this.readEndpoint = readEndpoint;
        this.listener = listener;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(this, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        running = false;
        if (thread != null) {
            // The loop notices that running is false once the current bulkTransfer returns, so it
            // can end up to a read timeout later.
            thread.interrupt();
            thread = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // One packet per read, at least 64 bytes: a max packet size of 512 gives 512, and 0 gives
        // 64.
        byte[] buffer = new byte[Math.max(readEndpoint.getMaxPacketSize(), 64)];
        try {
            while (running) {
                long startNanos = System.nanoTime();
                int read = connection.bulkTransfer(readEndpoint, buffer, buffer.length, READ_TIMEOUT_MS);
                // bulkTransfer also returns a negative value on timeout, so the elapsed time tells
                // the two apart: -1 after the full 200 ms is read as no data and the loop goes on,
                // while -1 after 15 ms throws.
                if (read < 0 && (System.nanoTime() - startNanos) / 1000000L < READ_TIMEOUT_MS) {
                    throw new IOException("USB read failed: " + read);
                }
                if (read > 0 && listener != null) {
                    listener.onNewData(Arrays.copyOf(buffer, read));
                }
            }
        } catch (Exception e) {
            // After stop() has cleared running, errors are neither logged nor passed to the
            // listener; onRunError is called only for failures during a live read.
            if (running) {
                Log.w(TAG, "read stopped: " + e.getMessage());
                running = false;
                if (listener != null) {
                    listener.onRunError(e instanceof IOException ? e : new IOException(e));
                }
            }
        }
    }
}
