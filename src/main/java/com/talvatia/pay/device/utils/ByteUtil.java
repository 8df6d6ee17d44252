package com.talvatia.pay.device.utils;

import java.util.Locale;

/**
 * Hex text and byte array conversions, used to store ESC command bytes as text and read them back.
 */
public class ByteUtil {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Two upper-case hex digits per byte, no separators: {0x1B, 0x40} gives "1B40". Null gives "".
     */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX_CHARS[v >>> 4];
            chars[i * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Reads hex text back into bytes. Spaces are ignored and case does not matter; an odd trailing
     * digit is read as the low half of a last byte. Null or empty text gives an empty array.
     */
    public static byte[] hexStr2bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String clean = hex.replace(" ", "").trim().toUpperCase(Locale.ROOT);
        if (clean.isEmpty()) {
            return new byte[0];
        }
        if (clean.length() % 2 != 0) {
            clean = clean.substring(0, clean.length() - 1) + "0" + clean.charAt(clean.length() - 1);
        }
        byte[] result = new byte[clean.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(clean.charAt(i * 2), 16);
            int low = Character.digit(clean.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    public static String byte2HexStr(byte b) {
        return bytes2HexStr(new byte[]{b});
    }
}
