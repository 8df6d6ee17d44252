/*
 * Money and count formatting pass straight through to StringHelp. The checks here add their own
 * null-or-empty guard and trim the input before they test it. Both regular expressions are
 * compiled once into static fields and shared by every call. Asset reading and NFC record parsing
 * stand apart and keep no state.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.nfc.NdefRecord;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * String helpers of the app: money and count formatting (through StringHelp), checks of codes and
 * addresses, asset JSON and NFC text records.
 */
public class StringUtil {

    private static final Pattern IP_PATTERN = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static final Pattern URL_PATTERN = Pattern.compile(
            "^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", Pattern.CASE_INSENSITIVE);

    /**
     * Text made only of whitespace counts as empty here, unlike TextUtils.isEmpty, which the other
     * checks in this class use.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * 数量格式化：2.0 显示 2，2.50 显示 2.5
     */
    public static String formatCount(double count) {
        return StringHelp.formatDoubleCount(count);
    }

    public static String formatMoneyFen(long yuanFen) {
        return StringHelp.formatMoneyFen(yuanFen);
    }

    public static String formatMoneyFen(double yuanFen) {
        return StringHelp.formatMoneyFen(yuanFen);
    }

    public static String formatSymbolMoneyFen(long yuanFen) {
        return StringHelp.formatSymbolMoneyFen(yuanFen);
    }

    public static String formatSymbolMoneyFen(double yuanFen) {
        return StringHelp.formatSymbolMoneyFen(yuanFen);
    }

    public static boolean isContainChinese(String text) {
        return !TextUtils.isEmpty(text) && StringHelp.isContainChinese(text);
    }

    /**
     * 抖音券链接（扫码得到的是链接而不是券码）
     */
    public static boolean isDouyinUrl(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // The link is trimmed and lowercased before the test, so upper-case schemes also match,
        // and the keyword may appear anywhere in the host or path.
        String lower = code.trim().toLowerCase();
        return (lower.startsWith("http://") || lower.startsWith("https://")) && lower.contains("douyin");
    }

    public static boolean isValidIPAddress(String ip) {
        return !TextUtils.isEmpty(ip) && IP_PATTERN.matcher(ip.trim()).matches();
    }

    public static boolean isURL(String url) {
        return !TextUtils.isEmpty(url) && URL_PATTERN.matcher(url.trim()).matches();
    }

    /**
     * Joins the items with the separator, e.g. [a, b] and " , " give "a , b".
     */
    public static String arrayToStr(Collection<?> list, String separator) {
        // Null and empty input both give "", never null.
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            // The separator goes before every item except the first. A null item is appended as
            // the text "null".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static String arrayToStr(Object[] array, String separator) {
        // Wrapping the array as a list lets this overload reuse the Collection overload's joining.
        return array == null ? "" : arrayToStr(Arrays.asList(array), separator);
    }

    /**
     * Reads a text file of the app's assets; "" when it is missing.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (InputStream in = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            // Lines are appended directly, so line breaks from the file are not kept in the
            // result.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            // Any failure, such as a missing file, is only logged, and whatever text was read
            // before the failure is still returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The text of an NFC well-known text record (status byte, language code, then the text).
     * Any other record gives its payload as UTF-8.
     */
    public static String parseTextRecord(NdefRecord record) {
        if (record == null) {
            // Only a null record gives null; an empty payload gives "" below.
            return null;
        }
        byte[] payload = record.getPayload();
        if (payload == null || payload.length == 0) {
            return "";
        }
        if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            // In the status byte, bit 7 picks the encoding (clear means UTF-8, set means UTF-16)
            // and the low six bits give the length of the language code. For example, 0x02
            // followed by "en" means UTF-8 text starting at index 3.
            int status = payload[0] & 0xff;
            Charset charset = (status & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16;
            int languageLength = status & 0x3f;
            // If the length claims more language bytes than the payload holds, the result is ""
            // instead of an out-of-range read.
            if (1 + languageLength > payload.length) {
                return "";
            }
            return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, charset);
        }
        return new String(payload, StandardCharsets.UTF_8);
    }
}
