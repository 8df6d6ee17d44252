package com.talvatia.pay.a8device.Security;

/**
 * Base64 text of device data (standard alphabet, padded, no line breaks).
 */
public class Base64 {

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        if (text == null || text.isEmpty()) {
            return new byte[0];
        }
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }
}
