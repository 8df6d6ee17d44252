/*
 * Builds a label-printer command script as text in labelStr. A constructor writes the page setup
 * (SIZE, GAP, SPEED, DENSITY, DIRECTION, CLS), then chained apply and add calls append TEXT and
 * BARCODE lines, each placed at the current printY, which every line moves down. Layout numbers
 * such as x position, gap, width, direction and copies are read from
 * SSAppConfig.getLabelPrintCfg() at each call rather than stored. Text is split into rows of at
 * most maxTextLengthRow units as measured by StringUtils. endPrint appends the PRINT count and the
 * closing "end", and toString returns the finished script, so endPrint should be the last call.
 */
package com.talvatia.pay.device.bean;

import android.graphics.Paint;

import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;

import java.io.Serializable;

public class LabelPrintBean implements Serializable {
    private static final String TEXT_FONT = "TSS24.BF2";
    private static final int TEXT_SIZE = 24;
    private static final int BARCODE_HEIGHT = 45;
    /**
     * Holds the two characters backslash and n, not a newline character, and every command in the
     * script is separated by that literal pair.
     */
    public static final String LINE_END = "\\n";


    private int maxTextLengthRow;
    private LabelPrintConfig config;

    /**
     * Vertical position of the next TEXT or BARCODE line; it starts at 0 for the two config-based
     * constructors and at the configured pointY for the custom-size one.
     */
    private int printY = 0;
    StringBuffer labelStr = new StringBuffer("");
    /**
     * Number of copies for the PRINT command; 0 or less means the configured count is used,
     * resolved lazily in getPrintCount.
     */
    private int printCount;

    public LabelPrintBean() {
        defaultInit();
    }

    /**
     * 默认初始化
     */
    private void defaultInit() {
        // Label size and gap come from the config in millimetres, so a width of 40 becomes the
        // argument "40 mm".
        initLabel(SSAppConfig.getLabelPrintCfg().getWidth() + " mm"
                , SSAppConfig.getLabelPrintCfg().getHeight() + " mm"
                , SSAppConfig.getLabelPrintCfg().getGap() + " mm");
    }


    public LabelPrintBean(int printCount) {
        this.printCount = printCount;
        defaultInit();
    }

    /**
     * 自定义标签信息
     *
     * @param width  宽度
     * @param height 高度
     * @param gap    间隙
     */
    public LabelPrintBean(String width, String height, String gap) {
        // Only this constructor offsets the first line by pointY; the passed sizes go into SIZE
        // and GAP, while the row length still comes from the configured width.
        printY = (int) SSAppConfig.getLabelPrintCfg().getPointY();
        initLabel(width, height, gap);
    }


    private void initLabel(String width, String height, String gap) {
        // SIZE and GAP come first, SPEED 5 and DENSITY 6 are fixed, DIRECTION is 1 when back
        // printing is configured and 0 otherwise, and CLS is written last so it precedes every
        // drawing command.
        labelStr.append("SIZE ").append(width).append(",").append(height).append(LINE_END);
        labelStr.append("GAP ").append(gap).append(",").append("0").append(LINE_END);
        labelStr.append("SPEED ").append("5").append(LINE_END);
        labelStr.append("DENSITY ").append("6").append(LINE_END);
        labelStr.append("DIRECTION ").append(SSAppConfig.getLabelPrintCfg().isBackPrint() ? "1" : "0").append(LINE_END);
        labelStr.append("CLS ").append(LINE_END);

        // Width 40 gives 40 * 8 = 320, then 320 / 12 = 26 by integer division, then 26 - 2 = 24
        // units per row. Multi-row text divides by this value, so it must be positive, which needs
        // a configured width of at least 5.
        maxTextLengthRow = SSAppConfig.getLabelPrintCfg().getWidth() * 8 / 12 - 2;
    }

    /**
     * 根据提供的文本信息创建标签
     *
     * @param text 文本内容
     */
    public LabelPrintBean applyText(String text) {
        // Null or empty text adds nothing and leaves printY unchanged; other text is wrapped over
        // as many rows as it needs.
        if (text != null && text.length() >= 1) {
            typesettingText(text, false);
        }
        return this;
    }

