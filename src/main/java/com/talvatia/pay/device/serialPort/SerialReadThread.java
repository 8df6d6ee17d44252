/*
 * Polls the stream on a daemon thread, sleeping 50 ms while nothing is available, and passes a
 * fresh copy of each chunk read to the callback set through setCallBack. The loop ends on end of
 * stream, an IOException, an interrupt or close(), and running is false afterwards.
 */
package com.talvatia.pay.device.serialPort;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads a serial port until closed or interrupted and hands every chunk read to the callback, on
 * this thread.
 */
public class SerialReadThread extends Thread {

    private static final String TAG = "SerialReadThread";

    public interface ReadThreadCallBack {
        void callBack(byte[] res);
    }

    private final InputStream inputStream;
    /**
     * Volatile so that a callback set from another thread after start() is seen by the loop;
     * chunks read while it is null are dropped.
     */
    private volatile ReadThreadCallBack callBack;
    private volatile boolean running = true;

    public SerialReadThread(InputStream inputStream) {
        super("SerialReadThread");
        this.inputStream = inputStream;
        setDaemon(true);
    }

    public void setCallBack(ReadThreadCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        while (running && !isInterrupted()) {
            try {
                if (inputStream == null) {
                    break;
                }
                // Polling available() keeps the loop out of a blocking read, so it re-checks
                // running and the interrupt flag at least every 50 ms.
                int available = inputStream.available();
                if (available <= 0) {
                    // close() interrupts this sleep, which throws the InterruptedException caught
                    // below and ends the loop.
                    Thread.sleep(50);
                    continue;
                }
                // Reads no more than is available and no more than the buffer: with 1500 bytes
                // waiting, 1024 are read now and the rest on the next pass.
                int read = inputStream.read(buffer, 0, Math.min(available, buffer.length));
                if (read < 0) {
                    break;
                }
                if (read > 0 && callBack != null) {
                    // The copy lets the callback keep the array while the buffer is reused on the
                    // next read.
                    callBack.callBack(Arrays.copyOf(buffer, read));
                }
            } catch (InterruptedException e) {
                break;
            } catch (IOException e) {
                // After close() has cleared running, a read failure is not logged.
                if (running) {
                    Log.e(TAG, "read failed: " + e.getMessage());
                }
                break;
            }
        }
        // Reached on every exit path, including end of stream, so running reports that the loop is
        // over.
        running = false;
    }

    /**
     * Stops reading; the port itself is closed by its owner.
     */
    public void close() {
        running = false;
        interrupt();
    }
}
