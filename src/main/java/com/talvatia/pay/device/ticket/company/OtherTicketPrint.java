/*
 * Prints a TicketPrintBean on a built-in printer reached through DeviceManager's PrinterHelper, by
 * building a PrinterMessage line by line rather than sending ESC bytes. open binds the device
 * service and close unbinds it. workPrint needs the helper to exist already: when it is missing,
 * workPrint reports a failure and calls open so a later job can succeed. Multi-column text is
 * padded into a single string by formatPrintStr, which measures display width with calLength and
 * checkLength, and images are prepared by zoomImg and, on TOPWISE devices, convertToBMW. Print
 * results arrive through a DeviceCallback that maps printer errors to notifyAction or
 * notifyNopaper.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.ConnectCallback;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.pboc.PBOCHelper;
import com.talvatia.pay.a8device.printer.PrinterErrorMsg;
import com.talvatia.pay.a8device.printer.PrinterHelper;
import com.talvatia.pay.a8device.printer.PrinterMessage;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.translate.I18nUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class OtherTicketPrint extends AbstractTicketAction {

    public static final String TAG = "OtherTicketPrint";


    /**
     * Compared exactly and case-sensitively with Build.MANUFACTURER; a match turns on
     * black-and-white image conversion and turns off the extra paper feed at the end of a job.
     */
    public static final String TOPWISE = "topwise";
    private boolean printStatus;
    private Context mContext;
    /**
     * Refreshed at the start of every workPrint; workPrint is synchronized, so two jobs cannot
     * interleave the fetch of this field with the print that uses it.
     */
    private PrinterHelper printerHelper;


    public OtherTicketPrint(Context context) {
        this.mContext = context;
        // Marks this printer as driven by line objects rather than raw ESC command bytes.
        this.useESC = false;
    }

    @Override
    public boolean isCanTask() {
        // Readiness depends only on the shared ticket-in availability check, not on whether the
        // printer helper has been obtained yet.
        return TicketPrintHelps.isTicketInCanUse();
    }

    @Override
    public void open() {

        try {
            // The connect callback is empty; workPrint fetches the service handle itself through
            // getPrinterHelper instead of it being stored here. An exception from init is only
            // printed, so a failed bind shows up later as a null helper.
            DeviceManager.getInstance().init(mContext, new ConnectCallback() {
                @Override
                public void onConnect(PBOCHelper pbocHelper) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        try {
            // Exceptions are swallowed, so calling close when open never bound the service does
            // not propagate an error.
            DeviceManager.getInstance().unBindService(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCashBox() {
    }


    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public synchronized void workPrint(final TicketPrintBean bean) throws DeviceException {
        try {
            // The helper is looked up again on every job, so a reconnect started by an earlier
            // open is picked up on the next call.
            printerHelper = DeviceManager.getInstance().getPrinterHelper();
            if (printerHelper == null) {
                // A missing helper reports code 1 and starts a rebind, but this bean is not queued
                // or retried.
                notifyAction(1, I18nUtils.getString(R.string.huo_qu_da_yin_ji_shi_li_shi_bai));
                open();
                return;
            }
            // Only status 0 and 247 let the job proceed; 240 takes the out-of-paper path, and any
            // other value is turned into a message by PrinterErrorMsg and reported with code 1.
            int tempStatus = printerHelper.getStatus();

            if (tempStatus == 0 || tempStatus == 247) {
                PrinterMessage printerMessage = new PrinterMessage();
                int size = bean.getLineList().size();
                for (int i = 0; i < size; i++) {
                    AbstractLineBean item = bean.getLineList().get(i);
                    // Lines with no size or with the HIDE size are left off the ticket entirely.
                    if (item.textSize == null || item.textSize == TicketTextSize.HIDE) {
                        continue;
                    }
                    // Falls back to the normal size when getLiandiTextSize throws, so one bad size
                    // does not abort the whole ticket.
                    float fontSize = TicketTextSize.FONT_SIZE_NORMAL.getVal();
                    try {
                        fontSize = item.textSize.getLiandiTextSize();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 字号映射为打印机的 0 小 / 1 普通 / 2 大
                    int sunmiSize = 1;
                    // With the boundary at 24, a size of 20 maps to 0, exactly 24 stays 1, and 28
                    // maps to 2.
                    if (fontSize < 24.0F) {
                        sunmiSize = 0;
                    } else if (fontSize > 24.0F) {
                        sunmiSize = 2;
                    }

                    // Type codes are 0 plain text, 1 columns, 2 QR code, 3 image and 4 barcode;
                    // any other type is skipped without a message.
                    int type = item.getType();
                    if (type == 0) {
                        SimpleLineBean bean1 = (SimpleLineBean) item;
                        printerMessage.addText(sunmiSize, bean1.align.getVal(), false, false, bean1.text);
                    } else if (type == 1) {
                        ColumnLineBean bean1 = (ColumnLineBean) item;

                        String text = formatPrintStr(bean1.texts, sunmiSize);
                        // Column text arrives already padded into one string, so it is sent
                        // left-aligned with align 0 and the bean's per-column aligns are not
                        // consulted.
                        printerMessage.addText(sunmiSize, 0, false, false, text);
                    } else if (type == 2) {
                        QrcodeBean bean1 = (QrcodeBean) item;
                        // The QR code uses fixed arguments 40 and 300 whatever the bean's align
                        // is.
                        printerMessage.addQrCode(40, 300, bean1.qrcoddeStr);
                    } else if (type == 3) {
                        TicketImageBean bean1 = (TicketImageBean) item;
                        byte[] imageBytes = null;
                        if (bean1.image != null) {
                            // Every image is scaled to 200 pixels wide, and on TOPWISE devices it
                            // is also converted to pure black and white with threshold 100, before
                            // PNG encoding.
                            Bitmap zoomBitmap = zoomImg(bean1.image, 200, 200);
                            if (TOPWISE.equals(Build.MANUFACTURER)) {
                                zoomBitmap = convertToBMW(zoomBitmap, 100);
                            }
                            try {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                zoomBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                imageBytes = baos.toByteArray();
                                try {
                                    baos.close();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Only the encoded bytes are kept, so the scaled copy is recycled;
                                // the identity check keeps the caller's bitmap alive when
                                // createBitmap returned the original unchanged.
                                if (zoomBitmap != bean1.image && !zoomBitmap.isRecycled()) {
                                    // 回收
                                    zoomBitmap.recycle();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (imageBytes != null) {

                                // The first addImage argument is chosen from align: 0 for align 0,
                                // 180 for align 2 and 90 for any other value, always with a fixed
                                // 200 by 200 size.
                                if (bean1.align.getVal() == 0) {
                                    printerMessage.addImage(0, 200, 200, imageBytes);
                                } else if (bean1.align.getVal() == 2) {
                                    printerMessage.addImage(180, 200, 200, imageBytes);
                                } else {
                                    printerMessage.addImage(90, 200, 200, imageBytes);
                                }
                            }
                        }
                    } else if (type == 4) {
                        BarCodeBean bean1 = (BarCodeBean) item;
                        // Barcodes pass the align value straight through, together with the bean's
                        // height and content.
                        printerMessage.addBarCode(bean1.align.getVal(), bean1.barHeight, bean1.content);
                    }
                }

                // Every manufacturer other than TOPWISE gets two extra fed lines after the
                // content.
                if (TOPWISE.equals(Build.MANUFACTURER)) {
                    XLog.d("顶智机器不需要多走纸");
                } else {
                    printerMessage.feedLine(2);
                }
                // Success is reported as code 0. Error 240 reuses the same out-of-paper path as
                // the status check before printing, and any other error goes out as code 5 with
                // the printer's own message.
                DeviceCallback deviceCallback = new DeviceCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc));
                    }

                    @Override
                    public void onError(int error, String message) {
                        if (error == 240) {
                            notifyNopaper(false, bean);
                        } else {
                            notifyAction(5, message);
                        }

                    }
                };
                // The outcome of the job is reported only through deviceCallback; workPrint itself
                // returns nothing about it.
                printerHelper.startPrint(deviceCallback, printerMessage);
            } else if (tempStatus == 240) {//缺纸
                notifyNopaper(false, bean);
            } else {
                String errorMsg = PrinterErrorMsg.getErrorMsg(tempStatus);
                XLog.d("打印机状态异常：" + errorMsg);
                notifyAction(1, errorMsg);

            }

        } catch (Exception e) {
            // Any exception while building or sending the job, including a failed cast when a type
            // code does not match the bean class, becomes code 6 instead of a thrown
            // DeviceException.
            notifyAction(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
            Log.i(TAG, "打印异常", e);
        }
    }


    /***
     * 二值化，纯白像素保持白色，其余变为黑色
     *
     * @param bmp
     * @param threshold
     * @return Bitmap
     */
    public static Bitmap convertToBMW(Bitmap bmp, int threshold) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // All pixels are read into one array indexed by width * y + x, so a 200 by 150 image needs
        // 30000 ints.
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int grey = pixels[width * y + x];
                // Each colour channel is first blended on white by alpha, so transparent areas
                // count as paper, then becomes 255 only if it is strictly above threshold, so
                // with 100 a value of 101 becomes 255 and 100 becomes 0.
                int alpha = grey >>> 24;
                int red = ((grey & 0x00FF0000) >> 16) * alpha / 255 + 255 - alpha;
                int green = ((grey & 0x0000FF00) >> 8) * alpha / 255 + 255 - alpha;
                int blue = (grey & 0x000000FF) * alpha / 255 + 255 - alpha;

                red = red > threshold ? 255 : 0;
                green = green > threshold ? 255 : 0;
                blue = blue > threshold ? 255 : 0;

                grey = 0xFF000000 | (red << 16) | (green << 8) | blue;
                pixels[width * y + x] = grey;
                // Only a pixel that is white on all three channels (-1) stays white. Anything
                // else becomes opaque black.
                if (grey == -1) {
                    pixels[width * y + x] = -1;
                } else {
                    pixels[width * y + x] = -16777216;
                }
            }
        }
        // The input bitmap is not modified; the converted pixels are written into a new ARGB_8888
        // bitmap of the same size.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }

    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // Returns null instead of throwing when the source cannot be scaled, for example when bm
        // is null.
        try {
            // 获得图片的宽高
            int width = bm.getWidth();
            int height = bm.getHeight();
            // 按宽度计算缩放比例，保持宽高比
            float scaleWidth = ((float) newWidth) / width;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            // Both axes use the width ratio, so a 400 by 300 image becomes 200 by 150 and a 100 by
            // 100 image becomes 200 by 200.
            matrix.postScale(scaleWidth, scaleWidth);
            // 得到新的图片
            Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height,
                    matrix, true);
            return newbm;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * 拼接列 公共方法
     */
    private String formatPrintStr(String[] strs, int fontSize) {
        // sLen is the first-column width and eLen the full line width, both in calLength units
        // where wide characters count 2. Size 0 gives 20 and 40, size 2 gives 11 and 24, and size
        // 1 or any other value gives 14 and 32.
        int sLen = 20;
        int eLen = 40;

        if (fontSize == 0) {
            sLen = 20;
            eLen = 40;
        } else if (fontSize == 2) {
            sLen = 11;
            eLen = 24;
        } else {
            sLen = 14;
            eLen = 32;
        }
        String str = "";
        // A null array yields an empty line rather than an exception.
        if (strs == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            switch (strs.length) {
                // Two columns: the second text is pushed right so that the pair fills eLen. At
                // size 1, "Total" (5) and "12.00" (5) get 22 spaces between them.
                case 2:
                    String str1 = strs[0];
                    String str2 = strs[1];
                    int s1Len = calLength(str1);
                    int s2Len = calLength(str2);
                    return getStr(str1, str2, s1Len, s2Len, eLen);
                case 3:
                    String str3 = strs[0];
                    String str4 = strs[1];
                    String str5 = strs[2];
                    int s3Len = calLength(str3);
                    int s4Len = calLength(str4);
                    int s5Len = calLength(str5);
                    // ee counts the wrapped lines the first column needs beyond its first one, and
                    // an exact multiple of sLen adds no extra line. With sLen 14, a width of 30
                    // gives ee 2, a width of 28 gives 1, a width of 10 gives 0, and an empty text
                    // gives -1.
                    int ee = s3Len / sLen;
                    ee = (s3Len % sLen == 0) ? ee - 1 : ee;
                    if (ee > 0) {
                        for (int i = 0; i <= ee; i++) {
                            if (i == 0) {
                                // Only the first line carries columns two and three, laid out in
                                // the remaining eLen - sLen - 3 width (15 at size 1); later pieces
                                // of the first column go on lines of their own.
                                String deal = str3.substring(0, checkLength(str3, sLen));
                                sb.append(deal);
                                // The gap after the first piece is 3 spaces when the piece
                                // measures sLen - 1, 4 when it is shorter, and 2 otherwise.
                                if (calLength(deal) == sLen - 1) {
                                    sb.append("   ");
                                } else if (calLength(deal) <= sLen - 2) {
                                    sb.append("    ");
                                } else {
                                    sb.append("  ");
                                }
                                sb.append(getStr(str4, str5, s4Len, s5Len, (eLen - sLen - 3)) + "\n");
                            } else if (i < ee) {
                                sb.append(str3.substring(
                                        checkLength(str3, i * sLen),
                                        checkLength(str3, (i + 1) * sLen)) + "\n");
                            } else if (i == ee) {
                                // The last piece gets no trailing newline, so the finished string
                                // ends with the tail of the first column.
                                sb.append(str3.substring(checkLength(str3, i * sLen)));
                            }
                        }
                        str = sb.toString();
                    } else {
                        // Short first column: padded with spaces up to sLen, then two spaces, then
                        // columns two and three in eLen - sLen - 3. At size 1, a text of width 6
                        // gets 8 padding spaces.
                        sb.append(str3);
                        if (s3Len % sLen != 0) {
                            sb.append(addBlank("", 0, sLen - s3Len % sLen));
                        }
                        str = sb.append("  ")
                                .append(getStr(str4, str5, s4Len, s5Len, (eLen - sLen - 3)))
                                .toString();
                    }
                    return str;
                default:
                    // Any other count, one column or four and more, simply joins the texts with
                    // two spaces after each and does no width alignment; an empty array gives an
                    // empty string.
                    if (strs != null && strs.length > 0) {
                        for (int i = 0; i < strs.length; i++) {
                            sb.append(strs[i] + "  ");
                        }
                    }
                    return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 合并为column
     *
     * @param str1
     * @param str2
     * @param s1Len
     * @param s2Len
     * @param len
     * @return String
     */
    private String getStr(String str1, String str2, int s1Len, int s2Len,
                          int len) {
        String tempString = "";
        // len is the target total width. A pair that fits gets len - s1Len - s2Len spaces between
        // its two texts, while a pair that would overflow gets just two spaces, so that line runs
        // longer than len.
        if ((s1Len + s2Len) <= len) {
            for (int j = 0; j < (len - s1Len - s2Len); j++) {
                tempString += " ";
            }
            return str1 + tempString + str2;
        } else {
            return str1 + "  " + str2;
        }
    }

    /**
     * 计算长度 中文2个 字符1个
     *
     * @param s
     * @return int
     */
    private int calLength(String s) {
        // Any character outside 0x00 to 0xff counts 2 and every other counts 1, so "ab" followed
        // by two CJK characters measures 6; a string with no such character is simply its length.
        String regex = ".*[^\\x00-\\xff].*";
        if (s.matches(regex)) {
            int valueLength = 0;
            for (int i = 0; i < s.length(); i++) {
                String temp = (i == (s.length() - 1)) ? s.substring(i)
                        : s.substring(i, i + 1);
                if (temp.matches("[^\\x00-\\xff]")) {
                    valueLength += 2;
                } else {
                    valueLength += 1;
                }
            }
            return valueLength;
        } else {
            return s.length();
        }
    }

    /**
     * 一行最多截取字符串长度
     *
     * @param s
     * @param len
     * @return int
     */
    private int checkLength(String s, int len) {
        // Returns an index at which substring can cut. For a string with a wide character it sums
        // widths and returns the index where the sum first reaches len, and substring then leaves
        // out that character: len 14 over all-wide text returns 6, which keeps 6 characters of
        // width 12. A string without wide characters returns len unchanged.
        if (len == 0) {
            return 0;
        }
        String regex = ".*[^\\x00-\\xff].*";
        if (s.matches(regex)) {
            int valueLength = 0;
            for (int i = 0; i < s.length(); i++) {
                String temp = (i == (s.length() - 1)) ? s.substring(i)
                        : s.substring(i, i + 1);
                if (temp.matches("[^\\x00-\\xff]")) {
                    valueLength += 2;
                } else {
                    valueLength += 1;
                }
                if (valueLength >= len) {
                    return i;
                }
            }
            return 0;
        } else {
            s.length();
            return len;
        }
    }

    /**
     * @param s
     * @param type 0表示在s前面添加空格，否则在s后面添加
     * @param count
     * @return String
     */
    private String addBlank(String s, int type, int count) {
        // Counts of zero or below return s as it is.
        if (count <= 0) {
            return s;
        }
        for (int i = 0; i < count; i++) {
            if (type == 0) {
                s = " " + s;
            } else {
                s = s + " ";
            }
        }
        return s;
    }
}
