/*
 * Builds an in-memory queue of printer command byte arrays for a receipt, where each call appends
 * one or more arrays to the shared commands list in call order and getCommands hands that list to
 * the caller. Text is encoded with the current charset before it is queued. The paper width given
 * to the constructor sets maxSize, the characters per line that the row layout methods work from.
 * addTextRow lays out a row in one of two ways: as weighted columns, or as a left name with a
 * right value. It wraps cells with getSubString and pads them with the align helpers, then queues
 * each line followed by a line feed. Images are scaled, turned into black-and-white pixels and
 * queued behind a raster-image header.
 */
package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.config.SettingConst;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 票据打印指令工具类
 *
 */
public class ESCCommand {
    /**
     * Charset used by setText to turn strings into printer bytes; change it with setCharsetName
     * before adding text, because text already queued keeps the encoding it was built with.
     */
    private String charsetName = "GBK";
    /**
     * Ordered command queue: printing order equals insertion order, and getCommands returns this
     * same list, so later calls still change what a caller already holds.
     */
    LinkedList<byte[]> commands = new LinkedList<byte[]>();
    /**
     * Divisor in setHorizontalAndVerticalMoveUnit: 180 / 12 gives 15 motion units per step.
     */
    private int charSize = 12;
    private String emptySpace = " ";//半角空格
    /**
     * Gap counted in character cells and multiplied by the font multiplier m in the weighted
     * column layout.
     */
    private int marginSize = 1;  //列与列之间的缝隙
    private int width;
    /**
     * Characters per line for the current paper width, set in the constructor; the row layout
     * methods divide it by the font multiplier m.
     */
    private int maxSize;
    /**
     * Total byte count of the queue, refreshed only by getCommands.
     */
    private int size = 0; //所有命令总长度

    static public final String CHARSET_NAME = "";
    public final static String MAKEUP_TAG = "";
    public final static String MAKEUP_TEXT = ""+I18nUtils.getString(R.string.fgai_dan_wei_bu_da_dan_dqing_ren_gong_que_ren_shi_fou_chu_can);

    /**
     * 初始化打印机
     */
    static public final byte[] INIT_CMD = new byte[]{0x1b, 0x40};

    /**
     * 要换行的打印指令
     */
    static public final byte[] PRINT_BREAK_LINE = new byte[]{0x0a};

    static public final byte[] LANG_DEFAULT = new byte[]{};

    /**
     * 查询打印机的状态
     */
    static public final byte[] READ_NETWORK_TICKET_STATE = new byte[]{0x1b, 0x76};

    /**
     * 网口打印机状态的返回值
     */
    static public final byte[] READ_NETWORK_TICKET_WORK_RESPONSE = new byte[]{};

    public final static byte[] OPEN_AUTO_RSP = new byte[]{
    };

    /**
     * Lead bytes of ESC (0x1B), GS (0x1D) and line-feed (0x0A) commands.
     */
    public static final List<Byte> CMD_START_TAGS = Arrays.asList((byte) 0x1B, (byte) 0x1D, (byte) 0x0A);

    /**
     * 构造方法
     *
     * @param width 小票的宽度纸张
     */
    public ESCCommand(int width) {
        this.width = width;
        // Paper widths other than the two named constants fall back to 46 characters per line.
        if (this.width == SettingConst.TicketWidth.WIDTH_58) {
            this.maxSize = Constants.LineSize.WIDTH_58_LINE_SIZE;
        } else if (this.width == SettingConst.TicketWidth.WIDTH_76) {
            this.maxSize = 38;
        } else {
            this.maxSize = 46;
        }
    }

    /***
     * 添加打印指令
     * @param cmd
     */
    public void addBytes(byte[] cmd) {
        commands.add(cmd);
    }

    /***
     * 初始化打印机
     */
    public void initializePrinter() {
        // Queues ESC @, which resets printer modes such as alignment and character size, followed
        // by LANG_DEFAULT.
        addBytes(INIT_CMD);
        addBytes(LANG_DEFAULT);
    }

