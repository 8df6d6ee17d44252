package com.talvatia.pay.device.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Serial number of this installation ("device number"), for devices where no hardware id can be
 * read. It is kept in a file in shared storage so that it outlives a reinstall of the app.
 */
public class DeviceNmUtil {

    private static final String DIR_NAME = "fypay";
    private static final String FILE_NAME = "device_nm.txt";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Returns the stored serial number when there is one starting with prefix and newSerial is
     * false; otherwise makes a new one, prefix + yyMMddHHmmss + 4 random digits (e.g.
     * "DCB2405201530121234"), stores it and returns it.
     */
    public static String generateSerialNm(boolean newSerial, String prefix) {
        String head = prefix == null ? "" : prefix;
        if (!newSerial) {
            String saved = readFileData();
            if (!TextUtils.isEmpty(saved) && saved.startsWith(head)) {
                return saved;
            }
        }
        String time = new SimpleDateFormat("yyMMddHHmmss", Locale.ROOT).format(new Date());
        String serial = head + time + String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        writeFileData(serial);
        return serial;
    }

    /**
     * Stores the serial number in the shared file, replacing what was there; an empty one is not
     * written. Storage errors are logged only.
     */
    public static void writeFileData(String serial) {
        if (TextUtils.isEmpty(serial)) {
            return;
        }
        File file = getFile();
        if (file == null) {
            return;
        }
        if (serial.equals(readFileData())) {
            return;
        }
        FileOutputStream out = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file, false);
            out.write(serial.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The stored serial number, or "" when there is none or it cannot be read.
     */
    public static String readFileData() {
        File file = getFile();
        if (file == null || !file.isFile()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[(int) Math.min(file.length(), 256)];
            int read = in.read(buffer);
            if (read <= 0) {
                return "";
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static File getFile() {
        try {
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            if (root == null) {
                return null;
            }
            return new File(new File(root, DIR_NAME), FILE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
