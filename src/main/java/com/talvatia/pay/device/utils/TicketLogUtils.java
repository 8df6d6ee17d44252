/*
 * Renders a print job (TicketPrintBean) as a plain-text box: a header line of job settings, a
 * '+---+' border, one '|...|' row per wrapped piece of each line bean, and a closing border. Paper
 * width picks the row width in character columns, and each line's text size picks a width
 * multiplier. Simple, QR, image, barcode and unknown lines are wrapped to width by appendText.
 * Column lines go either to a weighted multi-column layout or to a left/right layout. All row and
 * padding helpers use StringUtils.getStringLength, so wide characters are sized the same way
 * throughout.
 */
package com.talvatia.pay.device.utils;

import android.text.TextUtils;

import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.config.SettingConst;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class TicketLogUtils {
    private static final String TAG = I18nUtils.getString(R.string.xiao_piao_nei_rong);
    /**
     * Cap on the rows emitted for one column line, so that very long cell text cannot grow the
     * dump without limit.
     */
    private static final int MAX_ROW = 200;
    /**
     * Gap between adjacent columns, in character cells; appendColumns multiplies it by the font
     * multiplier.
     */
    private static final int MARGIN_SIZE = 1;

    public static void dump(String msg, TicketPrintBean bean) {
    }

    public static void dump(String msg, Collection<TicketPrintBean> beans) {
    }

    private static String ticketText(TicketPrintBean b) {
        // Every row is padded to this many columns, whatever its font size, so the borders stay
        // aligned.
        int lineSize = lineSize(b.getWidth());
        StringBuilder sb = new StringBuilder();
        sb.append(meta(b, lineSize));
        sb.append("\n");
        String border = border(lineSize);
        sb.append(border);
        sb.append("\n");
        List<AbstractLineBean> list = b.getLineList();
        if (list == null || list.isEmpty()) {
            // An empty or null line list still yields one placeholder row; which localized text it
            // uses depends on whether the job carries a DB ticket model.
            sb.append(row(I18nUtils.getString(b.getDbTicketModel() != null ? R.string.oesczhi_ling_da_yin_dwu_xing_nei_rong_p : R.string.owu_nei_rong_p), lineSize));
        } else {
            for (AbstractLineBean line : list) {
                appendLine(sb, b.getWidth(), lineSize, line);
            }
        }
        sb.append(border);
        return sb.toString();
    }

    /**
     * Builds the single header line: paper width in mm, the derived column count, print count,
     * printTypeName label, printId, actionId, and the device type name or a localized fallback
     * when it is null; printer host is added only when non-empty.
     */
    private static String meta(TicketPrintBean b, int lineSize) {
        StringBuilder sb = new StringBuilder();
        sb.append(I18nUtils.getString(R.string.zhi_kuan)).append(b.getWidth()).append("mm(").append(lineSize).append(I18nUtils.getString(R.string.zi_gxing_p)).append(I18nUtils.getString(R.string.fen_shu)).append(b.getPrintCount());
        sb.append(I18nUtils.getString(R.string.dan_ju_lei_xing)).append(printTypeName(b.getPrintType()));
        sb.append(" printId=").append(b.printId).append(" actionId=").append(b.getActionId());
        sb.append(I18nUtils.getString(R.string.da_yin_ji_2)).append(b.deviceType == null ? I18nUtils.getString(R.string.bu_xian_osuo_you_da_yin_ji_p) : b.deviceType.name());
        if (!TextUtils.isEmpty(b.printerHost)) {
            sb.append(" host=").append(b.printerHost);
        }
        return sb.toString();
    }

    private static void appendLine(StringBuilder sb, int width, int lineSize, AbstractLineBean line) {
        // Lines with no text size, or marked HIDE, produce no rows at all.
        if (line == null || line.textSize == null || line.textSize == TicketTextSize.HIDE) {
            return;
        }
        // The type code selects the cast, so getType must match the bean subclass: 0 simple, 1
        // column, 2 QR, 3 image, 4 barcode. Any other code is printed as a left-aligned notice
        // row.
        switch (line.getType()) {
            case 0:
                SimpleLineBean s = (SimpleLineBean) line;
                // The wrap length is divided by the font multiplier while padding still uses the
                // full lineSize. For example, 46 columns at double size wraps after 23 characters
                // but still fills a 46-column row.
                appendText(sb, s.text, s.align, lineSize / fontTimes(s.textSize, width), lineSize);
                break;
            case 1:
                ColumnLineBean c = (ColumnLineBean) line;
                if (c.texts == null || c.texts.length == 0) {
                    break;
                }
                // Single-column lines, and lines that ask for width-based layout, go through the
                // weighted layout. Any other line uses only texts[0] and texts[1] as a left/right
                // pair.
                if (c.isByWidthsPrintLine || c.texts.length <= 1) {
                    appendColumns(sb, width, lineSize, c);
                } else {
                    appendLeftRight(sb, width, lineSize, c);
                }
                break;
            case 2:
                // QR, image and barcode lines are shown as descriptive text rather than graphics,
                // and they wrap at the full line width.
                appendText(sb, I18nUtils.getString(R.string.er_wei_ma_2) + ((QrcodeBean) line).qrcoddeStr, ((QrcodeBean) line).align, lineSize, lineSize);
                break;
            case 3:
                TicketImageBean img = (TicketImageBean) line;
                StringBuilder imgSb = new StringBuilder(I18nUtils.getString(R.string.tu_pian_2));
                // A missing or recycled bitmap is noted instead of read, since the size of a
                // recycled bitmap must not be queried.
                if (img.image == null || img.image.isRecycled()) {
                    imgSb.append(I18nUtils.getString(R.string.wu_bitmap));
                } else {
                    imgSb.append(" ").append(img.image.getWidth()).append("x").append(img.image.getHeight());
                }
                imgSb.append("]");
                if (!TextUtils.isEmpty(img.qrData)) {
                    imgSb.append(I18nUtils.getString(R.string.er_wei_ma_2_1)).append(img.qrData);
                }
                if (!TextUtils.isEmpty(img.url)) {
                    imgSb.append(" url=").append(img.url);
                }
                if (!TextUtils.isEmpty(img.originJson)) {
                    imgSb.append(I18nUtils.getString(R.string.yuan_shi_shu_ju)).append(img.originJson);
                }
                appendText(sb, imgSb.toString(), img.align, lineSize, lineSize);
                break;
            case 4:
                BarCodeBean bar = (BarCodeBean) line;
                String msg = I18nUtils.getString(com.talvatia.pay.device.R.string.tiao_xing_ma_gao) + bar.barHeight + I18nUtils.getString(com.talvatia.pay.device.R.string.kuai_kuan) + bar.barWidth + "] " + bar.content;
                appendText(sb, msg, bar.align, lineSize, lineSize);
                break;
            default:
                appendText(sb, I18nUtils.getString(com.talvatia.pay.device.R.string.wei_zhi_xing_lei_xing_type) + line.getType() + "]", TicketAlign.LEFT, lineSize, lineSize);
                break;
        }
    }

    /**
     * Lays out columns by relative weight. Widths or aligns whose length differs from the text
     * count are replaced by equal weights and LEFT, and a non-positive weight sum is reset to all
     * ones. Each column's character count is taken from the space left after the gaps. For
     * example, 46 columns at size 1 with weights {2,1,1} give 46 - 2 = 44, so the columns are 22,
     * 11 and 11.
     */
    private static void appendColumns(StringBuilder sb, int width, int lineSize, ColumnLineBean line) {
        int fontSize = fontTimes(line.textSize, width);
        int len = line.texts.length;
        int[] colW = line.widths;
        if (colW == null || colW.length != len) {
            colW = new int[len];
            Arrays.fill(colW, 1);
        }
        TicketAlign[] colA = line.aligns;
        if (colA == null || colA.length != len) {
            colA = new TicketAlign[len];
            Arrays.fill(colA, TicketAlign.LEFT);
        }
        int sumW = 0;
        for (int i : colW) {
            sumW += i;
        }
        if (sumW <= 0) {
            Arrays.fill(colW, 1);
            sumW = len;
        }
        int[] colLen = new int[len];
        int maxRow = 1;
        for (int i = 0; i < len; i++) {
            // The result is floored at 1 so that subString always makes progress, even for very
            // narrow columns.
            colLen[i] = Math.max((int) Math.floor((lineSize - fontSize * MARGIN_SIZE * (len - 1)) * ((float) colW[i] / sumW)) / fontSize, 1);
            int rows = StringUtils.getRowNum(nullToEmpty(line.texts[i]), colLen[i]);
            if (maxRow < rows) {
                maxRow = rows;
            }
        }
        String[] start = new String[len];
        Arrays.fill(start, "");
        // Each pass takes the next slice of every cell. start[i] records what a column has already
        // consumed, and a column that runs out contributes padding only.
        for (int r = 0; r < maxRow && r < MAX_ROW; r++) {
            StringBuilder rowSb = new StringBuilder();
            for (int i = 0; i < len; i++) {
                String str = subString(nullToEmpty(line.texts[i]), start[i], colLen[i]);
                start[i] = start[i] + str;
                String cell;
                if (colA[i] == TicketAlign.RIGHT) {
                    cell = align(str, TicketAlign.RIGHT, colLen[i]);
                    // A right-aligned column is preceded by a fixed two-space gap, unless it is
                    // the last column. The last column instead gets whatever space remains after
                    // the row built so far and the padded cell.
                    int curLen = StringUtils.getStringLength(cell) + StringUtils.getStringLength(rowSb.toString());
                    int blank = (lineSize / fontSize) - curLen;
                    if (i < len - 1) {
                        blank = 2;
                    }
                    appendSpaces(rowSb, blank);
                } else {
                    cell = align(str, colA[i], colLen[i]);
                }
                rowSb.append(cell);
            }
            // Rows made up only of spaces are skipped.
            if (!TextUtils.isEmpty(rowSb.toString().trim())) {
                sb.append(row(rowSb.toString(), lineSize));
            }
        }
    }

    /**
     * Wraps the left text across full-width rows and tries to put the right text at the end of the
     * last row. For example, at 46 columns, "Coffee" plus the added space (7) and "12.00" (5)
     * leave (46 - 12) = 34 spaces between them. If the left's last row and the right text do not
     * fit together, the right text gets its own right-aligned row.
     */
    private static void appendLeftRight(StringBuilder sb, int width, int lineSize, ColumnLineBean line) {
        int fontSize = fontTimes(line.textSize, width);
        int maxRealLen = lineSize / fontSize;
        String leftText = nullToEmpty(line.texts[0]) + " ";
        String rightText = nullToEmpty(line.texts[1]);
        int rightLen = StringUtils.getStringLength(rightText);
        int leftMaxLen = maxRealLen;
        int rows = StringUtils.getRowNum(leftText, leftMaxLen);
        StringBuilder consumed = new StringBuilder();
        boolean rightDone = false;
        for (int r = 0; r < rows && r < MAX_ROW; r++) {
            String left = subString(leftText, consumed.toString(), leftMaxLen);
            consumed.append(left);
            StringBuilder rowSb = new StringBuilder(left);
            if (r == rows - 1) {
                int spaces = (lineSize - (StringUtils.getStringLength(left) + rightLen) * fontSize) / fontSize;
                if (spaces >= 0) {
                    appendSpaces(rowSb, spaces);
                    rowSb.append(rightText);
                    rightDone = true;
                }
            }
            if (!TextUtils.isEmpty(rowSb.toString().trim())) {
                sb.append(row(rowSb.toString(), lineSize));
            }
        }
        if (!rightDone) {
            sb.append(row(align(rightText, TicketAlign.RIGHT, maxRealLen), lineSize));
        }
    }

    /**
     * Null or empty text still emits one blank row. Longer text is cut into maxLen-sized slices,
     * each padded and aligned to the full line width.
     */
    private static void appendText(StringBuilder sb, String text, TicketAlign align, int maxLen, int lineSize) {
        String text0 = nullToEmpty(text);
        if (TextUtils.isEmpty(text0)) {
            sb.append(row("", lineSize));
            return;
        }
        String start = "";
        // The loop relies on each slice being non-empty and a prefix of the remaining text, which
        // subString guarantees.
        while (start.length() < text0.length()) {
            String str = subString(text0, start, maxLen);
            start += str;
            sb.append(row(align(str, align, lineSize), lineSize));
        }
    }

    private static String subString(String text, String start, int maxLen) {
        String sub = ESCCommand.getSubString(text, start, maxLen);
        // If the ESC helper returns nothing while text remains, one character is taken instead, so
        // the calling loops always advance.
        if (TextUtils.isEmpty(sub) && start.length() < text.length()) {
            return text.substring(start.length(), start.length() + 1);
        }
        return sub;
    }

    private static String align(String text, TicketAlign align, int maxLen) {
        text = nullToEmpty(text);
        int numSpaces = maxLen - StringUtils.getStringLength(text);
        // Text already at or past maxLen is returned unchanged and is not cut.
        if (numSpaces <= 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        if (align == TicketAlign.CENTER) {
            // With an odd amount of padding, the extra space goes on the right. For example, 5
            // spaces become 2 on the left and 3 on the right.
            int left = numSpaces / 2;
            appendSpaces(sb, left);
            sb.append(text);
            appendSpaces(sb, numSpaces - left);
        } else if (align == TicketAlign.RIGHT) {
            appendSpaces(sb, numSpaces);
            sb.append(text);
        } else {
            sb.append(text);
            appendSpaces(sb, numSpaces);
        }
        return sb.toString();
    }

    private static String row(String text, int lineSize) {
        StringBuilder sb = new StringBuilder("|");
        sb.append(nullToEmpty(text));
        // Text longer than lineSize gets no padding and is not cut, so the closing '|' moves past
        // the border.
        appendSpaces(sb, lineSize - StringUtils.getStringLength(text));
        sb.append("|\n");
        return sb.toString();
    }

    private static String border(int lineSize) {
        StringBuilder sb = new StringBuilder("+");
        appendSpaces(sb, lineSize, '-');
        sb.append("+\n");
        return sb.toString();
    }

    private static void appendSpaces(StringBuilder sb, int n) {
        appendSpaces(sb, n, ' ');
    }

    private static void appendSpaces(StringBuilder sb, int n, char c) {
        // A zero or negative count appends nothing.
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
    }

    private static int fontTimes(TicketTextSize size, int width) {
        // On 76 mm paper every size counts as a single width. Otherwise MAX_BIG is treated as
        // triple width, BIG and WIDTH_X1 as double, and all other sizes as single.
        if (size == null || width == SettingConst.TicketWidth.WIDTH_76) {
            return 1;
        }
        if (size == TicketTextSize.FONT_SIZE_MAX_BIG) {
            return 3;
        }
        if (size == TicketTextSize.FONT_SIZE_BIG || size == TicketTextSize.FONT_SIZE_WIDTH_X1) {
            return 2;
        }
        return 1;
    }

    private static int lineSize(int paperWidth) {
        // 58 mm uses the shared device constant, 76 mm gives 38 columns, and any other width gives
        // 46.
        if (paperWidth == SettingConst.TicketWidth.WIDTH_58) {
            return Constants.LineSize.WIDTH_58_LINE_SIZE;
        } else if (paperWidth == SettingConst.TicketWidth.WIDTH_76) {
            return 38;
        } else {
            return 46;
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Maps the two-digit print type codes "01" to "07" to localized names. An empty code gives the
     * "not set" label, and an unknown code is echoed as-is.
     */
    private static String printTypeName(String type) {
        if (TextUtils.isEmpty(type)) {
            return I18nUtils.getString(R.string.wei_she_zhi);
        }
        switch (type) {
            case "01": {
                return I18nUtils.getString(R.string.biao_qian);
            }
            case "02": {
                return I18nUtils.getString(R.string.ke_dan);
            }
            case "03": {
                return I18nUtils.getString(R.string.order_print_ticket_make);
            }
            case "04": {
                return I18nUtils.getString(R.string.order_print_ticket_refund);
            }
            case "05": {
                return I18nUtils.getString(R.string.order_print_ticket_add_make);
            }
            case "06": {
                return I18nUtils.getString(R.string.order_print_ticket_hurry);
            }
            case "07": {
                return I18nUtils.getString(R.string.yu_jie_dan_gjie_zhang_dan);
            }
            default: {
                return type;
            }
        }
    }
}