    /**
     * 根据提供的文本信息创建标签
     *
     * @param text     文本内容
     * @param isOneRow 是否单行
     */
    public LabelPrintBean applyText(String text, boolean isOneRow) {
        // Same null and empty guard; with isOneRow true, only the first row slice is emitted.
        if (text != null && text.length() >= 1) {
            typesettingText(text, isOneRow);
        }
        return this;
    }

    /**
     * 根据提供的条码信息创建标签
     *
     * @param barcode
     * @param isShowNum 是否显示数字
     */
    public LabelPrintBean applyBarcode(final String barcode, boolean isShowNum) {
        if (barcode != null && barcode.length() >= 1) {
            // Emits a Code 128 barcode at (pointX, printY) with a fixed height of 45 and the
            // human-readable flag taken from isShowNum, followed by rotation 0 and widths 2 and 3;
            // the content is quoted exactly as given.
            labelStr.append("BARCODE ").append(SSAppConfig.getLabelPrintCfg().getPointX()).append(",").append(printY).append(",")
                    .append("\"").append("128").append("\"").append(",")
                    .append(BARCODE_HEIGHT).append(",").append(isShowNum ? "1" : "0").append(",").append("0").append(",").append("2").append(",").append("3").append(",")
                    .append("\"").append(barcode).append("\"").append(LINE_END);

            // Moves down by the barcode height plus the configured gap, so a gap of 2 advances
            // printY by 47.
            printY += BARCODE_HEIGHT + SSAppConfig.getLabelPrintCfg().getGap();
        }
        return this;
    }

    /**
     * 输出打印次数
     */
    public LabelPrintBean applyPrintCount() {
        // The count is the second PRINT argument and is resolved through getPrintCount, so a bean
        // built without a count uses the configured one.
        labelStr.append("PRINT 1," + getPrintCount()).append(LINE_END);
        return this;
    }

    /**
     * 结束指令
     */
    public LabelPrintBean end() {
        // Appended without LINE_END, so it must be the final item; nothing stops later appends
        // after it.
        labelStr.append("end");
        return this;
    }

    /**
     * 打印订单标签
     *
     * @param orderNum
     * @param amt
     * @param orderType
     * @param orderTime
     * @param orderUser
     * @return
     */
    public LabelPrintBean applyOrderInfo(String orderNum, String amt, String orderType, String orderTime, String orderUser) {
        // Rows are emitted in the order number, amount, time, type, user, which differs from the
        // parameter order; a null or empty value is skipped without leaving a blank row.
        applyText(orderNum).applyText(amt).applyText(orderTime).applyText(orderType).applyText(orderUser);
        return this;
    }

    /**
     * 输出打印次数并结束
     */
    public LabelPrintBean endPrint() {
        applyPrintCount().end();
        return this;
    }

    public int getPrintCount() {
        // A value below 1 is replaced once by the configured count and cached in the field, so
        // later config changes do not affect this bean.
        if (printCount < 1) {
            this.printCount = SSAppConfig.getLabelPrintCfg().getPrintCount();
        }
        return this.printCount;
    }

    @Override
    public String toString() {
        return labelStr.toString();
    }

    /**
     * 将文本排版创建标签指令
     *
     * @param text
     * @param isOneRow 是否单行
     */
    private void typesettingText(final String text, boolean isOneRow) {
        int strWidth = StringUtils.getStringLength(text);

        int totalRow = 1;

        // 如果不是单行文本
        if (!isOneRow) {
            // The row count is the ceiling of strWidth / maxTextLengthRow. With 24 per row, a
            // width of 50 gives 50 / 24 = 2 with remainder 2, so 3 rows; an exact 48 gives 2 rows.
            int rowNum = strWidth % maxTextLengthRow;
            totalRow = strWidth / maxTextLengthRow;
            if (rowNum != 0) {
                totalRow = totalRow + 1;
            }
        }

        for (int i = 0; i < totalRow; i++) {
            // Row i is the StringUtils slice from i * maxTextLengthRow to (i + 1) *
            // maxTextLengthRow, so with 24 per row the second row spans 24 to 48.
            String rowTxt = StringUtils.getSubString(text, i * maxTextLengthRow, maxTextLengthRow * (i + 1));
            // Each row becomes TEXT x,y,"font",0,1,1,"row", with x taken from the config pointX
            // and y from printY.
            labelStr.append("TEXT ").append(SSAppConfig.getLabelPrintCfg().getPointX()).append(",").append(printY).append(",")
                    .append("\"").append(TEXT_FONT).append("\"").append(",")
                    .append("0").append(",").append("1").append(",").append("1").append(",").append("\"")
                    .append(rowTxt).append("\"").append(LINE_END);
            // Each row moves down by the font size 24 plus the configured gap, so a gap of 2
            // advances printY by 26.
            printY += TEXT_SIZE + SSAppConfig.getLabelPrintCfg().getGap();
        }

    }


