package com.talvatia.pay.http.utils;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * MAC by the ECB method used for payment messages: the data, zero-filled to whole 8-byte blocks,
 * is XORed block by block; the 16 upper-case hex digits of the result are split in two halves of
 * 8 characters; the first half is encrypted with the key, XORed with the second half and
 * encrypted again; the MAC is the first 8 upper-case hex digits of that result.
 * <p>
 * A key of 16, 32 or 48 hex digits is read as hex (DES for 8 bytes, triple DES for 16 or 24);
 * any other key string is taken as its bytes, cut or zero-filled to 8 bytes (DES).
 */
public class MacEcbUtils {

    /**
     * @param key     merchant key
     * @param data    the text to sign
     * @param charset charset of data, for example "utf-8"
     * @return the 8-character MAC, or "" when the key or data is missing or encryption fails
     */
    public static String getMac(String key, String data, String charset) {
        if (key == null || key.length() == 0 || data == null) return "";
        try {
            byte[] dataBytes = data.getBytes(Charset.forName(charset == null ? "utf-8" : charset));
            byte[] xor = new byte[8];
            for (int i = 0; i < dataBytes.length; i++) {
                xor[i % 8] ^= dataBytes[i];
            }
            byte[] hex = Convert.bytesToHexString(xor).toUpperCase(Locale.US).getBytes(Charset.forName("US-ASCII"));
            byte[] first = Arrays.copyOfRange(hex, 0, 8);
            byte[] second = Arrays.copyOfRange(hex, 8, 16);

            Cipher cipher = cipher(key);
            byte[] enc = cipher.doFinal(first);
            for (int i = 0; i < 8; i++) {
                enc[i] ^= second[i];
            }
            byte[] result = cipher.doFinal(enc);
            return Convert.bytesToHexString(result).toUpperCase(Locale.US).substring(0, 8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(String key) throws Exception {
        byte[] keyBytes;
        int len = key.length();
        if ((len == 16 || len == 32 || len == 48) && key.matches("[0-9a-fA-F]+")) {
            keyBytes = Convert.hexStringToByte(key);
        } else {
            keyBytes = Arrays.copyOf(key.getBytes(Charset.forName("utf-8")), 8);
        }
        Cipher cipher;
        if (keyBytes.length == 8) {
            cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
        } else {
            byte[] k = keyBytes.length == 16
                    ? concat(keyBytes, Arrays.copyOf(keyBytes, 8)) : keyBytes;
            cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"));
        }
        return cipher;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
