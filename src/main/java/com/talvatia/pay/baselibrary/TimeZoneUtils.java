/*
 * Converts time values in models, JSON and maps between Beijing time and the device's own time
 * zone, and reads network time through the TrueTime library. The workTimeZoneBy* methods first
 * build a set of field names from a fixed list plus the caller's extras, minus the exclusions.
 * They then walk the data and pass each matching value to workTimeZoneByFiled, which rewrites
 * strings through the paired Beijing and local formatters and shifts Date objects in place.
 * Conversion is skipped entirely on devices whose raw offset is UTC+8. Network time is set up on a
 * single background thread.
 */
package com.talvatia.pay.baselibrary;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.translate.I18nUtils;
import com.instacart.library.truetime.TrueTime;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时区处理
 * 系统网络时间
 */

public class TimeZoneUtils {

    //NTP:
    public static String TIME_NTP_URL = "ntp1.aliyun.com";

    /**
     * Runs every TrueTime initialization on one thread, one after another. release() shuts it
     * down, and initTime() replaces it when it finds it shut down.
     */
    static ExecutorService executorService = Executors.newSingleThreadExecutor();

    //允许的最大时间偏差值 本地跟服务器时间偏差1分半以上，认为失效.
    public static final long MAX_TIME_ERROR = 90 * 1000;
    private static final boolean LOG_ENABLE = false;
    /**
     * Target offset in hours relative to Beijing, as text that may be fractional, such as "-2.5".
     * It is set through setTargetTimeZoneVal and stays null until then.
     */
    private static String targetTimeZoneVal;


    /**
     * 需要北京<-->本地转换的字段
     */
    // 对于北京时区的设备：直接读取，不转换
    // 对于非北京时区的设备：收到数据，转为本地显示；要上传的数据，转为北京时间。
    public final static String[] COMMON_TO_BEIJING_FIELD =
            {"queryDateStart", "queryDateEnd", "beginTimeStr", "endTimeStr", "beginTime", "endTime", "startTimeStr", "reserveTime", "crtTm", "crtTmStr", "deliverTm", "finshTm", "mealTm", "payDeadlineTm", "payTm", "recUpdTm",
                    "recUpdTmDate", "refundTm", "reverseTm", "dishCrtTm", "detailCallTm", "dishUpdTm", "dishHurriedTm", "dishServedTm", "dishTransferTm"
            };

    /**
     * 需要北京<-->本地转换的字段 - 白名单
     */
    public final static String[] COMMON_TO_BEIJING_FIELD_WHITE =
            {"lastUpdTimeStr", "stockLastUpdTimeStr"};

    /**
     * 需要北京<-->本地转换的字段
     */
    // 对于北京时区的设备：直接读取，不转换
    // 对于非北京时区的设备：收到数据，需要东八区时间时（业务操作时间），转为北京时间显示；否则保持东八区时间显示
    //                     要上传数据时，需要东八区时间，转为本地显示；否则保持收到的数据直接显示
    public final static String[] COMMON_TO_LOCAL_FIELD =
            {"crtTm", "crtTime", "openTm", "openTimeStr", "createTime", "crtTmStr", "registTime", "updTime", "updateTime", "recUpdTm", "recUpdTmDate", "finshTm", "deliverTm", "mealTm", "payDeadlineTm", "payTime", "payTimeStr", "payTm", "refundTimeStr", "refundTm", "reserveTime", "reverseTm", "detailCallTm",
                    "storeTime", "expireTime", "lastTakeTime", "keepTime", "loginTimeStr", "logoutTimeStr",
                    "showEatTimeStr",
                    "crtTm", "crtTmStr", "deliverTm", "finshTm", "mealTm", "payDeadlineTm", "payTm", "recUpdTm", "recUpdTmDate", "refundTm", "reverseTm", "dishCrtTm", "detailCallTm","dishUpdTm", "dishHurriedTm", "dishServedTm", "dishTransferTm"
            };
    /**
     * Names removed from the field set in both directions, so these values are never converted.
     */
    public final static String[] COMMON_TO_LOCAL_FIELD_WHITE =
            {"sysCurTime", "mqttSendTime", "sysCurrentTimestamp"};

    /**
     * Computed once when the class loads, from the raw offset only. Any zone at UTC+8 counts, and
     * a later change to the device zone is not picked up here.
     */
    private static final boolean isBeijingTimeZone = TimeZone.getDefault().getRawOffset() == 8 * 3600 * 1000;

