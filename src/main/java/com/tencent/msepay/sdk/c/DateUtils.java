/*
 * Formats epoch-millisecond timestamps in the default time zone; the one-argument form yields
 * yyyy-MM-dd, which Logger uses as daily file names.
 */
package com.tencent.msepay.sdk.c;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    public static String formatDate(long timestamp) {
        return formatDate(timestamp, "yyyy-MM-dd");
    }

    public static String formatDate(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(timestamp));
    }
}
