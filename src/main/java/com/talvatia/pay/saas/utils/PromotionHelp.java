package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Whether a time-limited thing (a product's sales time, a service charge, a discount, a fee rule)
 * applies now. Dates are yyyy-MM-dd or yyyy-MM-dd HH:mm:ss, times HH:mm or HH:mm:ss, days of the
 * week 1 Monday .. 7 Sunday (0 also Sunday), holidays yyyyMMdd.
 */
public class PromotionHelp {

    /**
     * Now is within [startTm, endTm]; an empty bound is open. A date without time ends at the end
     * of that day.
     */
    public static boolean isDateBetween(String startTm, String endTm) {
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(startTm)) {
            Date start = DateFormatCacher.parseDateTime(startTm);
            if (start != null && now < start.getTime()) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(endTm)) {
            Date end = DateFormatCacher.parseDateTime(endTm);
            if (end != null) {
                long endMillis = end.getTime();
                if (endTm.trim().length() <= 10) {
                    endMillis += 24L * 60 * 60 * 1000 - 1;
                }
                if (now > endMillis) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Today is one of the days; an empty list allows every day. */
    public static boolean isWeekDay(List<Integer> dayOfWeekList) {
        if (dayOfWeekList == null || dayOfWeekList.isEmpty()) {
            return true;
        }
        int day = todayOfWeek();
        for (Integer d : dayOfWeekList) {
            if (d == null) {
                continue;
            }
            if (d == day || (day == 7 && d == 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Now is within the sales time "start~~end" (also "start-end" or "start~end"); an empty time
     * allows all day, and an end before the start runs past midnight.
     */
    public static boolean isTimeBetween(String sellTime) {
        if (TextUtils.isEmpty(sellTime)) {
            return true;
        }
        String[] parts = sellTime.split("~~|~|-|,");
        if (parts.length < 2) {
            return true;
        }
        return isNowInHours(parts[0], parts[1]);
    }

    /**
     * The product may be sold now (its sales date, weekdays and hours); a product without a sales
     * time always may.
     */
    public static boolean isProductExpire(ProductExpireModel model) {
        if (model == null || !model.isHasExpire()) {
            return true;
        }
        if (!isDateBetween(model.getStartTm(), model.getEndTm())) {
            return false;
        }
        if (!isWeekDay(model.getDayOfWeekArray())) {
            return false;
        }
        List<String> moreHours = model.getMoreHoursList();
        if (moreHours != null && !moreHours.isEmpty()) {
            for (String range : moreHours) {
                if (range != null && isTimeBetween(range)) {
                    return true;
                }
            }
            return false;
        }
        if (!TextUtils.isEmpty(model.getStartHours()) && !TextUtils.isEmpty(model.getEndHours())) {
            return isNowInHours(model.getStartHours(), model.getEndHours());
        }
        return true;
    }

    /**
     * The service charge applies now: its validity dates (unless forever), weekdays, holidays
     * (isAvailableHoliday "01" means not on holidays) and hours.
     */
    public static boolean isServiceChargeSupport(ServiceChargeModel model, List<String> holidays) {
        if (model == null) {
            return false;
        }
        if (!model.isHasExpire()) {
            return true;
        }
        if (!"1".equals(model.getIsForever()) && !isDateBetween(model.getStartTm(), model.getEndTm())) {
            return false;
        }
        if (!isWeekDay(model.getDayOfWeek())) {
            return false;
        }
        if ("01".equals(model.getIsAvailableHoliday()) && holidays != null && !holidays.isEmpty()
                && holidays.contains(DateUtil.getCurrentDate())) {
            return false;
        }
        String sellTime = model.getSellTime();
        if (!TextUtils.isEmpty(sellTime) && sellTime.contains(":")) {
            return isTimeBetween(sellTime);
        }
        return true;
    }

    /**
     * The discount may be used now: validity dates (unless forever), weekdays and hours (the
     * effective time ranges "09:00-11:00,14:00-17:00", else startHours-endHours).
     */
    public static boolean isDiscountItemSupport(DiscountItemModel model) {
        if (model == null) {
            return false;
        }
        if (!model.isHasExpire()) {
            return true;
        }
        if (!"1".equals(model.getIsForever()) && !isDateBetween(model.getStartTm(), model.getEndTm())) {
            return false;
        }
        if (!isWeekDay(model.getDayOfWeekArray())) {
            return false;
        }
        String effectiveTime = model.getEffectiveTime();
        if (!TextUtils.isEmpty(effectiveTime)) {
            for (String range : effectiveTime.split(",")) {
                if (isTimeBetween(range)) {
                    return true;
                }
            }
            return false;
        }
        if (!TextUtils.isEmpty(model.getStartHours()) && !TextUtils.isEmpty(model.getEndHours())) {
            return isNowInHours(model.getStartHours(), model.getEndHours());
        }
        return true;
    }

    private static int todayOfWeek() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /** Now (seconds of the day) is within start..end; an end before the start passes midnight. */
    private static boolean isNowInHours(String start, String end) {
        int s = secondsOf(start);
        int e = secondsOf(end);
        if (s < 0 || e < 0) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int n = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        if (s <= e) {
            return n >= s && n <= e;
        }
        return n >= s || n <= e;
    }

    private static int secondsOf(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            int h = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            int sec = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0;
            if (parts.length == 2 && "24".equals(parts[0].trim())) {
                return 24 * 3600 - 1;
            }
            return h * 3600 + m * 60 + sec;
        } catch (NumberFormatException ex) {
            return -1;
        }
    }
}
