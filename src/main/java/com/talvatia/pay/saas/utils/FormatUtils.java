package com.talvatia.pay.saas.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting with at most four decimals (stock counts).
 */
public class FormatUtils {

    /** Rounds half up to four decimals. */
    public static BigDecimal formatNum4(BigDecimal value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        return value.setScale(4, RoundingMode.HALF_UP);
    }

    /**
     * At most four decimals without trailing zeros: 2.0 gives "2", 1.23456 gives "1.2346".
     */
    public static String formatNum4DoubletoString(Double value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return "0";
        }
        BigDecimal result = formatNum4(BigDecimal.valueOf(value)).stripTrailingZeros();
        if (result.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        return result.toPlainString();
    }
}
