package com.talvatia.pay.saas.views.datepicker;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text as the pickers and filters show it: "yyyy-MM-dd", with the time "yyyy-MM-dd HH:mm",
 * with seconds "yyyy-MM-dd HH:mm:ss".
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_WITH_TIME = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_PATTERN_WITH_SECOND = "yyyy-MM-dd HH:mm:ss";

    private DateFormatUtils() {
    }

    private static String pattern(boolean showTime, boolean showSecond) {
        if (!showTime) {
            return DATE_FORMAT_PATTERN;
        }
        return showSecond ? DATE_FORMAT_PATTERN_WITH_SECOND : DATE_FORMAT_PATTERN_WITH_TIME;
    }

    /**
     * The time as text, with hours and minutes when showTime.
     */
    public static String long2Str(long timestamp, boolean showTime) {
        return long2Str(timestamp, showTime, false);
    }

    public static String long2Str(long timestamp, boolean showTime, boolean showSecond) {
        return new SimpleDateFormat(pattern(showTime, showSecond), Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * The time written in the text. The text may be in any of the three forms whatever the flags
     * say; a date alone is read as midnight. Unreadable text gives 0.
     */
    public static long str2Long(String dateStr, boolean showTime, boolean showSecond) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        String text = dateStr.trim();
        String[] patterns = {pattern(showTime, showSecond), DATE_FORMAT_PATTERN_WITH_SECOND,
                DATE_FORMAT_PATTERN_WITH_TIME, DATE_FORMAT_PATTERN};
        for (String p : patterns) {
            // Only a pattern as long as the text reads all of it.
            if (p.length() != text.length()) {
                continue;
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat(p, Locale.getDefault());
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The date the given number of days before today (now's time of day kept).
     */
    public static String getBeforeTime(int days, boolean showTime, boolean showSecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return long2Str(calendar.getTimeInMillis(), showTime, showSecond);
    }
}
