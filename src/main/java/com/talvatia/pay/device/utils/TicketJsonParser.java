/*
 * Converts ticket JSON into a TicketPrintBean of line beans for preview. The string entry point
 * parses the text, and if that fails it retries after un-escaping quotes and backslashes. The
 * object entry point follows a printJson wrapper when one is present, then reads the width, the
 * print count and the list of lines. Each list entry goes through parseLine, which picks a text,
 * separator, column, barcode or QR bean by dataType and drops entries it cannot use. Parse
 * failures are logged and reported as null.
 */
package com.talvatia.pay.device.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketJsonParser {

    private static final String TAG = "TicketJsonParser";

    public static TicketPrintBean parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        String trimmed = jsonString.trim();
        try {
            // The retry handles JSON that arrives escaped: {\"list\":[]} becomes {"list":[]} after
            // unescape.
            return parse(new JSONObject(trimmed));
        } catch (Exception ignored) {
            try {
                return parse(new JSONObject(unescape(trimmed)));
            } catch (Exception e) {
                XLog.e(TAG, "parse ticket json failed: %s", e.getMessage());
                return null;
            }
        }
    }

    private static String unescape(String s) {
        StringBuilder builder = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only \" and \\ are collapsed. Any other backslash pair, and a lone trailing
            // backslash, are copied unchanged.
            if (c == '\\' && i + 1 < s.length()) {
                char next = s.charAt(i + 1);
                if (next == '"' || next == '\\') {
                    builder.append(next);
                    i++;
                    continue;
                }
            }
            builder.append(c);
        }
        return builder.toString();
    }

    public static TicketPrintBean parse(JSONObject root) {
        if (root == null) {
            return null;
        }
        Object printJson = root.opt("printJson");
        // A printJson value, given either as an object or as JSON text, takes priority: the rest
        // of this root is ignored and the wrapper is parsed in its place.
        if (printJson != null) {
            try {
                return parse(printJson instanceof JSONObject ? (JSONObject) printJson : new JSONObject(String.valueOf(printJson)));
            } catch (Exception e) {
                XLog.e(TAG, "parse printJson failed: %s", e.getMessage());
                return null;
            }
        }
        JSONArray list = root.optJSONArray("list");
        if (list == null || list.length() == 0) {
            return null;
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        // Width is applied only when positive. The print count is raised to at least 1, so 0 or a
        // negative value prints once.
        int ticketWidth = root.optInt("ticketWidth", 0);
        if (ticketWidth > 0) {
            ticketPrintBean.setWidth(ticketWidth);
        }
        ticketPrintBean.setPrintCount(Math.max(1, root.optInt("printCount", 1)));
        for (int i = 0; i < list.length(); i++) {
            AbstractLineBean bean = parseLine(list.optJSONObject(i));
            if (bean != null) {
                ticketPrintBean.addLineBean(bean);
            }
        }
        // A list whose entries were all skipped yields null rather than an empty ticket.
        return ticketPrintBean.getLineList().isEmpty() ? null : ticketPrintBean;
    }

    private static AbstractLineBean parseLine(JSONObject line) {
        if (line == null) {
            return null;
        }
        int dataType = line.optInt("dataType", 0);
        // Unknown align codes fall back to LEFT, and any fontSize other than 1 gives normal size.
        TicketAlign align = parseAlign(line.optInt("align", 0));
        TicketTextSize textSize = parseTextSize(line.optInt("fontSize", 0));
        switch (dataType) {
            case 0: {
                String data = line.optString("data");
                boolean separator = isSeparatorText(data);
                String separatorTitle = separator ? null : parseSeparatorTitle(data);
                // The text is neither a full separator nor a titled one, so it is plain text.
                // Empty data becomes a space so the blank line is kept.
                if (!separator && separatorTitle == null) {
                    return new SimpleLineBean(textSize, align, TextUtils.isEmpty(data) ? " " : data);
                }
                // The tag passed on is the first character of the trimmed data, such as '=' for
                // "=== Total ===". Text size is set afterwards because this call does not pass it.
                SimpleLineBean textBean = new SimpleLineBean(align, data, true,
                        separatorTitle == null ? "" : separatorTitle, data.trim().substring(0, 1));
                textBean.textSize = textSize;
                return textBean;
            }
            case 1: {
                JSONArray cols = line.optJSONArray("data");
                JSONArray weight = line.optJSONArray("weight");
                // A column line with no cells is shown as a blank text line.
                if (cols == null || cols.length() == 0) {
                    return new SimpleLineBean(align, " ");
                }
                String[] datas = new String[cols.length()];
                for (int i = 0; i < datas.length; i++) {
                    datas[i] = cols.optString(i);
                }
                int[] weights = null;
                // Weights are used only when there is one per cell. Data ["Item","Qty"] with
                // weight [3,1] keeps {3,1}, while weight [1] leaves weights null.
                if (weight != null && weight.length() == datas.length) {
                    weights = new int[datas.length];
                    for (int i = 0; i < weights.length; i++) {
                        weights[i] = weight.optInt(i);
                    }
                }
                return new ColumnLineBean(textSize, datas, null, weights);
            }
            case 5: {
                String data = line.optString("data");
                // Barcode and QR lines without data are skipped.
                if (TextUtils.isEmpty(data)) {
                    return null;
                }
                BarCodeBean barCodeBean = new BarCodeBean(data);
                barCodeBean.align = align;
                return barCodeBean;
            }
            case 6: {
                String data = line.optString("data");
                if (TextUtils.isEmpty(data)) {
                    return null;
                }
                return new QrcodeBean(align, data);
            }
            default:
                XLog.w(TAG, "dataType=%d 暂不支持预览，已跳过", dataType);
                return null;
        }
    }

    private static boolean isSeparatorText(String text) {
        // A separator is at least four characters, all the same tag character and with no spaces.
        // So "----" qualifies, while "---" and "-=-=" do not.
        if (TextUtils.isEmpty(text) || text.length() < 4) {
            return false;
        }
        char tag = text.charAt(0);
        if (!isLineTagChar(tag)) {
            return false;
        }
        for (int i = 1; i < text.length(); i++) {
            if (text.charAt(i) != tag) {
                return false;
            }
        }
        return true;
    }

    private static String parseSeparatorTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        char tag = trimmed.charAt(0);
        if (!isLineTagChar(tag)) {
            return null;
        }
        int start = 0;
        while (start < trimmed.length() && trimmed.charAt(start) == tag) {
            start++;
        }
        int end = trimmed.length();
        while (end > start && trimmed.charAt(end - 1) == tag) {
            end--;
        }
        // The leading run of tag characters must be at least three long, but the trailing run is
        // optional, so "---Title" yields "Title". An all-tag text such as "===" leaves no middle
        // and gives null.
        if (start < 3 || end <= start) {
            return null;
        }
        // Tag characters inside the middle are removed as well, and titles longer than eight
        // characters are refused. For example, "=== Total ===" gives "Total".
        String title = trimmed.substring(start, end).replace(String.valueOf(tag), "").trim();
        if (TextUtils.isEmpty(title) || title.length() > 8) {
            return null;
        }
        return title;
    }

    private static TicketAlign parseAlign(int align) {
        switch (align) {
            case 1:
                return TicketAlign.CENTER;
            case 2:
                return TicketAlign.RIGHT;
            default:
                return TicketAlign.LEFT;
        }
    }

    private static TicketTextSize parseTextSize(int fontSize) {
        return fontSize == 1 ? TicketTextSize.FONT_SIZE_BIG : TicketTextSize.FONT_SIZE_NORMAL;
    }

    private static boolean isLineTagChar(char c) {
        return c == '-' || c == '=' || c == '*' || c == '_';
    }
}
