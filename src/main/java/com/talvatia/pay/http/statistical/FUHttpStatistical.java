package com.talvatia.pay.http.statistical;

import android.content.Context;
import android.util.Log;

import com.talvatia.pay.baselibrary.util.AppGlobals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The HTTP request statistics kept as files in the app's "httpStatistical" folder: logToZipPath
 * packs them for upload, and resetData removes them after a successful upload.
 */
public class FUHttpStatistical {
    private static final String TAG = "FUHttpStatistical";
    private static final String DIR_NAME = "httpStatistical";
    private static final FUHttpStatistical instance = new FUHttpStatistical();

    private FUHttpStatistical() {
    }

    public static FUHttpStatistical getInstance() {
        return instance;
    }

    /**
     * The statistics folder, or null before the Application is known.
     */
    private File getDataDir() {
        Context context = AppGlobals.INSTANCE.get();
        if (context == null) return null;
        return new File(context.getFilesDir(), DIR_NAME);
    }

    /**
     * Packs the statistics files into a zip beside the folder and returns its path, or null when
     * there is nothing to send or packing fails.
     */
    public synchronized String logToZipPath() {
        File dir = getDataDir();
        if (dir == null) return null;
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) return null;
        File zip = new File(dir.getParentFile(), DIR_NAME + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (!file.isFile()) continue;
                out.putNextEntry(new ZipEntry(file.getName()));
                try (FileInputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            Log.e(TAG, "logToZipPath", e);
            return null;
        }
        return zip.getAbsolutePath();
    }

    /**
     * Deletes the collected statistics and the last zip.
     */
    public synchronized void resetData() {
        File dir = getDataDir();
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.delete()) {
                    Log.w(TAG, "cannot delete " + file);
                }
            }
        }
        File zip = new File(dir.getParentFile(), DIR_NAME + ".zip");
        if (zip.exists() && !zip.delete()) {
            Log.w(TAG, "cannot delete " + zip);
        }
    }
}
