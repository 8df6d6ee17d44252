/*
 * Static helpers for strings used around order handling: yuan and fen conversion through
 * BigDecimal, blank checks, padding, reversal, random digit strings, simple tag extraction and
 * stripping, a length-prefixed message builder and request-path parsing. Every method is static
 * and keeps no state. The two padding methods share repeat, and the message builder relies on
 * leftPadWithZero.
 */
package com.talvatia.saas.order.client.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Random;

public class StringUtil {

    /**
     * Scales yuan to fen and rounds half up to a whole number, e.g. "12.345" gives 1234.5 and then
     * "1235". A null or non-numeric string throws from the BigDecimal constructor.
     */
    public static String yuanToFen(String rmbYuan) {
        return new BigDecimal(rmbYuan).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Dividing by 100 always terminates, and the result is then rounded half up to two places,
     * e.g. "1234" gives "12.34" and "1.5" gives 0.015 and then "0.02".
     */
    public static String fenToYuan(String rmbFen) {
        return new BigDecimal(rmbFen).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Whitespace-only strings count as empty, here and in isEmpty.
     */
    public static boolean isNotEmpty(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Null and blank input both become an empty string, so the result is never null.
     */
    public static String trim(String value) {
        if (isEmpty(value)) return "";

        return value.trim();
    }

    public static String upperCase(String value) {
        return value == null ? null : value.toUpperCase();
    }

    public static String lowerCase(String value) {
        return value == null ? null : value.toLowerCase();
    }

    /**
     * Inserts a newline between every adjacent "><" pair. Each pass finds the first remaining
     * "><", since the previous pass turned its match into ">\n<", and the loop ends when none is
     * left. Input without such a pair comes back unchanged, and null throws.
     */
    public static String printXml(String input) {
        String output = input;
        int position;

        while (true) {
            position = input.indexOf("><");
            if (position == -1) break;
            output = input.substring(0, position + 1);
            output = output + "\n";
            output = output + input.substring(position + 1);
            input = output;
        }

        return output;
    }

    // 将content中“\n”替换为“-”
    public static String stringReplace(String content) {
        if (isEmpty(content)) return "";

        return content.replaceAll("\n", "-");
    }

    // 将content中“-”替换为“\n”
    public static String replaceString(String content) {
        if (isEmpty(content)) return "";

        return content.replaceAll("-", "\n");
    }

    /**
     * 从样例xml中获取指定标签的内容
     *
     * @param xmlExample 样例xml
     * @param tag        xml标签
     * @return 指定标签的内容
     */
    public static String getByTag(String xmlExample, String tag) {
        int start = 0; // 开始位置
        int end; // 结束位置
        String result = "";

        // Null or empty XML or tag yields the empty string, as does a missing opening or closing
        // tag.
        if (xmlExample == null || "".equals(xmlExample) || tag == null || "".equals(tag)) {
            return result;
        }
        // 开始标记
        start = xmlExample.indexOf("<" + tag + ">");

        if (start < 0) {
            return result;
        } else {
            // 结束标记
            end = xmlExample.indexOf("</" + tag + ">");
            if (end < 0) {
                return result;
            } else {
                // start + 2 + tag length skips past "<tag>", e.g. "<a>x</a>" with tag "a" gives
                // start 0, end 4 and substring(3, 4), which is "x". Only the first occurrence is
                // used, and only an opening tag without attributes matches.
                return xmlExample.substring(start + 2 + tag.length(), end);
            }
        }
    }

    /**
     * Concatenates textBits random digits. nextInt(9) draws each digit from 0 to 8, and a count of
     * zero or less returns the empty string.
     */
    public static String getNewRandomCode(int textBits) {
        Random random = new Random();
        int temp = 0;
        String result = "";

        for (int i = 0; i < textBits; i++) {
            temp = random.nextInt(9);
            result = result + temp;
        }
        return result;
    }

    /**
     * 在指定字符串右侧填充指定的字符
     *
     * @param raw  原字符串
     * @param len  目标长度
     * @param with 填充字符串
     * @return 填充后的字符串
     */
    public static String rightPad(String raw, int len, String with) {
        String result = raw;
        // The gap is measured in bytes of the platform default charset, so multibyte characters
        // count more than once. Integer division by the filler length can leave the result short,
        // e.g. raw "abc", len 6, with "xy" gives (6-3)/2 = 1 and "abcxy". Input already at or
        // above len is returned unchanged.
        int padLen = (len - result.getBytes().length) / with.length();

        if (padLen > 0) {
            result = result + repeat(with, padLen);
        }
        return result;
    }

    /**
     * 字符串重复指定的次数
     *
     * @param str 要重复的字符串
     * @param i   重复次数
     * @return 重复后的字符串
     */
    public static String repeat(String str, int i) {
        int j = 0;
        // The buffer is sized for the full output. Both padding methods call this only when the
        // count is positive.
        StringBuffer result = new StringBuffer(str.length() * i);
        while (j < i) {
            result.append(str);
            j++;
        }
        return result.toString();
    }

    public static String deleteTag(String xml) {
        int start = 0;
        int end = 0;

        System.out.println("tag delete xml:" + xml);

        String tmp = "";
        if (xml == null || xml.equals("")) return tmp;

        // Removes each span from the first "<" to the next ">" after it. A "<" with no later ">"
        // ends the loop and the rest is kept as is.
        while (xml.indexOf("<") != -1) {
            start = xml.indexOf("<");
            end = xml.indexOf(">", start);
            if (end == -1) break;

            tmp = xml.substring(0, start);
            tmp = tmp + xml.substring(end + 1);
            xml = tmp;
        }

        System.out.println("tag deleted xml:" + xml);
        return xml;
    }

    /**
     * 在相邻标签之间换行后打印报文
     */
    public static void printByTags(String input) {
        // Uses the same newline insertion as printXml, but prints the result instead of returning
        // it.
        int position;
        String output = input;
        while (true) {
            position = input.indexOf("><");
            if (position == -1) break;
            output = input.substring(0, position + 1);
            output = output + "\n";
            output = output + input.substring(position + 1);
            input = output;
        }

        System.out.println(output);
    }

    public static String leftPadWithZero(String raw, int len) {
        return leftPad(raw, len, "0");
    }

    /**
     * 在指定字符串左侧填充指定的字符
     *
     * @param raw  原字符串
     * @param len  目标长度
     * @param with 填充字符串
     * @return 填充后的字符串
     */
    public static String leftPad(String raw, int len, String with) {
        String result = raw;
        // Uses the same byte-based gap as rightPad, e.g. raw "42", len 4, with "0" gives (4-2)/1 =
        // 2 and "0042".
        int padLen = (len - result.getBytes().length) / with.length();

        if (padLen > 0) {
            result = repeat(with, padLen) + result;
        }
        return result;
    }

    public static String objToString(Object obj) {
        if (obj == null) {
            return null;
        }

        return obj.toString();
    }

    /**
     * 根据原始报文构造通讯报文：4位长度 + "00000" + 原始报文
     *
     * @param orgBody 原始报文
     * @param code    字符编码
     * @return 通讯报文，编码不支持时返回null
     */
    public static String convert2FasBody(String orgBody, String code) {
        String resultBody = null;
        String message = null;
        try {
            byte[] bMessage = orgBody.getBytes(code);
            // 消息数据区域长度5
            int msgDataLen = 5 + bMessage.length;
            // 4字节发送数据域长度
            message = leftPadWithZero(msgDataLen + "", 4) + "00000" + orgBody;
            resultBody = message;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resultBody;
    }

    /**
     * 删除字符串开头的0
     *
     * @param str 原字符串
     * @return 删除开头0后的字符串
     */
    public static String delZeroFromLeft(String str) {
        // The loop runs at most the original length times and always inspects index 0, so an
        // all-zero string becomes empty, e.g. "00120" gives "120" and "000" gives "".
        StringBuffer targetString = new StringBuffer(str);
        int len = targetString.length();
        for (int i = 0; i < len; i++) {
            if (targetString.charAt(0) != '0') break;
            targetString.deleteCharAt(0);
        }
        return targetString.toString();
    }

    public static String rightPadWithSpace(String raw, int len) {
        return rightPad(raw, len, " ");
    }

    public static BigDecimal toBigDecimal(Object obj) {
        if (obj == null) {
            return null;
        }

        // Goes through the text form, so any value whose text is not a decimal number throws
        // NumberFormatException.
        return new BigDecimal(String.valueOf(obj));
    }

    /**
     * 去掉小数点
     *
     * @param num 数字字符串
     * @return 去掉小数部分后的字符串
     */
    public static String removeDecimal(String num) {
        if (num == null) return "";
        int index = num.indexOf(".");
        if (index < 0) return num;
        // Truncates without rounding, e.g. "12.99" gives "12". A leading dot gives the empty
        // string.
        num = num.substring(0, index);
        return num;
    }

    /**
     * 字符串反转
     *
     * @param srcString 原始字符串
     * @return 反转后字符串
     */
    public static String strReversal(String srcString) {
        String desString = "";
        for (int i = srcString.length() - 1; i >= 0; i--) {
            desString += srcString.charAt(i);
        }
        return desString;
    }

    /**
     * 剥离controller key
     *
     * @param requestURI 请求路径
     * @return 最后一段路径（不含查询参数）
     */
    public static String getCtrlKey(String requestURI) {
        String controllerKey = "";
        if (requestURI == null || requestURI.equals("")) {
            return controllerKey;
        }
        // For example, "/app/order/list?id=1" yields the last segment "list?id=1", which becomes
        // "list" below. A query that contains "/" is split first, so only its tail is seen.
        String[] uriArray = requestURI.split("/");
        // split drops trailing empty segments, so "/a/b/" yields "b"; a URI of only slashes yields
        // an empty array and an empty key.
        if (uriArray.length == 0) return controllerKey;
        controllerKey = uriArray[uriArray.length - 1];

        //过滤查询参数
        int index = controllerKey.indexOf("?");
        if (index > -1) {
            return controllerKey.substring(0, index);
        }

        return controllerKey;
    }

    public static boolean isStaticPage(String ctrlKey) {
        // A blank key counts as a static page, as does one containing a dot, such as "index.html".
        return isEmpty(ctrlKey) || ctrlKey.contains(".");
    }


    public static String getNumber(int len) {
        Random random = new Random();
        String base = "0123456789";
        String number = "";
        for(int i =0;i<len;i++){
            // Unlike getNewRandomCode, each position here draws from all ten digits.
            int indexNum = random.nextInt(10);
            char xh = base.charAt(indexNum);
            number = number + xh;
        }
        return number;
    }

}
