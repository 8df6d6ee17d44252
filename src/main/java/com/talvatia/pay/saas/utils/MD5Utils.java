/*
 * Produces MD5 digests of strings as hex text in two styles. MD5Encode encodes the text with a
 * chosen or default charset and renders lowercase hex through byteArrayToHexString and
 * byteToHexString. MD5 uses the default charset and builds uppercase hex with bit masks. For the
 * 16-byte digest, both give 32 hex characters.
 */
package com.talvatia.pay.saas.utils;

import java.security.MessageDigest;

/**
 * @description String MD5摘要功能
 */

public class MD5Utils {
    /**
     * When charsetname is null or empty, the text is encoded with the platform default charset. If
     * any step throws, such as an unknown charset name, the catch leaves resultString holding the
     * copied input text, so the caller gets that text back rather than a digest.
     */
    public static String MD5Encode(final String origin, final String charsetname) {
        String resultString = "";
        try {
            resultString = new String(origin);

            // 创建具有指定算法名称的信息摘要
            final MessageDigest md = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            if ((charsetname == null) || "".equals(charsetname)) {
                resultString = byteArrayToHexString(md
                        .digest(resultString.getBytes()));
            } else {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
            }
        } catch (final Exception ex) {

        }
        return resultString;
    }

    public static String byteArrayToHexString(final byte[] b) {
        final StringBuffer resultSb = new StringBuffer();
        // Each byte adds exactly two characters, so the result is always twice the array length,
        // and an empty array gives an empty string.
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    // 将单个字节转换为两位十六进制字符串
    public static String byteToHexString(final byte b) {
        int ret = b;
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For b = -1 this gives
        // 255, which splits into 15 and 15 and returns "ff".
        if (ret < 0) {
            ret += 256;
        }
        final int m = ret / 16;
        final int n = ret % 16;
        return hexDigIts[m] + hexDigIts[n];
    }

    private static final String[] hexDigIts = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String MD5(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte widens to an int before the shift, and the mask keeps only the high
                // nibble. For byte -1 this yields index 15, so 'F', and the low-nibble line adds a
                // second 'F'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // A null s throws inside the try and ends here, so callers get null instead of an
            // exception.
            return null;
        }
    }
}
