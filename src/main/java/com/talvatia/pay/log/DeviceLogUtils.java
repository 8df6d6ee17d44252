package com.talvatia.pay.log;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;

/**
 * Collects the lines of one operation in a StringBuffer and logs them as a single block when the
 * operation ends, so the lines of concurrent operations do not interleave in the log.
 */
public class DeviceLogUtils {

    private static final String LINE_START = "┌──────── ";
    private static final String LINE_MIDDLE = "│ ";
    private static final String LINE_END = "└──────── ";

    /**
     * Starts a block with a title line. Anything already in the buffer is kept.
     */
    public static void packageLogStart(StringBuffer buffer, String title) {
        if (buffer == null) return;
        buffer.append('\n').append(LINE_START).append(title == null ? "" : title).append('\n');
    }

    /**
     * Adds one line to the block.
     */
    public static void packageLog(StringBuffer buffer, String msg) {
        if (buffer == null) return;
        buffer.append(LINE_MIDDLE).append(msg).append('\n');
    }

    /**
     * Ends the block and logs it through XLog at info level; the buffer is emptied for reuse.
     */
    public static void packageLogEnd(StringBuffer buffer) {
        packageLogEnd(buffer, null, null);
    }

    /**
     * Adds a last line, ends the block and logs it through XLog at info level.
     */
    public static void packageLogEnd(StringBuffer buffer, String msg) {
        packageLogEnd(buffer, msg, null);
    }

    /**
     * Adds a last line (when msg is not null), ends the block and logs it through the given logger,
     * or through XLog when logger is null. The buffer is emptied afterwards.
     */
    public static void packageLogEnd(StringBuffer buffer, String msg, Logger logger) {
        if (buffer == null) return;
        String text;
        synchronized (buffer) {
            if (msg != null) {
                buffer.append(LINE_MIDDLE).append(msg).append('\n');
            }
            buffer.append(LINE_END);
            text = buffer.toString();
            buffer.setLength(0);
        }
        if (logger != null) {
            logger.i(text);
        } else {
            XLog.i(text);
        }
    }
}
