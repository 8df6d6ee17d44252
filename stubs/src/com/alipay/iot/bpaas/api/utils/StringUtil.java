// Stand-in for the string helper of the Alipay IoT BPaaS SDK (not served): dotted version comparison.
package com.alipay.iot.bpaas.api.utils;

public final class StringUtil {
    private StringUtil() {
    }

    /** Negative, zero or positive as version a is lower than, equal to or higher than b; missing or non-numeric parts count as 0. */
    public static int compareVersion(String a, String b) {
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Integer.compare(part(left, i), part(right, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