    /***
     * 切纸指命
     */
    public void cutPaper() {
        addBytes(new byte[]{});
    }

    /***
     *查询打印机的状态指令
     */
    public void queryState() {
        addBytes(READ_NETWORK_TICKET_STATE);
    }

    /***
     * 左右间距设置
     */
    public void speed(int speed) {
        addBytes(new byte[]{0x1b, 0x42, (byte) speed, 2});
    }

    /**
     * 设置右间距
     *
     * @param d
     */
    public void speedRight(int d) {
        speedRight(d, 2);
    }

    /***
     * 设置字符集
     * @param charsetName
     */
    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    /***
     * 设置间隙加长
     */
    public void speedRight(int d, int n) {
        addBytes(new byte[]{0x1b, 0x43, (byte) d, (byte) n, 3});
    }

    /***
     * 设置行间距
     * @param value
     */
    public void setLineSpaceing(int value) {
        // ESC 3 n; value is cast to a byte, so only 0 to 255 keeps its meaning.
        addBytes(new byte[]{0x1b, 0x33, (byte) value});
    }

    /***
     * 换行指令
     * @return
     */
    public static byte[] getPrintAndFeedLine() {
        return PRINT_BREAK_LINE;
    }

    /***
     * 换行指令
     */
    public void printAndFeedLine() {
        addBytes(PRINT_BREAK_LINE);
    }

    /**
     * 加粗开关
     *
     * @param isEmphasized 是否加粗
     */
    public void addTurnEmphasizedModeOnOrOff(boolean isEmphasized) {
        addBytes(isEmphasized ? new byte[]{} : new byte[]{});
    }

    /**
     * 指定打印纸前进指定的单位
     *
     * @param value
     */
    public void printAndMoveUnit(int value) {
        // ESC J n prints the buffer and feeds value motion units; the byte cast wraps values above
        // 255.
        addBytes(new byte[]{0x1b, 0x4a, (byte) (value)});
    }

    /**
     * 指定打印纸前进指定的行数
     *
     * @param value
     */
    public void printAndMoveLine(int value) {
        // ESC d n prints the buffer and feeds value lines.
        addBytes(new byte[]{0x1b, 0x64, (byte) (value)});
    }

    /***
     * 指定打印对齐方式
     * @param align
     */
    public void selectAlignment(int align) {
        //设置对齐方式
        addBytes(new byte[]{0x1b, 0x61, (byte) align});
    }

    /***
     * 指定字体大小
     * @param value
     */
    public void selectCharacterSize(int value) {
        //设置字体
        addBytes(new byte[]{0x1d, 0x21, (byte) value});
    }

    /**
     * 选择某一个字体大小
     *
     * @param fontSize
     */
    public void selectTextSize(TicketTextSize fontSize) {
        //设置字体
        addBytes(fontSize == TicketTextSize.FONT_SIZE_MAX_BIG? new byte[]{} :
                fontSize == TicketTextSize.FONT_SIZE_BIG? new byte[]{} :
                        fontSize == TicketTextSize.FONT_SIZE_WIDTH_X1? new byte[]{} :
                                fontSize == TicketTextSize.FONT_SIZE_HEIGHT_X1? new byte[]{} :
                                        new byte[]{}
        );
    }

