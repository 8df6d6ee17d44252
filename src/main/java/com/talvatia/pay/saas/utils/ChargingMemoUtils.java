package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

/**
 * The charging memo of a charging-fee product (billiards flavour): which charging port
 * (LEFT, RIGHT or BOTH), when it was ordered and for how many minutes. The memo is JSON
 * {"port":"LEFT","orderTimestamp":1700000000000,"duration":30}; the older form
 * "LEFT|1700000000000|30" is read too.
 */
public class ChargingMemoUtils {

    public static class ChargingMemoInfo {
        public String port;
        public long orderTimestampMs;
        public int durationMinutes;
    }

    /**
     * Null when the memo is empty or cannot be read.
     */
    public static ChargingMemoInfo parse(String memo) {
        if (TextUtils.isEmpty(memo)) {
            return null;
        }
        try {
            ChargingMemoInfo info = new ChargingMemoInfo();
            String text = memo.trim();
            if (text.startsWith("{")) {
                JSONObject json = new JSONObject(text);
                info.port = json.optString("port", "");
                info.orderTimestampMs = json.optLong("orderTimestamp", 0L);
                info.durationMinutes = json.optInt("duration", 0);
            } else {
                String[] parts = text.split("\\|");
                if (parts.length < 3) {
                    return null;
                }
                info.port = parts[0].trim();
                info.orderTimestampMs = Long.parseLong(parts[1].trim());
                info.durationMinutes = Integer.parseInt(parts[2].trim());
            }
            if (TextUtils.isEmpty(info.port)) {
                return null;
            }
            info.port = info.port.toUpperCase();
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * What the cart shows for the memo: the port and the minutes, e.g. "LEFT 30"; "" when it
     * cannot be read.
     */
    public static String formatDisplay(String memo) {
        ChargingMemoInfo info = parse(memo);
        if (info == null) {
            return "";
        }
        return info.port + " " + info.durationMinutes + I18nUtils.getString(R.string.time_minus);
    }
}
