package com.talvatia.pay.log;

import android.content.Context;
import android.util.Log;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.LogUtils;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App log set-up on XLog: logcat always, plus daily log files in a folder of the app's storage once
 * a file printer is added. logToZipPath packs those files for upload.
 */
public class FULog {
    private static final String TAG = "FULog";
    /** Log files are kept for 7 days. */
    private static final long MAX_LOG_AGE = 7L * 24 * 60 * 60 * 1000;
    /** One log file is rolled over at 5 MB, keeping at most 5 backups. */
    private static final long MAX_FILE_SIZE = 5L * 1024 * 1024;

    private static Context appContext;
    private static String logDirName = "log";
    private static LogConfiguration configuration;
    private static final List<Printer> printers = new ArrayList<>();
    private static FilePrinter filePrinter;

    /**
     * Sets XLog up with a logcat printer. With withFilePrinter the file printer is added at once;
     * otherwise addFilePrinter adds it later (for example once storage may be written).
     *
     * @param context         any context; its application context is kept
     * @param withFilePrinter whether log files are written from the start
     * @param dirName         name of the log folder
     */
    public static synchronized void init(Context context, boolean withFilePrinter, String dirName) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (dirName != null && dirName.length() > 0) {
            logDirName = dirName;
        }
        configuration = new LogConfiguration.Builder()
                .logLevel(LogLevel.ALL)
                .tag("FyPay")
                .build();
        printers.clear();
        printers.add(new AndroidPrinter(true));
        filePrinter = null;
        if (withFilePrinter) {
            filePrinter = buildFilePrinter();
            printers.add(filePrinter);
        }
        applyPrinters();
    }

    /**
     * Adds the file printer if it is not there yet. Before init this does nothing.
     */
    public static synchronized void addFilePrinter() {
        if (appContext == null) {
            Log.w(TAG, "addFilePrinter before init");
            return;
        }
        if (filePrinter == null) {
            filePrinter = buildFilePrinter();
            printers.add(filePrinter);
        }
        applyPrinters();
    }

    /**
     * Packs the log folder into a zip beside it and returns the zip's path, or null when there is
     * no log file or packing fails.
     */
    public static synchronized String logToZipPath() {
        File dir = getLogDir();
        if (dir == null) return null;
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) return null;
        File zip = new File(dir.getParentFile(), logDirName + ".zip");
        if (zip.exists() && !zip.delete()) {
            Log.w(TAG, "cannot delete old zip " + zip);
        }
        try {
            LogUtils.compress(dir.getAbsolutePath(), zip.getAbsolutePath());
            return zip.exists() ? zip.getAbsolutePath() : null;
        } catch (Exception e) {
            Log.e(TAG, "logToZipPath", e);
            return null;
        }
    }

    /**
     * The folder the file printer writes to: the app's external files folder where there is one,
     * else its internal files folder.
     */
    private static File getLogDir() {
        if (appContext == null) return null;
        File base = appContext.getExternalFilesDir(null);
        if (base == null) {
            base = appContext.getFilesDir();
        }
        return new File(base, logDirName);
    }

    private static FilePrinter buildFilePrinter() {
        File dir = getLogDir();
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        return new FilePrinter.Builder(dir.getAbsolutePath())
                .fileNameGenerator(new DateFileNameGenerator())
                .backupStrategy(new FileSizeBackupStrategy2(MAX_FILE_SIZE, 5))
                .cleanStrategy(new FileLastModifiedCleanStrategy(MAX_LOG_AGE))
                .build();
    }

    private static void applyPrinters() {
        XLog.init(configuration, printers.toArray(new Printer[0]));
    }
}
