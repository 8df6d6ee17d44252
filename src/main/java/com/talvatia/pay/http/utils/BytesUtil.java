package com.talvatia.pay.http.utils;

/**
 * Byte array helpers for card reader commands.
 */
public class BytesUtil {

    /**
     * Bytes from hex digits, for example "FFFFFFFFFFFF" gives six 0xFF bytes.
     */
    public static byte[] hexString2Bytes(String hex) {
        return Convert.hexStringToByte(hex);
    }
}
