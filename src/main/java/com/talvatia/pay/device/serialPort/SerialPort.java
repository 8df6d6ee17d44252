package com.talvatia.pay.device.serialPort;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A serial port device file (e.g. /dev/ttyS2) opened for reading and writing. The line is set to
 * the baud rate, raw 8N1, with stty before opening; a port that does not answer the open within
 * OPEN_TIMEOUT_MS counts as not available.
 */
public class SerialPort {

    private static final String TAG = "SerialPort";
    private static final long OPEN_TIMEOUT_MS = 2000;

    private final File device;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;

    /**
     * @param device   the port's device file
     * @param baudRate line speed, e.g. 9600
     * @param flags    kept for the callers' signature; the port is always opened read/write
     * @throws IOException when the port does not exist, may not be used, or does not open
     */
    public SerialPort(File device, int baudRate, int flags) throws IOException {
        this.device = device;
        if (device == null || !device.exists()) {
            throw new IOException("serial port not found: " + device);
        }
        if (!device.canRead() || !device.canWrite()) {
            throw new IOException("no permission for serial port " + device.getAbsolutePath());
        }
        configure(device, baudRate);
        open();
    }

    private static void configure(File device, int baudRate) {
        Process process = null;
        try {
            process = new ProcessBuilder("stty", "-F", device.getAbsolutePath(), String.valueOf(baudRate),
                    "raw", "-echo", "cs8", "-cstopb", "-parenb", "clocal")
                    .redirectErrorStream(true)
                    .start();
            if (!process.waitFor(OPEN_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                process.destroy();
            }
        } catch (Exception e) {
            // without stty the port keeps its current settings
            Log.w(TAG, "stty " + device + " failed: " + e.getMessage());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private void open() throws IOException {
        // a daemon thread, so a port whose open never returns cannot keep the process alive
        ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "SerialPortOpen");
                thread.setDaemon(true);
                return thread;
            }
        });
        Future<FileOutputStream> future = executor.submit(new Callable<FileOutputStream>() {
            @Override
            public FileOutputStream call() throws Exception {
                inputStream = new FileInputStream(device);
                return new FileOutputStream(device);
            }
        });
        try {
            outputStream = future.get(OPEN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            future.cancel(true);
            close();
            throw new IOException("cannot open serial port " + device.getAbsolutePath(), e);
        } finally {
            executor.shutdownNow();
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public File getDevice() {
        return device;
    }

    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        inputStream = null;
        outputStream = null;
    }
}
