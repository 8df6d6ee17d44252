/*
 * Static text helpers for ticket printing: taking the tail of a code, encoding strings to a
 * printer charset, joining byte arrays, measuring text in columns and wrapping it, and testing for
 * Arabic-script or Tibetan characters. Column width comes from getStringLength, which getSubString
 * and getRowNum call one character at a time.
 */
package com.talvatia.pay.device.utils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;


public class StringUtils {

    public static String getFactorFromC2BCode(String C2BCode){
        android.util.Log.i("DEBUG","==getFactorFromC2BCode C2BCode:"+C2BCode);
        String result = null;
        if(C2BCode == null){
            return result;
        }
        // Keeps the last six characters, or the whole code when it has six or fewer, so
        // "1234567890" gives "567890".
        result = C2BCode.length() > 6 ? C2BCode.substring(C2BCode.length() - 6, C2BCode.length()) : C2BCode;
        return result;
    }

    // string转换为byte
    public static byte[] strTobytes(String service) {

        byte[] bytes = null;
        try {
            // The text is encoded to UTF-8 and decoded back before the final GBK encoding. An
            // encoding the runtime lacks prints the trace and returns null.
            bytes = service.getBytes("utf-8");
            String strx = new String(bytes, "utf-8");
            bytes = strx.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }


    public   static byte[] byteMerger(byte[] bt1, byte[] bt2){
        // The result is all of bt1 followed by all of bt2, and neither array may be null.
        byte[] bt3 = new byte[bt1.length+bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }


    public static byte[] strTobytes(String service,String pageCode) {
        byte[] bytes = null;
        try {
            bytes = service.getBytes("utf-8");
            String strx = new String(bytes, "utf-8");
            // pageCode names the target charset. An unknown name throws
            // UnsupportedEncodingException, which is caught here, so null is returned.
            bytes = strx.getBytes(pageCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }


    /**
     * Matches one character that counts as two columns: an ideograph from U+4E00 to U+9FA5, or one
     * of the symbols listed in the class.
     */
    private final static Pattern CHINESE_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5|\\\\¥|\\\\￥|\\\\！|\\\\，"
            + "|\\\\。|\\\\%|\\\\（|\\\\）|\\\\《|\\\\》|\\\\“|\\\\”|\\\\？|\\\\：|\\\\；|\\\\【|\\\\】]");

    // 获得字符串的长度，其中，一个汉字占两个字符
    public static int getStringLength(String str) {
        int length = 0;
        String word;
        for (int i = 0; i < str.length(); i++) {
            word = str.substring(i, i + 1);

            // Each UTF-16 unit is tested on its own, so "a中" measures 1 + 2 = 3.
            if (CHINESE_PATTERN.matcher(word).matches()) {// 是否是汉字
                length += 2;
            } else {
                length += 1;
            }

        }
        return length;
    }

    // 根据要求的宽截取字符串
    public static String getSubString(String str, int limit, int remainder) {
        String subString = "";
        String word;
        int i = 0, length = 0, preLength = 0;
        // Text that already fits within limit columns gives an empty string.
        if (getStringLength(str) > limit){
            for (; i < str.length(); i++) {
                word = str.substring(i, i + 1);
                length += getStringLength(word);
                // Characters up to the limit are skipped. After it, each character is kept until
                // the one whose width first passes remainder, so "abcdef" with limit 3 and
                // remainder 5 gives "de".
                if (length > limit) {
                    if (preLength <= remainder && length > remainder) {
                        break;
                    } else {
                        subString += word;
                    }
                }
                preLength = length;
            }
        }
        return subString;
    }
    //判断字符串是否含维吾尔语（阿拉伯字母）
    public static boolean containsUyghur(String input) {
        for (char c : input.toCharArray()) {
            if ((c >= 0x0600 && c <= 0x06FF) || // 阿拉伯
                (c >= 0xFB50 && c <= 0xFDFF) || // 阿拉伯表现形式-A
                (c >= 0xFE70 && c <= 0xFEFF)) { // 阿拉伯表现形式-B
                return true;          
            }       
        }
        return false;
    }

    public static boolean isTibetan(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= 0x0F00 && c <= 0x0FFF) {
                return true;
            }
        }
        return false;

    }

        public static int getRowNum(String content, int parameters) {
            String word = "";
            String line = "";
            String value = null;
            int i, length = 0, count = 1;
            // Null content counts as one row. Any content also counts as one row when parameters
            // is zero or less, because every character then falls to the last branch.
            if (content != null) {
                for (i = 0; i < content.length(); i++) {
                    value = content.substring(i, i + 1);
                    int valLen = getStringLength(value);
                    // The character fills the row exactly, so the row closes. A new row is counted
                    // only if more characters follow, so "abcde" at width 2 gives 3 rows.
                    if (length < parameters && length + valLen == parameters) {
                        word += value;
                        if (i < content.length() - 1) {
                            count++;
                        }
                        line += word;
                        word = "";
                        length = 0;
                    } else if (length < parameters && length + valLen > parameters) {
                        count++;
                        line = line + word;
                        if (valLen > parameters) {
                            word = "";
                            length = 0;
                        } else {
                            // On overflow a new row is counted and the character is read again at
                            // the start of that row. The exception is a character wider than a
                            // whole row, which is dropped.
                            i--;
                            word = "";
                            length = 0;
                        }
                    } else {
                        word += value;
                        length += valLen;
                    }
                }
            }
            return count;
        }
}