    /***
     * 添加打印文本内容
     * @param str
     */
    public void setText(String str) {
        // Empty strings queue nothing. A non-breaking space (U+00A0) becomes a plain space before
        // encoding. If the charset is unsupported, the stack trace is printed and the text is
        // dropped.
        if (!str.equals("")) {
            try {
                byte[] bty = str.replace('\u00a0', ' ').getBytes(charsetName);
                addBytes(bty);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 打印QRCode二维码
     * @param qrcode
     */
    public void printQRCode(String qrcode) {
        // Null or empty codes are skipped; otherwise every chunk from TicketQRCodeCommand is
        // appended in order.
        if (! TextUtils.isEmpty(qrcode)) {
            commands.addAll(TicketQRCodeCommand.printQRCode(qrcode));
        }
    }

    /**
     * 水平,垂直 1/180移动单位
     */
    public void setHorizontalAndVerticalMoveUnit(int move) {
        // GS P x y: 180 / charSize is integer division (180 / 12 = 15), so move 1 sends 15 and
        // move 0 sends 0; the second unit byte is always 0.
        addBytes(new byte[]{0x1d, 0x50, (byte) (Math.round((180 / charSize)) * move), 0});
    }

    /**
     * 设置绝对打印位置
     *
     * @param pos
     */
    public void setAbsolutePrintPosition(int pos) {
        // ESC $ nL nH, low byte first: pos 300 is sent as 44 then 1.
        addBytes(new byte[]{0x1b, 0x24, (byte) (pos % 256), (byte) (pos / 256)});
    }


    /**
     * 弹开钱箱
     */
    public static byte[] openCashBox() {
        return new byte[]{};
    }

    /**
     * 打印条形码
     *
     * @param str
     * @param height
     * @param width
     */
    public void addOneBarCode(String str, int height, int width) {
        // Appends the barcode builder's chunks; unlike printQRCode, nothing is checked for
        // emptiness first.
        commands.addAll(TicketBarCodeCommand.printQRCode(str, height, width));
    }

    /**
     * 使用codeB打印ASCII字符的条形码
     */
    public String genCodeB(String str) {
        return String.format("", str);
    }

    /**
     * 打印一行字符出来
     *
     * @param textSize
     * @param itemName
     * @param widths
     * @param ticketAligns
     * @param isByWidthsPrintLine
     */
    public void addTextRow(TicketTextSize textSize, String[] itemName, int[] widths, TicketAlign[] ticketAligns,boolean isByWidthsPrintLine) {
        try {
            // When isByWidthsPrintLine is false, only itemName[0] and itemName[1] are used, as
            // name and value. Any exception, such as mismatched array lengths, is printed and
            // swallowed; commands queued before it stay in the list.
            if (! isByWidthsPrintLine) {
                addTextRowNotByWeight(textSize, itemName[0], itemName[1]);
            } else {
                addTextRowByWeight(textSize, itemName, widths, ticketAligns);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据权重打印文字
     *
     * @param textSize     字体样式
     * @param itemName     要打印的内容
     * @param widths       列的权重
     * @param ticketAligns 对齐方式
     */
    public void addTextRowByWeight(TicketTextSize textSize, String[] itemName, int[] widths, TicketAlign[] ticketAligns) throws Exception {
        setHorizontalAndVerticalMoveUnit(1);
        String[] resultItems = new String[itemName.length];
        int m = 1;
        // On WIDTH_76 paper the requested size is replaced by normal size and m stays 1; otherwise
        // m is 3, 2 or 1 according to the size and scales every width below.
        if (this.width != SettingConst.TicketWidth.WIDTH_76) {
            selectTextSize(textSize);
            if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
                m = 3;
            } else if (textSize == TicketTextSize.FONT_SIZE_BIG || textSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
                m = 2;
            } else {
                m = 1;
            }
        } else {
            selectTextSize(TicketTextSize.FONT_SIZE_NORMAL);
        }
        // Missing weights give each column weight 1, and missing aligns default to LEFT; the
        // length check runs after these defaults.
        if (widths == null) {
            int count = itemName.length;
            widths = new int[count];
            for (int i = 0; i < count; i++) {
                widths[i] = 1;
            }
        }
        if (ticketAligns == null) {
            TicketAlign[] defaultAligns = new TicketAlign[itemName.length];
            for (int i = 0; i < defaultAligns.length; i++) {
                defaultAligns[i] = TicketAlign.LEFT;
            }
            ticketAligns = defaultAligns;
        }
        if (itemName.length != widths.length || ticketAligns.length != widths.length) {
            throw new Exception("texts.length != weights.length || ticketAligns.length != weights.length");
        }
        int totalWeight = 0;
        for (int i = 0; i < widths.length; i++) {
            totalWeight += widths[i];
        }
        int rowNum = 0;
        int[] avaliableLengths = new int[itemName.length];
        for (int i = 0; i < itemName.length; i++) {
            resultItems[i] = "";
            // Example: maxSize 46, m 1, three columns weighted 2, 1, 1 give (46 - 1*2) * 2/4 = 22,
            // then 11 and 11. With m 2 the gaps take 4 cells and each result is halved.
            int length = (int) Math.floor((maxSize - (marginSize * m) * (itemName.length - 1)) * ((float) widths[i] / totalWeight));
            length /= m;
            avaliableLengths[i] = length;
            // The row count is the largest number of wrapped lines any cell needs, so shorter
            // cells are blank on later lines.
            int rowCount = StringUtils.getRowNum(itemName[i], length);
            if (rowNum < rowCount) {
                rowNum = rowCount;
            }
        }
        for (int i = 0; i < rowNum; i++) {
            StringBuilder stringBuilder = new StringBuilder();
            String resultItem = "";
            setAbsolutePrintPosition(0);
            for (int j = 0; j < itemName.length; j++) {
                // resultItems[j] holds the part of column j already printed; getSubString uses its
                // length to continue from there.
                resultItem = getSubString(itemName[j], resultItems[j], avaliableLengths[j]);
                resultItems[j] += resultItem;
                if (ticketAligns[j] == TicketAlign.CENTER) {
                    resultItem = getCenterAlignString(resultItem, avaliableLengths[j]);
                } else if (ticketAligns[j] == TicketAlign.RIGHT) {
                    resultItem = getAlignString(resultItem, avaliableLengths[j]);
                    // A right-aligned last column gets leading spaces filling maxSize / m minus
                    // the widths of the line so far and the padded cell; any other right-aligned
                    // column gets exactly two spaces.
                    int lastLength = this.maxSize / m - (StringUtils.getStringLength(resultItem) + StringUtils.getStringLength(stringBuilder.toString()));
                    //不是最后一列时只留固定间隔
                    if (j < itemName.length - 1) {
                        lastLength = 2;
                    }
                    if (lastLength > 0) {
                        for (int k = 0; k < lastLength; k++) {
                            stringBuilder.append(emptySpace);
                        }
                    }
                } else if (ticketAligns[j] == TicketAlign.LEFT) {
                    resultItem = getLeftAlignString(resultItem, avaliableLengths[j]);
                }
                stringBuilder.append(resultItem);
            }

            // Lines made only of padding are not queued.
            if (! TextUtils.isEmpty(stringBuilder.toString().trim())) {
                setText(stringBuilder.toString());
                printAndFeedLine();
            }
        }
    }

    /**
     * 无权重打印文字
     *
     * @param textSize 字体样式
     * @param name     打印左侧内容
     * @param value    打印右侧内容
     */
    public void addTextRowNotByWeight(TicketTextSize textSize, String name, String value) {
        setHorizontalAndVerticalMoveUnit(0);//设置水平移动单位
        int m = 1;
        if (this.width != SettingConst.TicketWidth.WIDTH_76) {
            selectTextSize(textSize);
            if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
                m = 3;
            } else if (textSize == TicketTextSize.FONT_SIZE_BIG || textSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
                m = 2;
            } else {
                m = 1;
            }
        } else {
            selectTextSize(TicketTextSize.FONT_SIZE_NORMAL);
        }

        // The appended space keeps at least one space between name and value when they share a
        // line.
        name = name + emptySpace;

        int len = StringUtils.getStringLength(value);

        //左侧的值行数
        int leftRows = StringUtils.getRowNum(name, this.maxSize / m);
        int leftLen;

        //value已经打印标记，如果左侧最后一行剩余空间足够打印value，则直接在左侧内容后打印上value
        boolean isPrintedValue = false;
        StringBuilder leftLine = new StringBuilder();
        for (int i = 0; i < leftRows; i++) {
            // Each pass takes the next chunk of name after the part already collected in leftLine,
            // at most maxSize / m wide.
            StringBuilder leftLineStringBuilder = new StringBuilder(getSubString(name, leftLine.toString(), this.maxSize / m));
            leftLine.append(leftLineStringBuilder);

            if (i == leftRows - 1) {
                // Example: maxSize 46, m 1, last name chunk "Total " (width 6) and value "12.00"
                // (width 5) give leftLen 11. Then 35 spaces and the value are added, filling 46
                // cells.
                leftLen = (StringUtils.getStringLength(leftLineStringBuilder.toString()) + len) * m;
                int lastLength = (this.maxSize - leftLen) / m;
                if (lastLength >= 0) {
                    for (int j = 0; j < lastLength; j++) {
                        leftLineStringBuilder.append(emptySpace);
                    }
                    leftLineStringBuilder.append(value);
                    isPrintedValue = true;
                }
            }
            if (! TextUtils.isEmpty(leftLineStringBuilder.toString().trim())) {
                setText(leftLineStringBuilder.toString());
                printAndFeedLine();
            }

            // If the value did not fit after the last name chunk, it is printed right-aligned on
            // its own line.
            if (i == leftRows - 1 && ! isPrintedValue) {
                setText(getAlignString(value, this.maxSize / m));
                printAndFeedLine();
            }
        }
    }

    /**
     * 在给定的字符串中获取一段宽度合适的字符串（字符串取到不超过整数个汉字）
     */
    public static String getSubString(String text, String lineText, int length) {
        // Returns "" once lineText covers the whole text; lineText is skipped by char count, while
        // length is measured with StringUtils.getStringLength.
        if (text.equals(lineText) || text.length() <= lineText.length()) {
            return "";
        }
        String str = text.substring(lineText.length());
        StringBuilder sb = new StringBuilder();
        int currentLength = 0;
        // Example, if every char counts 1, with length 3 and str "abcd": a and b are added, c
        // brings the total to exactly 3 so it is added and the loop stops, giving "abc". A char
        // that would overshoot stops the loop without being added.
        for (int j = 0; j < str.length(); j++) {
            String temp = str.substring(j, j + 1);
            int singleLength = StringUtils.getStringLength(temp);
            if (currentLength < length && currentLength + singleLength == length) {
                sb.append(temp);
                break;
            } else if (currentLength < length && currentLength + singleLength > length) {
                break;
            } else {
                sb.append(temp);
                currentLength += singleLength;
            }
        }
        return sb.toString();
    }

    /**
     * 左对齐字符串，距离右侧补空格
     *
     * @param sourceString     要处理的源
     * @param alignStringWedth 对其的宽度
     * @return
     */
    private static String getLeftAlignString(String sourceString, int alignStringWedth) {
        // Text already at least as wide as the target is returned unchanged; narrower text gets
        // trailing spaces.
        int sourceStringWidth = StringUtils.getStringLength(sourceString);
        StringBuilder stringBuilder = new StringBuilder(sourceString);
        if (sourceStringWidth < alignStringWedth) {
            for (int i = 0; i < alignStringWedth - sourceStringWidth; i++) {
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 右对齐，距离左侧补空格
     *
     * @param sourceString     要处理的源
     * @param alignStringWedth 对其的宽度
     * @return
     */
    private String getAlignString(String sourceString, int alignStringWedth) {
        // Narrower text gets leading spaces up to the target width; wider text is returned
        // unchanged.
        int sourceStringWidth = StringUtils.getStringLength(sourceString);
        StringBuilder stringBuilder = new StringBuilder("");
        if (sourceStringWidth < alignStringWedth) {
            for (int i = 0; i < alignStringWedth - sourceStringWidth; i++) {
                stringBuilder.append(emptySpace);
            }
            stringBuilder.append(sourceString);
        } else {
            stringBuilder.append(sourceString);
        }
        return stringBuilder.toString();
    }

    /***
     * 根据对齐方式处理后打印图片
     * @param image
     * @param align
     */
    public void addImage(Bitmap image, int align) {
        addImage(image, image.getWidth(), align);
    }

    /***
     * 处理图片后打印图片
     * @param image
     * @param align
     */
    public void addImage(Bitmap image, int wdith, int align) {
        // Null or recycled bitmaps queue nothing, not even the alignment.
        if (image != null && ! image.isRecycled()) {
            selectAlignment(align);
            // Raster rows pack 8 pixels per byte, so the width is rounded up to a multiple of 8
            // (300 becomes 304). The height keeps the aspect ratio: a 300x150 image becomes
            // 304x152.
            wdith = (wdith + 7) / 8 * 8;
            int height = image.getHeight() * wdith / image.getWidth();
            Bitmap grayBitmap = PrintUtils.toGrayscale(image);
            if (grayBitmap != null && ! grayBitmap.isRecycled()) {
                Bitmap resizeBitmap = PrintUtils.resizeImage(grayBitmap, wdith, height);
                byte[] pixel = PrintUtils.bitmapToBWPix(resizeBitmap);
                byte[] imageCmd = new byte[8];
                // Row count is the pixel array length divided by the padded width.
                int rows = pixel.length / wdith;
                // GS v 0 header in mode 0, then bytes per row (304 / 8 = 38, sent as 38, 0) and
                // the row count, each written low byte first.
                imageCmd[0] = 0x1D;
                imageCmd[1] = 0x76;
                imageCmd[2] = 0x30;
                imageCmd[3] = 0;
                imageCmd[4] = (byte) ((wdith / 8) % 256);
                imageCmd[5] = (byte) ((wdith / 8) / 256);
                imageCmd[6] = (byte) Math.abs(rows % 256);
                imageCmd[7] = (byte) (rows / 256);
                addBytes(imageCmd);
                addBytes(PrintUtils.pixToEscRastBitImageCmd(pixel));
            }
        }
    }

    /***
     * 获取所有指令
     * @return
     */
    public List<byte[]> getCommands() {
        // size is recomputed from the current queue on each call; getSize returns the value from
        // the last getCommands call, or 0 before any.
        size = 0;
        for (byte[] c : commands) {
            size += c.length;
        }
        return commands;
    }

    /***
     * 获取指令总长度
     * @return
     */
    public int getSize() {
        return this.size;
    }

    /**
     * 居中对齐,距离左侧有一定量的空格
     *
     * @param text               需要居中的文本
     * @param printStringtWedths 需要打印的区域的宽度
     * @return 返回居中后的文本
     */
    private static String getCenterAlignString(String text, int printStringtWedths) {
        int leftLength;
        int rightLength;
        int textWidth = StringUtils.getStringLength(text);
        if (textWidth >= printStringtWedths) {
            return text;
        }

        //空白宽度为奇数时右侧多一个空格
        int spaceWidth = printStringtWedths - textWidth;
        // Example: width 10 and text width 3 leave 7 spaces, 3 on the left and 4 on the right.
        leftLength = spaceWidth / 2;
        rightLength = spaceWidth - leftLength;
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < leftLength; i++) {
            result.append(" ");
        }

        result.append(text);
        for (int j = 0; j < rightLength; j++) {
            result.append(" ");
        }

        return result.toString();
    }

    public static byte[] selectFont(int value) {
        // ESC M n selects character font n; returned for the caller to queue.
        return new byte[]{0x1b, 0x4d, (byte) value};
    }
}
