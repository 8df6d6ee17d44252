package com.talvatia.pay.saas.utils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * SimpleDateFormat is not thread safe and costly to build, so each thread keeps one instance per
 * pattern here.
 */
public class DateFormatCacher {

    private static final ThreadLocal<Map<String, SimpleDateFormat>> CACHE = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    public static SimpleDateFormat get(String pattern) {
        Map<String, SimpleDateFormat> map = CACHE.get();
        SimpleDateFormat format = map.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            map.put(pattern, format);
        }
        return format;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss, or yyyy-MM-dd for a date alone; null when empty or unparsable.
     */
    public static java.util.Date parseDateTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        try {
            return value.length() <= 10 ? getYYYY_MM_dd().parse(value) : getYYYY_MM_dd_HHmmss().parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static SimpleDateFormat getYYYY_MM_dd_HHmmss() {
        return get("yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd */
    public static SimpleDateFormat getYYYY_MM_dd() {
        return get("yyyy-MM-dd");
    }

    /** yyyy-MM-dd (10 characters) */
    public static SimpleDateFormat getSDF10() {
        return get("yyyy-MM-dd");
    }

    /** yyyyMMdd (8 characters) */
    public static SimpleDateFormat getSDF8() {
        return get("yyyyMMdd");
    }

    /** yyyy年MM月dd日 */
    public static SimpleDateFormat getSDFChina() {
        return get("yyyy年MM月dd日");
    }

    /** HH:mm */
    public static SimpleDateFormat getHHmm() {
        return get("HH:mm");
    }

    /** MM-dd HH:mm */
    public static SimpleDateFormat getMM_dd_HHmm() {
        return get("MM-dd HH:mm");
    }

    /** MM-dd HH:mm:ss */
    public static SimpleDateFormat getMM_dd_HHmmss() {
        return get("MM-dd HH:mm:ss");
    }

    /** ddHHmmss */
    public static SimpleDateFormat getDDHHmmss() {
        return get("ddHHmmss");
    }
}
