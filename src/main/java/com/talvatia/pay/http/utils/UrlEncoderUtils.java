package com.talvatia.pay.http.utils;

/**
 * Tells whether text carries URL encoding.
 */
public class UrlEncoderUtils {

    /**
     * True when the text holds at least one %XX escape (two hex digits after '%').
     */
    public static boolean hasUrlEncoded(String text) {
        if (text == null) return false;
        int len = text.length();
        for (int i = 0; i + 2 < len; i++) {
            if (text.charAt(i) == '%' && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }
}
