package com.talvatia.pay.http.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest and hex conversions used for request signing and printer commands.
 */
public class Convert {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the UTF-8 bytes of text; an empty array for null.
     */
    public static byte[] MD5Encode(String text) {
        if (text == null) return new byte[0];
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MD5 of the UTF-8 bytes of text as 32 lower-case hex digits.
     */
    public static String MD5EncodeToHex(String text) {
        return bytesToHexString(MD5Encode(text));
    }

    /**
     * Lower-case hex digits, two per byte; "" for null.
     */
    public static String bytesToHexString(byte[] bytes) {
        return bytesToHexString(bytes, "");
    }

    /**
     * Lower-case hex digits, two per byte, with separator between bytes.
     */
    public static String bytesToHexString(byte[] bytes, String separator) {
        if (bytes == null) return "";
        String sep = separator == null ? "" : separator;
        StringBuilder sb = new StringBuilder(bytes.length * (2 + sep.length()));
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(sep);
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Bytes from hex digits (either case; spaces ignored). An odd last digit is dropped.
     */
    public static byte[] hexStringToByte(String hex) {
        if (hex == null) return new byte[0];
        String s = hex.replace(" ", "");
        int len = s.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /**
     * The number written in the given radix with the given digits, for example radix 62 with
     * "0-9a-zA-Z" digits. Negative numbers get a leading '-'.
     */
    public static String encodeCustomRadix(long number, String digits, int radix) {
        if (radix < 2 || digits == null || digits.length() < radix) {
            throw new IllegalArgumentException("radix " + radix + " needs " + radix + " digits");
        }
        if (number == 0) return String.valueOf(digits.charAt(0));
        boolean negative = number < 0;
        StringBuilder sb = new StringBuilder();
        long n = number;
        while (n != 0) {
            int d = (int) Math.abs(n % radix);
            sb.append(digits.charAt(d));
            n /= radix;
        }
        if (negative) sb.append('-');
        return sb.reverse().toString();
    }
}
