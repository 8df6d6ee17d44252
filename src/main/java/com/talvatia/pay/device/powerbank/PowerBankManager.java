/*
 * Lazily created singleton that owns the serial link to the power bank board. openPort builds the
 * SerialPort, keeps its output stream for sendCommand, and starts a SerialReadThread that passes
 * each chunk it reads to onData. closePort undoes all of this and empties the frame buffer. onData
 * joins chunks in a shared buffer, cuts out eight-byte frames with PowerBankStatus.parse, and
 * keeps any incomplete tail for the next chunk. Each parsed status is posted to the main thread,
 * so listeners never run on the read thread. sendCommand returns false until openPort has
 * succeeded.
 */
package com.talvatia.pay.device.powerbank;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talvatia.pay.device.serialPort.SerialPort;
import com.talvatia.pay.device.serialPort.SerialReadThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The power bank board on serial port /dev/ttyS2 at 9600 baud: sends PowerBankCommands and turns
 * the status frames it reports into PowerBankStatus for the listener (on the main thread).
 */
public class PowerBankManager {

    private static final String TAG = "PowerBankManager";
    public static final String PORT_PATH = "/dev/ttyS2";
    public static final int BAUD_RATE = 9600;

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile PowerBankManager instance;

    public interface PowerBankListener {
        void onStatusReceived(PowerBankStatus status);
    }

    private SerialPort serialPort;
    private SerialReadThread readThread;
    private OutputStream outputStream;
    private volatile PowerBankListener listener;
    /**
     * Holds bytes of a frame that is not yet complete between reads. onData runs on the read
     * thread without the manager's lock, so this buffer is guarded by its own lock.
     */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PowerBankManager() {
    }

    public static PowerBankManager getInstance() {
        if (instance == null) {
            synchronized (PowerBankManager.class) {
                if (instance == null) {
                    instance = new PowerBankManager();
                }
            }
        }
        return instance;
    }

    public void setListener(PowerBankListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the port and starts reading; true when it is open (also when it already was).
     */
    public synchronized boolean openPort() {
        // Repeated calls keep the existing port and reader instead of opening a second one on the
        // same device.
        if (isOpened()) {
            return true;
        }
        try {
            serialPort = new SerialPort(new File(PORT_PATH), BAUD_RATE, 0);
            outputStream = serialPort.getOutputStream();
            readThread = new SerialReadThread(serialPort.getInputStream());
            readThread.setCallBack(new SerialReadThread.ReadThreadCallBack() {
                @Override
                public void callBack(byte[] res) {
                    onData(res);
                }
            });
            readThread.start();
            return true;
        } catch (IOException | SecurityException e) {
            Log.d(TAG, "power bank port not available: " + e.getMessage());
            // Clears whatever was set before the failure, so isOpened stays false.
            closePort();
            return false;
        }
    }

    public synchronized void closePort() {
        if (readThread != null) {
            readThread.close();
            readThread = null;
        }
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        outputStream = null;
        // Stale partial bytes from the closed port must not join the first frame after the next
        // open.
        synchronized (pending) {
            pending.reset();
        }
    }

    public synchronized boolean isOpened() {
        return serialPort != null && outputStream != null;
    }

    /**
     * Writes the command; false when the port is not open or the write failed.
     */
    public synchronized boolean sendCommand(PowerBankCommand command) {
        if (command == null || !isOpened()) {
            return false;
        }
        try {
            outputStream.write(command.toBytes());
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "send " + command + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Collects bytes until a whole AA .. BB frame is there; bytes before a frame head are dropped.
     */
    private void onData(byte[] data) {
        synchronized (pending) {
            pending.write(data, 0, data.length);
            byte[] buffer = pending.toByteArray();
            int start = 0;
            while (start < buffer.length) {
                // Example: the chunk 00 AA 01 00 01 00 00 00 BB skips the 00, parses the eight
                // bytes from index 1, ends with start 9, and keeps nothing.
                if (buffer[start] != PowerBankStatus.FRAME_HEAD) {
                    start++;
                    continue;
                }
                // A head with fewer than eight bytes after it stays in the buffer and waits for
                // the next chunk.
                if (buffer.length - start < PowerBankStatus.FRAME_LENGTH) {
                    break;
                }
                PowerBankStatus status = PowerBankStatus.parse(buffer, start);
                // An AA without BB seven bytes later drops only that one byte, because a real head
                // may lie inside the bad span.
                if (status == null) {
                    start++;
                    continue;
                }
                deliver(status);
                start += PowerBankStatus.FRAME_LENGTH;
            }
            // Keeps only the bytes from start on; when every byte was skipped or parsed, start
            // equals the length and the buffer ends empty.
            pending.reset();
            pending.write(buffer, start, buffer.length - start);
        }
    }

    private void deliver(final PowerBankStatus status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the task runs, so one cleared after posting receives
                // nothing.
                PowerBankListener current = listener;
                if (current != null) {
                    current.onStatusReceived(status);
                }
            }
        });
    }
}