    private static final TimeZone BEIJING_TZ = TimeZone.getTimeZone("Asia/Shanghai");
    /**
     * Captured at class load. isLocalTimeZoneChange compares the current default zone against this
     * value.
     */
    private static final TimeZone LOCAL_TZ = TimeZone.getDefault();

    /**
     * Each Beijing formatter has a local twin with the same pattern. Parsing with one and
     * formatting with the other rewrites the wall-clock text from one zone into the other.
     */
    public final static SimpleDateFormat DEFAULT_DATE_FORMAT_BEIJING = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());;
    public final static SimpleDateFormat DEFAULT_DATE_FORMAT_LOCAL;
    public final static SimpleDateFormat DAY_DATE_FORMAT_BEIJING;
    public final static SimpleDateFormat DAY_DATE_FORMAT_LOCAL;
    public final static SimpleDateFormat WEB_DATE_FORMAT_BEIJING;
    public final static SimpleDateFormat WEB_DATE_FORMAT_LOCAL;

    static {
        DEFAULT_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);

        DEFAULT_DATE_FORMAT_LOCAL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DEFAULT_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);

        DAY_DATE_FORMAT_BEIJING = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DAY_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);

        DAY_DATE_FORMAT_LOCAL = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        DAY_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);

        WEB_DATE_FORMAT_BEIJING = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
        WEB_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);
        WEB_DATE_FORMAT_LOCAL = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
        WEB_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);
    }

    public static boolean isBeijingTimeZone() {
        return isBeijingTimeZone;
    }

    /**
     * Converts the listed fields found directly on the model's own class through reflection.
     * Inherited fields are not found by getDeclaredField, and any failure, including a missing
     * field, is silently skipped.
     */
    public static void workTimeZoneByModel(Object model, String[] needHandleTimeFieldExtra
            , String[] needExcludeFieldExtra, boolean toBeijing) {
        if (model == null)
            return;
        HashSet<String> fields = getRealNeedConvertFieldList(needHandleTimeFieldExtra,
                needExcludeFieldExtra, toBeijing);
        if (fields == null || fields.isEmpty()) {
            return;
        }
        Class<?> cls = model.getClass();
        for (String field : fields) {
            try {
                // Looked up field by field, so a name in the set that the class lacks costs only a
                // caught exception.
                Field f = cls.getDeclaredField(field);
                f.setAccessible(true);
                // A Date field is changed in place. A long or Long field comes back unchanged,
                // because workTimeZoneByFiled leaves Long values alone.
                f.set(model, workTimeZoneByFiled(f.get(model), toBeijing));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Rewrites matching keys at every depth. Nested objects are handled by recursion, and so are
     * arrays of objects.
     */
    public static void workTimeZoneByJson(JSONObject json, String[] needHandleTimeFieldExtra
            , String[] needExcludeFieldExtra, boolean toBeijing) {
        if (json == null || json.length() == 0)
            return;
        HashSet<String> fields = getRealNeedConvertFieldList(needHandleTimeFieldExtra,
                needExcludeFieldExtra, toBeijing);
        if (fields == null || fields.isEmpty()) {
            return;
        }
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            try {
                Object object = json.get(key);
                // If an array element is not an object, getJSONObject throws and the catch below
                // ends the loop for that key. Later elements of that array are then left
                // unconverted.
                if (object instanceof JSONArray) {
                    int i = 0;
                    for (; i < ((JSONArray) object).length(); i++) {
                        workTimeZoneByJson(((JSONArray) object).getJSONObject(i), needHandleTimeFieldExtra,
                                needExcludeFieldExtra, toBeijing);
                    }
                } else if (object instanceof JSONObject) {
                    workTimeZoneByJson((JSONObject) object,
                            needHandleTimeFieldExtra, needExcludeFieldExtra, toBeijing);
                } else {
                    // Only leaf values are matched against the field set. A key naming a nested
                    // object or array is walked into, never converted itself.
                    if (fields.contains(key)) {
                        json.put(key, workTimeZoneByFiled(object, toBeijing));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like workTimeZoneByJson, except that only nested Map values are walked into. Lists and
     * other containers are treated as leaf values.
     */
    public static void workTimeZoneByMap(Map<String, Object> map, String[] needHandleTimeFieldExtra
            , String[] needExcludeFieldExtra, boolean toBeijing) {
        if (map == null || map.isEmpty())
            return;
        HashSet<String> fields = getRealNeedConvertFieldList(needHandleTimeFieldExtra,
                needExcludeFieldExtra, toBeijing);
        if (fields == null || fields.isEmpty())
            return;
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            if (entry.getValue() instanceof Map) {
                try {
                    workTimeZoneByMap((Map<String, Object>) entry.getValue(), needHandleTimeFieldExtra
                            , needExcludeFieldExtra, toBeijing);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (fields.contains(entry.getKey())) {
                    // The value is replaced under its existing key, so the map keeps the same set
                    // of keys.
                    map.put(entry.getKey(), workTimeZoneByFiled(entry.getValue(), toBeijing));
                }
            }
        }
    }

    /**
     * Returns null on a UTC+8 device, which makes every caller return without touching the data.
     * Both directions subtract the COMMON_TO_LOCAL_FIELD_WHITE names.
     */
    private static HashSet<String> getRealNeedConvertFieldList(String[] needHandleTimeFieldExtra
            , String[] needExcludeFieldExtra, boolean toBeijing) {
        if (isBeijingTimeZone)
            return null;
        if (toBeijing) {
            return getRealNeedConvertFieldListByData(COMMON_TO_BEIJING_FIELD, COMMON_TO_LOCAL_FIELD_WHITE,
                    needHandleTimeFieldExtra, needExcludeFieldExtra);
        } else {
            return getRealNeedConvertFieldListByData(COMMON_TO_LOCAL_FIELD, COMMON_TO_LOCAL_FIELD_WHITE,
                    needHandleTimeFieldExtra, needExcludeFieldExtra);
        }
    }

    /**
     * Additions happen before removals, so an exclusion always wins over an extra. For example,
     * extra {"foo"} with exclude {"foo"} leaves "foo" unconverted. The HashSet also merges the
     * duplicate names in COMMON_TO_LOCAL_FIELD.
     */
    private static HashSet<String> getRealNeedConvertFieldListByData(String[] commonField, String[] exceptField,
                                                                     String[] needHandleTimeFieldExtra,
                                                                     String[] needExcludeFieldExtra) {
        HashSet<String> fields = new HashSet<>();
        if (commonField != null && commonField.length > 0)
            fields.addAll(Arrays.asList(commonField));
        if (needHandleTimeFieldExtra != null && needHandleTimeFieldExtra.length > 0)
            fields.addAll(Arrays.asList(needHandleTimeFieldExtra));
        if (exceptField != null && exceptField.length > 0) {
            for (String s : exceptField) {
                fields.remove(s);
            }
        }
        if (needExcludeFieldExtra != null && needExcludeFieldExtra.length > 0) {
            for (String s : needExcludeFieldExtra) {
                fields.remove(s);
            }
        }
        return fields;
    }

    /**
     * Strings are replaced by a converted copy and Date values are mutated in place and returned.
     * Long values pass through as timestamps. Null and any other type are logged and returned as
     * they are.
     */
    public static Object workTimeZoneByFiled(Object timeValue, boolean toBeijing) {
        if (timeValue instanceof String) {
            if (toBeijing) {
                timeValue = toBeijingTimeString(timeValue + "");
            } else {
                timeValue = toLocalTimeString(timeValue + "");
            }
        } else if (timeValue instanceof Long) {
            //如果是Long，默认都出的时间戳，不处理
        } else if (timeValue instanceof Date) {
            if (toBeijing) {
                ((Date) timeValue).setTime(convertLocalMillisToBeijing(((Date) timeValue).getTime()));
            } else {
                ((Date) timeValue).setTime(convertBeijingMillisToLocal(((Date) timeValue).getTime()));
            }
        } else {
            XLog.e("时间转换：不支持的类型");
        }
        return timeValue;
    }

    /**
     * Reads the string as Beijing time and writes it as local time. For example, on a UTC+9 device
     * a 19-character value ending 10:00:00 becomes one ending 11:00:00.
     */
    public static String toLocalTimeString(String timeString) {
        return toTimeStringByString(timeString, true);
    }

    /**
     * Reads the string as local time and writes it as Beijing time, the reverse of
     * toLocalTimeString.
     */
    public static String toBeijingTimeString(String timeString) {
        return toTimeStringByString(timeString, false);
    }

    /**
     * 格式转换错误时，返回原数据
     *
     * @param timeString
     * @param utcToLocal
     * @return
     */
    private static String toTimeStringByString(String timeString, boolean utcToLocal) {
        // The format is chosen by length. Lengths 10 and 13 keep the input, and length 19 uses the
        // "yyyy-MM-dd HH:mm:ss" pair. Any other length is tried against the English "MMM dd, yyyy
        // hh:mm:ss a" pair. A parse failure is printed and the input is returned unchanged.
        if (TextUtils.isEmpty(timeString))
            return timeString;
        Date date = null;
        try {
            if (timeString.length() == 10) ;
            else if (timeString.length() == 13) ;
            else if (timeString.length() == 19) {
                date = (utcToLocal ? DEFAULT_DATE_FORMAT_BEIJING : DEFAULT_DATE_FORMAT_LOCAL).parse(timeString);
                return (utcToLocal ? DEFAULT_DATE_FORMAT_LOCAL : DEFAULT_DATE_FORMAT_BEIJING).format(date);
            } else {
                date = (utcToLocal ? WEB_DATE_FORMAT_BEIJING : WEB_DATE_FORMAT_LOCAL).parse(timeString);
                return (utcToLocal ? WEB_DATE_FORMAT_LOCAL : WEB_DATE_FORMAT_BEIJING).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for lengths 10 and 13 and after any exception, so the caller gets its own string
        // back.
        return timeString;
    }

    public static Date getNowDate() {
        return getNowDate(false);
    }

    /**
     * With toBeijing, the instant is shifted so that formatting it in the local zone shows Beijing
     * wall-clock time. The result is not the true current instant.
     */
    public static Date getNowDate(boolean toBeijing) {
        long time = System.currentTimeMillis();
        if (toBeijing)
            time = convertLocalMillisToBeijing(time);
        return new Date(time);
    }

    public static String getNowDateTime() {
        return getNowDateTime(false);
    }

    /**
     * Unlike getNowDate(true), this keeps the real instant and only picks the formatter's zone.
     */
    public static String getNowDateTime(boolean toBeijing) {
        Date date = new Date();
        return (!toBeijing ? DEFAULT_DATE_FORMAT_LOCAL : DEFAULT_DATE_FORMAT_BEIJING).format(date);
    }

    /**
     * Shifts an instant by the difference between the two zones' offsets, both taken at that same
     * instant. Example: on a UTC+0 device, 0 becomes 0 - 0 + 28800000, eight hours later.
     */
    public static long convertLocalMillisToBeijing(long local) {
        return local - LOCAL_TZ.getOffset(local) + BEIJING_TZ.getOffset(local);
    }

    /**
     * Exact inverse of convertLocalMillisToBeijing. Example: on a UTC+0 device, 28800000 becomes
     * 28800000 - 28800000 + 0 = 0.
     */
    public static long convertBeijingMillisToLocal(long beijing) {
        return beijing - BEIJING_TZ.getOffset(beijing) + LOCAL_TZ.getOffset(beijing);
    }

    /**
     * 初始化服务器时间
     */
    public static synchronized void initTime() {
        // A single-thread executor keeps initializations sequential. After release() the executor
        // is shut down and a new one is created on the next call.
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        // Returns at once. The NTP request runs on the executor thread, and a failure is only
        // printed.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                //对于TrueTime，只需要初始化一次就是了
                try {
                    TrueTime.build().withNtpHost(TIME_NTP_URL)
                            .initialize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 销毁线程池
     */
    public static synchronized void release() {
        try {
            executorService.shutdownNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only after a background initialization has finished successfully.
     */
    public static boolean isServerInit() {
        return TrueTime.isInitialized();
    }

    /**
     * Schedules initialization when needed but does not wait for it. Until it completes,
     * TrueTime.now() fails, the exception is caught and null is returned.
     */
    public static Date getServerTime() {
        if (!TrueTime.isInitialized()) {
            initTime();
        }
        Date date = null;
        try {
            date = TrueTime.now();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns null while network time is unavailable. Otherwise the time is formatted in the
     * device's zone.
     */
    public static String getServerTimeStr() {
        String serviceStr = null;
        Date date = getServerTime();
        if (date == null) {
            return null;
        }
        try {
            serviceStr = TimeZoneUtils.DEFAULT_DATE_FORMAT_LOCAL.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStr;
    }

    public static String getLocalTimeErrorStr( ) {
        return getLocalTimeErrorStr(true);
    }

    /**
     * 获取时区错误提示，无错误时返回 null
     */
    public static String getLocalTimeErrorStr(boolean print) {
        // Returns null when no problem is found. A zone change since start-up is reported before a
        // mismatch with the target zone.
        String errorReson = null;
        Date nowDate = new Date(System.currentTimeMillis());
        // 未初始化时触发网络时间初始化
        getServerTime();
        String dateMsg = "【系统时间检测】 校验本地时间";
        dateMsg += " 本地时区=" + TimeZone.getDefault().getID();
        dateMsg += " 本地时间=" + DEFAULT_DATE_FORMAT_LOCAL.format(nowDate);
        dateMsg += " 目标时区=" + targetTimeZoneVal;
        // The log line is built on every call but written only when print is true.
        if (isLocalTimeZoneChange()) {
            errorReson = I18nUtils.getString(R.string.jian_ce_dao_shi_qu_yi_fa_sheng_bian_hua_dqing_zhong_xin_qi_dong_ying_yong);
        } else if (isLocalTimeZoneError()) {
            errorReson = I18nUtils.getString(R.string.dang_qian_xi_tong_shi_qu_b) + TimeZoneUtils.getLocalGmtStr()
                    + I18nUtils.getString(R.string.dmen_dian_she_zhi_shi_qu) + TimeZoneUtils.getTargetTimeZonGmtStr() +
                    I18nUtils.getString(R.string.dqing_nin_xiao_zhun_hou_shi_yong);
        }
        if (print)XLog.d(dateMsg + " 时间是否错误=" + !TextUtils.isEmpty(errorReson));
        return errorReson;
    }

    /**
     * 本地时区是否在运行期间发生变化
     */
    public static boolean isLocalTimeZoneChange() {
        // Compares raw offsets only, so a switch to a different zone with the same standard offset
        // is not reported.
        return LOCAL_TZ.getRawOffset() != TimeZone.getDefault().getRawOffset();
    }

    /**
     * 本地时区是否与目标时区（按与北京时间的偏差设置）不一致
     * 目标时区偏差可能带小数
     */
    public static boolean isLocalTimeZoneError() {
        // Returns false when no target has been set. An unparsable target gives "?", and
        // TimeZone.getTimeZone falls back to GMT for an unknown ID, so the check then compares
        // against offset zero.
        if (TextUtils.isEmpty(targetTimeZoneVal))
            return false;
        return TimeZone.getTimeZone(getGMTStrByBeijingOffset(targetTimeZoneVal)).getRawOffset() != TimeZone.getDefault().getRawOffset();
    }

    /**
     * Uses the current offset including daylight saving, in hours. Example: a device at UTC+9
     * gives 9 - 8 = 1.0.
     */
    public static double getLocalOffsetFromBeijing() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000d - 8d;
    }


    /**
     * @param beijingOffset 与北京的时区偏差
     * @return
     */
    public static String getGMTStrByBeijingOffset(String beijingOffset) {
        // Turns an offset from Beijing into a GMT ID. Example: "-2.5" gives 5.5 hours, h = 5, m =
        // 30, so the result is "GMT+05:30". Input "-13" gives -5, so the result is "GMT-05:00".
        // Null or non-numeric input returns "?".
        double time = 0;
        String pattern = "";
        try {
            time = Double.parseDouble(beijingOffset) + 8;
            pattern = time >= 0 ? "+" : "-";
        } catch (Exception e) {
            pattern = "?";
            return pattern;
        }
        double abs = Math.abs(time);
        int h = (int) abs;
        // The fractional hour is rounded to whole minutes. For example, 0.75 hours becomes 45
        // minutes.
        int m = (int) Math.round((abs - h) * 60);

        return String.format("GMT%s%02d:%02d", pattern, h, m);
    }
    public static String getLocalGmtStr() {
        // Uses the raw offset in minutes. Example: -210 minutes gives h = -3 and m = -30, so the
        // result is "GMT-03:30". The sign of the minutes is dropped because it is carried by
        // pattern.
        int off = TimeZone.getDefault().getRawOffset() / 60000;
        int h = off / 60;
        int m = off % 60;
        m = Math.abs(m);
        String pattern = h >= 0 ? "+" : "-";
        return String.format("GMT%s%02d:%02d", pattern, Math.abs(h), m);
    }
    public static void setTargetTimeZoneVal(String targetTimeZoneVal) {
        TimeZoneUtils.targetTimeZoneVal = targetTimeZoneVal;
    }
    /**
     * Returns "?" while no target value is set.
     */
    public static String getTargetTimeZonGmtStr() {
        return getGMTStrByBeijingOffset(targetTimeZoneVal);
    }
}
