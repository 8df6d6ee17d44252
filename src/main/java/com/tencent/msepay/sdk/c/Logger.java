/*
 * Sends SDK log calls to Aegis once initAegis has succeeded, otherwise to Android's Log, and also,
 * while fileLogEnabled is set, to a dated file under logDir. For the Aegis and Log sinks each
 * method concatenates its messages without separators and prefixes the tag with MsePay.SDK. File
 * lines are built and appended on one background thread, so callers never wait on disk. initAegis
 * also installs CrashHandler, which logs uncaught throwables from SDK code before passing them on.
 */
package com.tencent.msepay.sdk.c;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.tencent.aegis.core.Aegis;
import com.tencent.aegis.core.AegisUserConfig;
import com.tencent.aegis.core.NetType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logger {

    private static boolean fileLogEnabled;

    private static boolean aegisEnabled;

    private static String logDir;

    /**
     * One worker thread runs every file write, so lines reach the file in the order they were
     * queued and two writes never append to it at once.
     */
    private static final ExecutorService fileExecutor = Executors.newSingleThreadExecutor();

    public static String stackTraceToString(Throwable ex) {
        // A null throwable yields an empty string, which CrashHandler treats as not coming from
        // the SDK.
        if (ex == null) {
            return "";
        }

        StringWriter out = new StringWriter();
        PrintWriter pout = new PrintWriter(out);
        ex.printStackTrace(pout);

        // Closing flushes the PrintWriter so the whole trace is in the StringWriter before it is
        // read.
        pout.close();
        String stackTrace = out.toString();
        return stackTrace;
    }

    public static void initAegis(Context context, boolean isAegisEnabled) {

        try {
            // Installed whether or not Aegis is enabled; each install wraps the handler current at
            // that moment, so a second initAegis call puts a second CrashHandler in front of the
            // first.
            CrashHandler.install();
            if (isAegisEnabled) {
                String qua = "";
                String userId = NetworkUtils.getDeviceId(context);
                String networkType = NetworkUtils.getNetworkType(context);
                NetType netType;
                // Maps the network label to Aegis's enum; any other label becomes other, and a
                // null label throws here and ends in the catch below with Aegis left off.
                switch (networkType) {
                    case "2G":
                        netType = NetType.net2g;
                        break;
                    case "3G":
                        netType = NetType.net3g;
                        break;
                    case "4G":
                        netType = NetType.net4g;
                        break;
                    case "5G":
                        netType = NetType.net5g;
                        break;
                    case "6G":
                        netType = NetType.net6g;
                        break;
                    case "wifi":
                        netType= NetType.wifi;
                        break;
                    default:
                        netType = NetType.other;
                        break;
                }
                Aegis.init(new AegisUserConfig("YOUR_AEGIS_APP_ID", userId, qua, "1.0.3", false, netType));
                // Set only after Aegis.init returns, so if init throws, every log call keeps going
                // to Android's Log.
                aegisEnabled = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录异常信息
     */
    public static void logException(String tag, Exception e, Object... messages) {
        // Messages are appended with no separator: ("order ", 42) gives "order 42".
        StringBuilder realMessage = new StringBuilder();
        for (Object message : messages) {
            realMessage.append(message);
        }
        if (fileLogEnabled) {
            writeLogAsync(tag, "E:", new Object[]{messages, e.toString(), e.getStackTrace()});
        }
        if (aegisEnabled) {
            // On Aegis the trace is folded into the message text, while Log.e receives the
            // exception and prints its trace itself.
            String message = "MsePay.SDK." + tag + ":  " + realMessage.toString() + ", " + stackTraceToString(e);
            Aegis.error("MsePay.SDK." + tag, message);
        } else {
            Log.e("MsePay.SDK." + tag, realMessage.toString(), e);
        }
    }

    /**
     * Runs only on fileExecutor's thread; each call opens the file, appends one line plus a
     * newline and closes it, and any failure is printed rather than thrown, so that line is lost.
     */
    @SuppressWarnings("CharsetObjectCanBeUsed")
    private static void appendToFile(String line) {

        File folder;
        FileWriter fw = null;
        try {
            // A null logDir makes this throw NullPointerException, which the second catch absorbs.
            folder = new File(logDir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The file name is the date when the write runs, so a line queued just before midnight
            // can land in the next day's file.
            String today = DateUtils.formatDate(System.currentTimeMillis());
            File logFile = new File(folder, today);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            fw = new FileWriter(logFile, true);
            fw.write(line);
            fw.write("\n");
            fw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
            }
        }
    }

    private static void writeDebugLog(String tag, Object... messages) {
        writeLogAsync(tag, "D:", messages);
    }

    public static void writeErrorLog(String tag, Object... messages) {
        writeLogAsync(tag, "E:", messages);
    }

    public static void writeInfoLog(String tag, Object... messages) {
        writeLogAsync(tag, "I:", messages);
    }

    /**
     * Builds the line on the worker thread as time, space, prefix joined to tag, space, then the
     * messages: prefix D: and tag MsePay.SDK.a give "<time> D:MsePay.SDK.a <text>". The time is
     * read when the task runs, not when the caller logged.
     */
    private static void writeLogAsync(final String tag, final String prefix, final Object... messages) {
        fileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder msg = new StringBuilder();
                msg.append(DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date())).append(" ");
                msg.append(prefix).append(tag).append(" ");
                for (Object message : messages) {
                    // A StackTraceElement passed as its own message gets a tab and "at" before it,
                    // like a frame of a printed trace.
                    if (message instanceof StackTraceElement) {
                        msg.append("\t at ");
                    }
                    msg.append(message);
                }
                appendToFile(msg.toString());
            }
        });
    }

    public static void logDebug(String tag, Object... messages) {
        StringBuilder realMessage = new StringBuilder();
        for (Object message : messages) {
            realMessage.append(message);
        }
        if (fileLogEnabled) {
            writeDebugLog("MsePay.SDK." + tag, messages);
        }
        // Aegis and Android's Log are alternatives here: the line goes to exactly one of them,
        // independent of the file copy.
        if (aegisEnabled) {
            String message = "MsePay.SDK." + tag + ": " + realMessage.toString();
            Aegis.debug("MsePay.SDK." + tag, message);
        } else {
            Log.d("MsePay.SDK." + tag, realMessage.toString());
        }
    }

    /**
     * 记录错误信息
     */
    public static void logError(String tag, Object... messages) {
        StringBuilder realMessage = new StringBuilder();
        for (Object message : messages) {
            realMessage.append(message);
        }
        if (fileLogEnabled) {
            writeErrorLog("MsePay.SDK." + tag, messages);
        }

        if (aegisEnabled) {
            String message = "MsePay.SDK." + tag + ": " + realMessage.toString();
            Aegis.error("MsePay.SDK." + tag, message);
        } else {
            Log.e("MsePay.SDK." + tag, realMessage.toString());
        }
    }

    /**
     * 记录流程信息
     */
    public static void logInfo(String tag, Object... messages) {
        StringBuilder realMessage = new StringBuilder();
        for (Object message : messages) {
            realMessage.append(message);
        }

        Log.i("MsePay.SDK." + tag, realMessage.toString());
        if (fileLogEnabled) {
            writeInfoLog("MsePay.SDK." + tag, messages);
        }
        if (aegisEnabled) {
            String message = "MsePay.SDK." + tag + ": " + realMessage.toString();
            Aegis.info("MsePay.SDK." + tag, message);
        } else {
            Log.i("MsePay.SDK." + tag, realMessage.toString());
        }
    }

    public static class CrashHandler implements Thread.UncaughtExceptionHandler {

        private static final String TAG = "b";

        private final Thread.UncaughtExceptionHandler defaultHandler;

        private CrashHandler() {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        public static void install() {
            new CrashHandler();
        }

        /**
         * A throwable counts as third-party unless its printed trace, causes included, names the
         * com.tencent.msepay or com.tencent.aegis package somewhere; an empty trace counts as
         * third-party.
         */
        private boolean isThirdPartyException(Throwable e) {
            String stackTrace = stackTraceToString(e);
            return TextUtils.isEmpty(stackTrace) || (!stackTrace.contains("com.tencent.msepay") && !stackTrace.contains("com.tencent.aegis"));
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            try {
                if (!isThirdPartyException(ex)) {
                    // A non-Exception throwable such as an Error fails this cast; the catch below
                    // absorbs that, so it is not logged but still reaches the previous handler.
                    Exception exception = (Exception) ex;
                    logException(TAG, exception, ex.toString());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Every throwable is passed on, logged or not, so the handler installed before this
            // one keeps its behaviour; with none installed the call is skipped.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }

    }
}
