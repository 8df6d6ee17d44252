/*
 * Builds and converts date-time text, mostly in the yyyy-MM-dd HH:mm:ss pattern, from the current
 * clock or a supplied Date, using the default time zone. Each method makes its own Calendar and
 * SimpleDateFormat per call; the only static data any method reads is the weeks array, which
 * getWeek uses. The parsing helpers swallow failures and return a fallback (null, the empty
 * string, 0 or the input itself) instead of throwing. getConvertTime turns a minute count into
 * hour and minute text through two private integer helpers.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.R;
import com.talvatia.pay.translate.I18nUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is returned for Sunday and 6 for
     * Saturday; the strings are looked up once, when the class is initialized.
     */
    public static String[] weeks = { I18nUtils.getString(R.string.xing_qi_ri), I18nUtils.getString(R.string.xing_qi_yi), I18nUtils.getString(R.string.xing_qi_er), I18nUtils.getString(R.string.xing_qi_san), I18nUtils.getString(R.string.xing_qi_si), I18nUtils.getString(R.string.xing_qi_wu),
            I18nUtils.getString(R.string.xing_qi_liu) };

    /**
     * Seven entries, also resolved once at class initialization.
     */
    public static String[] weeks_2 = { I18nUtils.getString(R.string.zhou_ri), I18nUtils.getString(R.string.zhou_yi), I18nUtils.getString(R.string.zhou_er), I18nUtils.getString(R.string.zhou_san), I18nUtils.getString(R.string.zhou_si), I18nUtils.getString(R.string.zhou_wu),
            I18nUtils.getString(R.string.zhou_liu) };

    private static Calendar calendar;

    private static String today = "";

    public static Date getNowDay() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Offsets from the given date instead of now and returns the end-of-day string from
     * getRangeDate.
     */
    static String getAfterDate(Date currentDate, int days) {
        return getRangeDate(false, days, currentDate);
    }

    /**
     * Counts days back from now and returns yyyy-MM-dd 00:00:00; days = 0 gives the start of
     * today.
     */
    public static String getBeforeDate(int days) {
        return getRangeDate(true, days, null);
    }

    /**
     * Counts days ahead and returns yyyy-MM-dd 23:59:59, so pairing it with getBeforeDate bounds
     * an inclusive span of whole days.
     */
    public static String getAfterDate(int days) {
        return getRangeDate(false, days, null);
    }


    public static String getNextHour(Date currentDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Clearing minutes, seconds and milliseconds before adding an hour moves to the next full
        // hour: 10:25:40 and 10:00:00 both become 11:00:00, and 23:40 carries into 00:00:00 of the
        // next date.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        Date date = calendar.getTime();
        // The date and time parts are formatted separately and joined with a space, which gives
        // the same text as one yyyy-MM-dd HH:mm:ss pattern.
        String date1 = new SimpleDateFormat("yyyy-MM-dd").format(date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return date1 + " " + dateFormat.format(date);
    }


    /**
     * isBefore negates days and picks the start-of-day suffix, otherwise the end-of-day suffix;
     * the calendar's clock time is dropped because only the date is formatted.
     */
    private static String getRangeDate(boolean isBefore, int days, Date currentDate) {
        Calendar calendar = Calendar.getInstance();
        if (currentDate != null) {
            calendar.setTime(currentDate);
        }
        // Adding to DAY_OF_YEAR carries across month and year boundaries; a negative days value
        // reverses the direction while the suffix still follows isBefore.
        calendar.add(Calendar.DAY_OF_YEAR, isBefore ? -days : days);

        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date) + (isBefore ? " 00:00:00" : " 23:59:59");
    }

    /**
     * Applies the same offset as getRangeDate but returns the bare yyyy-MM-dd text with no time
     * suffix.
     */
    public static String getShortRangeDate(boolean isBefore, int days, Date currentDate) {
        Calendar calendar = Calendar.getInstance();
        if (currentDate != null) {
            calendar.setTime(currentDate);
        }
        calendar.add(Calendar.DAY_OF_YEAR, isBefore ? -days : days);

        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public static Date getDateFromStr(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
            // fail; any exception ends in the null return.
            Date date = format.parse(dateStr);
            return date;
        } catch (Exception e) {
        }
        return null;
    }

    public static String getTimeYearAndMonth(String time) {

        String dateStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Reduces a full timestamp string to its yyyy-MM-dd date part; unparsable input
            // returns the empty string.
            Date date = format.parse(time);
            dateStr = format1.format(date);
            return dateStr;
        } catch (Exception e) {
        }
        return dateStr;
    }
    public static String getTime(String time) {

        String dateStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        try {
            // Keeps only hour and minute in 24-hour form, so a time part of 08:05:30 gives 08:05.
            Date date = format.parse(time);
            dateStr = format1.format(date);
            return dateStr;
        } catch (Exception e) {
        }
        return dateStr;
    }

    public static String getTimeStr(Date date) {
        String timeStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Any exception from formatting yields the empty string instead of propagating.
            timeStr = format.format(date);
            return timeStr;
        } catch (Exception e) {
        }
        return timeStr;
    }

    public static String getWeek(String time) {

        String dateStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes weeks
            // directly: 7 gives weeks[6]. A parse failure returns the empty string.
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            return weeks[dayOfWeek - 1];
        } catch (Exception e) {
        }
        return dateStr;
    }

    public static String getWeekStartTime(boolean isHaveTime) {
        Calendar cal = Calendar.getInstance();
        // Making Monday the first day before setting DAY_OF_WEEK moves to the Monday of the
        // current Monday-based week, so on a Sunday the result is the Monday six days earlier.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // When isHaveTime is true only yyyy-MM-dd is returned; when it is false, the midnight
        // suffix is appended.
        return format.format(date) + (isHaveTime ? "" : " 00:00:00");
    }

    public static String getMonthStartTime(boolean isHaveTime) {
        Calendar cal = Calendar.getInstance();
        // Moves to the first day of the current month; the suffix rule matches getWeekStartTime.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date) + (isHaveTime ? "" : " 00:00:00");
    }

    public static long formatWebDate(String time) {
        // Locale.ENGLISH lets the month abbreviation and the AM/PM marker parse the same way in
        // any device language; hh is the 12-hour field, so 03:04:05 PM maps to 15:04:05.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
        long timesmap = 0L;
        try {
            Date date = format.parse(time);
            timesmap = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns epoch milliseconds, or 0 after a parse failure.
        return timesmap;
    }

    public static String getMonthRange(int days) {
        Calendar calendar = Calendar.getInstance();
        // Goes two calendar months back from now; Calendar clamps the day, so day 31 landing in a
        // 30-day month becomes day 30.
        calendar.add(Calendar.MONTH, -2);

        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public static long getDateLong(String dateStr, boolean isDay) {
        SimpleDateFormat format;
        // isDay picks the date-only pattern, which parses to midnight of that day in the default
        // time zone.
        if (isDay) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        try {
            Date date = format.parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
        }
        // Returns 0 on any failure, including text that does not match the chosen pattern.
        return 0;
    }

    /**
     * Reverses getDateLong for the same isDay flag, turning epoch milliseconds back into text in
     * the default time zone.
     */
    public static String formatLongDate(long date, boolean isDay) {
        SimpleDateFormat format;
        if (isDay) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        // The long is autoboxed, and DateFormat.format(Object) treats a Number as epoch
        // milliseconds.
        return format.format(date);
    }

    public static String getReserveShortDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date datex = format.parse(date);
            // Drops the year and the seconds, so a time part of 14:30:59 becomes MM-dd 14:30;
            // unparsable input is returned unchanged.
            return new SimpleDateFormat("MM-dd HH:mm").format(datex);
        } catch (ParseException e) {
        }
        return date;
    }



    /**
     * 将分钟数转换为小时和分钟
     *
     * @param time 分钟数
     */
    public static String getConvertTime(int time) {
        // Worked example: 135 gives 2 plus the hour label, then 15 plus the minute label; 120
        // gives only the hour part and 45 only the minute part.
        StringBuilder sb = new StringBuilder();
        int hour = convertMinutesToHours(time);
        if (hour > 0) {
            sb.append(hour);
            sb.append(FyRes.INSTANCE.getString(R.string.time_hour));
        }
        int min = getRemainingMinutes(time);
        if (min > 0) {
            sb.append(min);
            sb.append(FyRes.INSTANCE.getString(R.string.time_minus));
        }
        // The builder is empty only when both parts are zero or less, as for 0 or any negative
        // count, which then reads as 0 minutes.
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(0);
            sb.append(FyRes.INSTANCE.getString(R.string.time_minus));
        }
        return sb.toString();
    }

    // 计算小时数
    private static int convertMinutesToHours(int minutes) {
        // Integer division truncates toward zero, so 59 gives 0 and 61 gives 1.
        return minutes / 60;
    }

    // 计算剩余的分钟数
    private static int getRemainingMinutes(int minutes) {
        // Java's remainder keeps the sign of the dividend, so negative counts give zero or less,
        // which getConvertTime skips.
        return minutes % 60;
    }

}
