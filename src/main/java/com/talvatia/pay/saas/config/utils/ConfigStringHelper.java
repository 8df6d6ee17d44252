/*
 * Converts between long fen amounts and yuan: formatting divides by 100 and prints the configured
 * number of decimal places, and parsing multiplies by 100.
 */
package com.talvatia.pay.saas.config.utils;

import com.talvatia.pay.saas.config.SSAppConfig;

public class ConfigStringHelper {

    public static String formatMoneyFen(long moneyFen) {
        return String.format("%." + SSAppConfig.getGeneralConfig().getDecimalAfterCount() + "f", moneyFen * 1.0 / 100);
    }


    public static long yuanToFen(String moneyYuan){
        // Rounding rather than casting matters here: "0.57" gives 56.99999999999999 after the
        // multiply, which a cast would cut to 56 instead of 57. A null or non-numeric string
        // throws.
        return Math.round(Double.parseDouble(moneyYuan) * 100);
    }

}