    /**
     * 依据每行字符数量提供的列宽进行平分
     *
     * @param data   data 数据数组
     * @param align  align 对齐方式数组
     * @param lenArr addTextArray 各列平分字节数组 例如：2,2,2 或者 2,4,2
     * @return LabelPrintBean
     */
    public LabelPrintBean addTexts(String[] data, Paint.Align[] align, int[] lenArr) {

        /**
         * data 数据数组
         * align  对齐方式数组
         * lenArr addTextArray 各列平分字节数组 例如：2,2,2 或者 2,4,2
         * */
        try {
            // Any exception, including a failed argument check, is only printed and the call still
            // returns this; rows appended before a failure stay in the script.
            addTextArray(data, align, lenArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    /**
     * Lays out columns side by side. Each column gets a share of maxTextLengthRow proportional to
     * its weight and is cut into chunks of that width. Row i joins chunk i of every column, each
     * padded to its alignment, into one TEXT line.
     */
    private void addTextArray(String[] data, Paint.Align[] align, int[] lenArr) throws Exception {

        //传入参数错误直接抛出异常
        if (data == null
                || align == null
                || lenArr == null
                || data.length != align.length
                || align.length != lenArr.length) {
            throw new Exception("参数有误");
        }
        String[] showStr = new String[data.length];
        int[] sbLength = new int[data.length];
        int totalCount = 0;

        //计算总比例数
        for (int i = 0; i < lenArr.length; i++) {
            totalCount = totalCount + lenArr[i];
        }

        //求出每列可占据的字节长度
        for (int i = 0; i < data.length; i++) {
            showStr[i] = "";
            // Each share is rounded down: with 24 units and weights 2,4,2 the total is 8, giving
            // column widths of 6, 12 and 6.
            sbLength[i] = (int) Math.floor(maxTextLengthRow * ((float) lenArr[i] / totalCount));
        }

        //计算最大行数
        int allLineLen = 0;
        for (int i = 0; i < data.length; i++) {
            // The table takes as many rows as the column that StringUtils.getRowNum reports as
            // needing the most; in later rows, shorter columns yield empty chunks padded with
            // spaces to their width.
            int allSbLen = StringUtils.getRowNum(data[i], sbLength[i]);
            if (allLineLen < allSbLen) {
                allLineLen = allSbLen;
            }
        }

        //逐行显示
        for (int i = 0; i < allLineLen; i++) {
            String oneLineStr = "";
            for (int j = 0; j < data.length; j++) {
                // showStr[j] holds what column j has already printed, so getSubString continues
                // right after it.
                String subStr = getSubString(data[j], showStr[j], sbLength[j]);
                //已显示的文字累加
                showStr[j] = showStr[j] + subStr;
                //格式化子字符串的对齐格式
                switch (align[j]) {
                    case LEFT:
                        subStr = getLeftAlignString(subStr, sbLength[j]);
                        break;
                    case RIGHT:
                        subStr = getRightAlignString(subStr, sbLength[j]);
                        // 两列时右侧列补齐到行尾
                        if (data.length == 2) {
                            // This padding uses String.length() of the line so far and of the
                            // padded chunk, while the padding helpers use
                            // StringUtils.getStringLength. With 24 per row, a 10-character line so
                            // far and an 8-character chunk give 24 - 10 - 8 - 3 = 3 leading
                            // spaces; a result of zero or less adds none.
                            int step = maxTextLengthRow - oneLineStr.length() - subStr.length() - 3;// 3 表示文本末尾需要跳过的空格个数
                            if (step > 0) {
                                for (int k = 0; k < step; k++) {
                                    subStr = " " + subStr;
                                }
                            }
                        }
                        break;
                    case CENTER:
                        subStr = getCenterAlignString(subStr, sbLength[j]);
                        break;
                }
                oneLineStr += subStr;
            }

            // Each table row produces one TEXT line and one row step in printY.
            labelStr.append("TEXT ").append(SSAppConfig.getLabelPrintCfg().getPointX()).append(",").append(printY).append(",")
                    .append("\"").append(TEXT_FONT).append("\"").append(",")
                    .append("0").append(",").append("1").append(",").append("1").append(",").append("\"")
                    .append(oneLineStr).append("\"").append(LINE_END);
            printY += TEXT_SIZE + SSAppConfig.getLabelPrintCfg().getGap();

        }
    }

    /**
     * Adds lat spaces on each side, where lat is half the shortfall rounded down. Length 3 in
     * width 8 gives lat 2 and a result of 7, so an odd shortfall leaves the column one unit short.
     * Text at or over the width is returned unchanged.
     */
    private static String getCenterAlignString(String targetString, int SbLength) {
        int targetLength = StringUtils.getStringLength(targetString);
        if (targetLength < SbLength) {
            int lat = (SbLength - targetLength) / 2;
            for (int k = 0; k < lat; k++) {
                targetString = " " + targetString + " ";
            }
        }
        return targetString;
    }

    /**
     * 右对齐
     *
     * @param targetString
     * @param SbLength
     * @return
     */
    private String getRightAlignString(String targetString, int SbLength) {
        // Prepends spaces up to SbLength; text at or over the width is returned whole and never
        // cut.
        int targetLength = StringUtils.getStringLength(targetString);
        StringBuilder stringBuilder = new StringBuilder("");
        if (targetLength < SbLength) {
            int lat = SbLength - targetLength;
            for (int k = 0; k < lat; k++) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(targetString);
        } else {
            stringBuilder.append(targetString);
        }

        return stringBuilder.toString();
    }

    /**
     * 左对齐
     *
     * @param targetString
     * @param SbLength
     * @return
     */
    private static String getLeftAlignString(String targetString, int SbLength) {
        // Appends spaces up to SbLength; longer text is kept whole.
        int targetLength = StringUtils.getStringLength(targetString);
        StringBuilder targetSb = new StringBuilder(targetString);
        if (targetLength < SbLength) {
            int lat = SbLength - targetLength;
            for (int k = 0; k < lat; k++) {
                targetSb.append(" ");
            }
        }

        return targetSb.toString();
    }

    /**
     * 跳过已显示的子串后，截取显示长度不超过 size 的文本
     *
     * @param skipStr 跳过的子串
     * @return 最终要截取的字符串
     */
    public static String getSubString(String fullString, String skipStr, int size) {
        // Returns "" once the whole string has been shown. Otherwise the first skipStr.length()
        // characters are dropped, so skipStr must be the prefix already taken.
        if (!fullString.equals(skipStr) && fullString.length() > skipStr.length()) {
            String currentStr = fullString.substring(skipStr.length());
            StringBuilder substring = new StringBuilder();
            int length = 0;
            for (int i = 0; i < currentStr.length(); i++) {
                String str = currentStr.substring(i, i + 1);
                int hzsize = StringUtils.getStringLength(str);
                // Characters are added while the measured total stays below size. A character that
                // brings the total exactly to size is included and ends the chunk, and one that
                // overshoots ends it without being included. For example, size 5 with characters
                // measuring 2 each returns two characters (total 4), because a third would make 6.
                if (length < size && length + hzsize == size) {
                    return substring.append(str).toString();
                } else if (length < size && length + hzsize > size) {
                    return substring.toString();
                }
                substring.append(str);
                length += hzsize;
            }
            // Reached when the remaining text fits; with size 0 neither check fires, so the whole
            // remainder is returned.
            return substring.toString();
        }
        return "";
    }
}
