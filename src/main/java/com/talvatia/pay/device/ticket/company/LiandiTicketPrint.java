/*
 * Prints receipt tickets on a Bluetooth printer by turning each ticket line into ESC-style command
 * text. workPrint checks that Bluetooth is on, connects, resets the printer and walks the ticket's
 * lines. It gathers text, column and barcode output in one buffer. Before a QR code or image is
 * sent as raw bytes, it sends that buffer so the output keeps its order. After the loop it sends
 * what is left, cuts the paper and reports the result through notifyAction. The private helpers
 * build the alignment, bold and size commands and pad columns by display width, where each
 * character above 0xFF counts as two.
 */
package com.talvatia.pay.device.ticket.company;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cardpay.BluetoothUtil;
import com.talvatia.pay.device.cardpay.BmpEsc;
import com.talvatia.pay.device.cardpay.EscCommand;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.vellerel.print.service.IPrintService;

public class LiandiTicketPrint extends AbstractTicketAction {
    public static final String TAG = "LiandiTicketPrint";

    private String BLUETOOTH_ADDRESS = "00:01:02:03:0A:0B";
    private  BmpEsc bmpPrn = new BmpEsc();
    BluetoothUtil bluetoothUtil;



    private IPrintService printService;
    private Context mContext;

    private boolean printStatus;
    private boolean cashStatus;


    /**
     * Clears the inherited useESC flag and creates the Bluetooth helper that open, close and
     * workPrint share.
     */
    public LiandiTicketPrint(Context context) {
        this.mContext = context;
        this.useESC = false;
        bluetoothUtil = new BluetoothUtil();
    }

    @Override
    public void open() {
        // 连接蓝牙打印机
        bluetoothUtil.connect(BLUETOOTH_ADDRESS);
    }



    @Override
    public void close() {
        bluetoothUtil.disConnect();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    /**
     * Synchronized, so two jobs on one instance cannot mix their commands on the link. Every
     * outcome is reported by notifyAction rather than thrown: 4 when Bluetooth is off or the
     * connection fails, 0 on success, and 5 on any exception.
     */
    @Override
    public synchronized void workPrint(final TicketPrintBean ticket) throws DeviceException {
        try {
            // 检查蓝牙是否开启
            boolean state = checkBlue();
            if (!state) {
                notifyAction(4, "请打开蓝牙,连接内置打印机");
                return;
            }

            // 连接蓝牙打印机
            if (bluetoothUtil == null || !bluetoothUtil.connect(BLUETOOTH_ADDRESS)) {
                XLog.d("blue connect fail");
                notifyAction(4, "蓝牙打印机连接失败");
                return;
            }
            // 蓝牙打印机复位
            bluetoothUtil.send(EscCommand.reset);

            // Pending text commands. It is sent and replaced before a QR code or image, and sent
            // once more after the loop.
            StringBuilder sToal = new StringBuilder("");
            for (int i = 0; i < ticket.getLineList().size(); i++) {
                final AbstractLineBean aLine = ticket.getLineList().get(i);
                // Null lines, hidden lines and lines with no size are skipped without output.
                if (null == aLine || aLine.textSize == TicketTextSize.HIDE || null == aLine.textSize) {
                    continue;
                }
                // Falls back to the normal size value if the size lookup throws.
                float textSizeVal = TicketTextSize.FONT_SIZE_NORMAL.getVal();
                try {
                    textSizeVal = aLine.textSize.getLiandiTextSize();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                int arryLen = 2;
                if (textSizeVal > 24) {
                    arryLen = 3;
                } else {
                    arryLen = 2;
                }

                StringBuilder sb = new StringBuilder("");
                // Type codes: 0 is plain text, 1 is columns, 2 is a QR code, 3 is an image and 4
                // is a barcode. Any other type adds nothing.
                switch (aLine.getType()) {
                    case 0:
                        SimpleLineBean simpleLineBean = (SimpleLineBean) aLine;
                        // Bold is set on or off on every line, so the emphasis of one line does
                        // not carry into the next.
                        setBold(sb, simpleLineBean.textEmphasized);
                        setTextSize(sb, textSizeVal);
                        setAlign(sb, simpleLineBean.align.getVal());

                        sb.append(simpleLineBean.text + "\n");
                        sToal.append(sb.toString());
                        break;
                    case 1:
                        ColumnLineBean columnLineBean = (ColumnLineBean) aLine;
                        String models[] = columnLineBean.texts;
                        // Columns always start left-aligned, because formatPrintStr pads them
                        // assuming they begin at the left margin.
                        sb.append(new String(EscCommand.alignment_left00));
                        setBold(sb, columnLineBean.textEmphasized);
                        String str = formatPrintStr(models, arryLen);
                        setTextSize(sb, textSizeVal);
                        sb.append(str + "\n");
                        sToal.append(sb.toString());
                        break;
                    case 2:
                        QrcodeBean qrcodeBean = (QrcodeBean) aLine;
                        sb.append("");
                        setAlign(sb, qrcodeBean.align.getVal());
                        byte[] printQR = printQR(qrcodeBean.qrcoddeStr);
                        // When encoding fails, printQR returns null. The line is then skipped and
                        // the buffer stays pending.
                        if (printQR != null) {
                            sToal.append(sb.toString());
                            bluetoothUtil.send(sToal.toString());
                            sToal = new StringBuilder("");
                            bluetoothUtil.send(printQR);
                        }
                        break;
                    case 4:
                        BarCodeBean barCodeBean = (BarCodeBean) aLine;
                        sb.append("");
                        sb.append(new String(EscCommand.setBarheight));
                        setAlign(sb, 1);
                        String str1 = barCodeBean.content;
                        if (!TextUtils.isEmpty(str1)) {
                            // The content bytes follow this three-byte header and end with a zero
                            // byte. For "123" the command is 7 bytes long. The barcode stays in
                            // the text buffer.
                            byte[] cmd = { 0x1D, 0x6B, 0x08 };
                            byte[] str2 = str1.getBytes();
                            byte[] bb = new byte[cmd.length + str2.length + 1];
                            System.arraycopy(cmd, 0, bb, 0, cmd.length); // 设置编号
                            System.arraycopy(str2, 0, bb, cmd.length, str2.length); // 设置条码内容
                            bb[bb.length - 1] = 0; // 添加结束标记
                            sb.append(new String(bb));
                            sToal.append(sb.toString());
                        }
                        break;
                    case 3:
                        TicketImageBean imageBean = (TicketImageBean) aLine;
                        if (imageBean.image != null) {
                            XLog.d("print image");
                            // The buffered text goes out first, because the image is sent
                            // separately and would otherwise print ahead of it.
                            if(!TextUtils.isEmpty(sToal.toString())){
                                bluetoothUtil.send(sToal.toString());
                                XLog.d("print str1:"+sToal.toString());
                                sToal = new StringBuilder("");
                            }

                            bluetoothUtil.send(EscCommand.CharSpace_0Dots);
                            setBlueAlign(imageBean.align.getVal(), bluetoothUtil);
                            // Scales the image to 300 pixels wide and keeps its aspect ratio (see
                            // zoomImg).
                            Bitmap bitmapNew = zoomImg(imageBean.image,300,300);
                            bmpPrn.printBmp_1B2A(bitmapNew);
                            // Resets the printer so the character spacing and alignment sent for
                            // the image do not apply to later text.
                            bluetoothUtil.send(EscCommand.reset);

                        }

                        break;
                }
            }
            // The trailing newline pushes the last buffered line out before the cut.
            if(!TextUtils.isEmpty(sToal.toString())) {
                XLog.d("print str:" + sToal.toString());
                bluetoothUtil.send(sToal.toString() + "\n");
            }

            // 走纸切纸
            bluetoothUtil.send(EscCommand.cutPaper_1D_56_00);
            notifyAction(0, "打印成功");
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure after the Bluetooth checks lands here, including a cast that does not
            // match a line's type code, and is reported as code 5.
            notifyAction(5, "打印异常");
        }

    }
    /**
     * True only when the device has a default Bluetooth adapter and it is enabled.
     */
    private boolean checkBlue() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null != adapter && adapter.isEnabled()) {
            return true;
        } else {
            return false;
        }

    }
    /**
     * Builds one byte array for the QR code. It holds the three-byte header at 0–2, a
     * little-endian length at 3–4, three fixed bytes at 5–7, the GBK data from offset 8, and then
     * the eight-byte trailing command. Any exception gives null.
     */
    private byte[] printQR(String data) {
        try {
            byte[] qr_1D_28_6B = { 0x1D, 0x28, 0x6B }; // 打印二维码
            byte[] qr_1D_28_6B_03_00_31_51_30 = { 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30 };

            byte[] sb = new byte[data.length() + 8 + qr_1D_28_6B_03_00_31_51_30.length];

            byte[] data1 = null;
            try {
                data1 = data.getBytes("GBK");
            } catch (Exception e1) {
            }

            System.arraycopy(qr_1D_28_6B, 0, sb, 0, qr_1D_28_6B.length); // 打印二维码
            // The length field counts the data plus the three fixed bytes. For 300 data bytes the
            // value is 303, stored as 47 and 1 (1×256 + 47).
            sb[3] = (byte) ((data1.length + 3) % 256);
            sb[4] = (byte) ((data1.length + 3) / 256);
            sb[5] = 0x31;
            sb[6] = 0x50;
            sb[7] = 0x30;
            // The data starts at offset 8, right after the header, the length and the three fixed
            // bytes.
            System.arraycopy(data1, 0, sb, qr_1D_28_6B.length + 5, data1.length);
            System.arraycopy(qr_1D_28_6B_03_00_31_51_30, 0, sb, qr_1D_28_6B.length + 5 + data1.length,
                    qr_1D_28_6B_03_00_31_51_30.length);
            return sb;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void setBold(StringBuilder sb, boolean textEmphasized) {
        if (textEmphasized) {
            // 字体加粗
            sb.append(new String(EscCommand.setBoldTrue));
        } else {
            // 字体加粗取消
            sb.append(new String(EscCommand.setBoldfalse));
        }
    }

    /**
     * Sizes of 24 and below use fontStyleFrontD, and sizes above 24 use fontStyleFrontH.
     */
    private void setTextSize(StringBuilder sb, float textsize) {
        if (textsize < 24) {
            sb.append(new String(EscCommand.fontStyleFrontD)); // 用于给字体设定
        } else if (textsize == 24) {// 24号字体
            sb.append(new String(EscCommand.fontStyleFrontD)); // 用于给字体设定
        } else if (textsize > 24) {
            // 大号字体
            sb.append(new String(EscCommand.fontStyleFrontH)); // 用于给字体设定
        } else {
            // Reached only when textsize is NaN, since every other float matches one of the
            // comparisons above.
            sb.append(new String(EscCommand.fontStyleFrontD)); // 用于给字体设定
        }
    }


    /**
     * 0 is left, 1 is center and 2 is right. Any other value falls back to left.
     */
    private void setAlign(StringBuilder sb, int val) {
        if (val == 0) {
            sb.append(new String(EscCommand.alignment_left00)); // 居左
        } else if (val == 1) {
            sb.append(new String(EscCommand.alignment_center01)); // 居中
        } else if (val == 2) {
            sb.append(new String(EscCommand.alignment_right02)); // 居右
        } else {
            sb.append(new String(EscCommand.alignment_left00)); // 居左
        }
    }

    /**
     * Sends the alignment to the printer right away instead of buffering it. Unlike setAlign, an
     * unknown value falls back to center.
     */
    private void setBlueAlign(int val, BluetoothUtil blueUtil) {
        if (val == 0) {
            blueUtil.send(new String(EscCommand.alignment_left00)); // 居左
        } else if (val == 1) {
            blueUtil.send(new String(EscCommand.alignment_center01)); // 居中
        } else if (val == 2) {
            blueUtil.send(new String(EscCommand.alignment_right02)); // 居右
        } else {
            blueUtil.send(new String(EscCommand.alignment_center01)); // 居中
        }
    }

    /**
     * 按目标宽度等比缩放图片
     *
     * @param origin
     *            原图
     * @param newWidth
     *            目标宽度
     * @param newHeight
     *            未使用
     * @return 新的bitmap
     */
    public Bitmap zoomImg(Bitmap origin, int newWidth,int newHeight)
    {
        // Both axes use the width ratio. A 600×400 image with newWidth 300 scales by 0.5 and
        // becomes 300×200. Any exception, such as a null origin, gives null.
        try{
            int width = origin.getWidth();
            int height = origin.getHeight();
            float scaleWidth = (float)newWidth/width;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
            return newBM;
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lays out a column line by display width. Two texts fill a 32-wide line. Three texts put the
     * first in a 14-wide block that wraps onto extra lines, with the other two fitted into 15
     * after it. Any other count joins the texts with two spaces each. Null input or an exception
     * gives "".
     */
    private String formatPrintStr(String[] models, int arryLen) {

        if (models == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();

            int len = models.length;
            if (len == 2)// 小尺寸适应有两个字符串的
            {
                String a = models[0];
                String b = models[1];
                int aLen = calLength(a);
                int bLen = calLength(b);
                // Two columns are spread across 32 display units: "Total" (5) and "9.90" (4) get
                // 23 spaces between them.
                String strH = getStr(a, b, aLen, bLen, 32);
                return strH;

            } else if (len == 3)// 格式定制
            {
                // The first column wraps in blocks of spclen - 1 = 14 display units.
                int spclen = 15;
                String a = models[0];
                String b = models[1];
                String c = models[2];
                int aLen = calLength(a);
                int bLen = calLength(b);
                int cLen = calLength(c);
                int lit7Count = aLen / 14;
                int mo = aLen % 14;
                // tempCount is the number of extra rows. An aLen of 14 gives 1 and remainder 0, so
                // tempCount is 0 and the text fits on one line. An aLen of 20 gives 1 and
                // remainder 6, so tempCount is 1 and the text spans two rows.
                int tempCount = mo == 0 ? lit7Count - 1 : lit7Count;
                if (tempCount > 0) {
                    // 打印规格
                    for (int i = 0; i <= tempCount; i++) {
                        if (i == 0) {
                            // The first row holds the start of the first column, padding, and the
                            // other two columns. Later rows hold only the rest of the first
                            // column.
                            String tempP = a.substring(0, checkLength(a, spclen - 1));

                            sb.append(tempP);
                            // A first segment 13 units wide gets three spaces, one of 12 or fewer
                            // gets four, and anything wider gets two.
                            if (calLength(tempP) == spclen - 2) {// 三个空格补全
                                sb.append("   ");
                            } else if (calLength(tempP) <= spclen - 3) {// 四个空格补全
                                sb.append("    ");
                            } else {// 两个空格补全
                                sb.append("  ");
                            }

                            String strH = getStr(b, c, bLen, cLen, spclen);

                            sb.append(strH + "\n");
                        } else if (i < tempCount) {
                            // Middle rows take the slice between the 14·i and 14·(i+1) width
                            // marks, each ending in a newline.
                            sb.append(a.substring(checkLength(a, (spclen - 1) * i),
                                    checkLength(a, (spclen - 1) * (i + 1)))
                                    + "\n");
                        } else if (i == tempCount) {

                            // The last row takes the rest of the text and has no newline. The
                            // caller adds one after the whole result.
                            sb.append(a.substring(checkLength(a, (spclen - 1) * i)));
                        }
                    }

                } else {
                    // A first column of 14 units or less is padded to a multiple of 14, then two
                    // spaces are added.
                    sb.append(a);

                    // 长度补齐策略
                    if (aLen % (spclen - 1) != 0) {
                        // For an aLen of 10, the remainder is 10, so 4 blanks make it 14 wide
                        // before the two-space gap.
                        int temp = (spclen - 1) - aLen % (spclen - 1);
                        sb.append(addBlank("", 0, temp));
                    }

                    // 双字节策略
                    sb.append("  ");

                    String strH = getStr(b, c, bLen, cLen, spclen);
                    sb.append(strH);
                }

                return sb.toString();
            }
            // 不匹配特定返回
            if (models != null && models.length > 0) {
                for (int i = 0; i < models.length; i++) {
                    // 2个空格补齐
                    sb.append(models[i] + "  ");
                }
            }

            return sb.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";

    }

    /**
     * Fits a and b into spclen display units by putting spaces between them. "Qty" (3) and "12.50"
     * (5) in 15 get 7 spaces. If the two are wider than spclen together, they are joined by two
     * spaces instead.
     */
    private String getStr(String a, String b, int aLen, int bLen, int spclen) {
        String strH = "";
        if (aLen + bLen <= spclen) {
            int temp = spclen - aLen - bLen;
            String other = "";
            int i0 = 0;
            while (i0 < temp) {
                i0++;
                other = other + " ";
            }
            strH = a + other + b;
        } else {
            strH = a + "  " + b;
        }

        return strH;
    }

    /**
     * Returns the display width. A character above 0xFF counts as 2 and any other as 1, so "可乐2"
     * is 5. A string with no such character returns its plain length.
     */
    private int calLength(String chiness) {
        String reg = ".*[^\\x00-\\xff].*";
        if (chiness.matches(reg)) {
            int valueLength = 0;
            // 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
            for (int i = 0; i < chiness.length(); i++) {
                // 获取一个字符
                String temp =
                        (i == chiness.length() - 1 ? chiness.substring(i) : chiness.substring(i, i + 1));
                // 判断是否为中文字符
                if (temp.matches("[^\\x00-\\xff]")) {
                    valueLength += 2;
                } else {
                    valueLength += 1;
                }
            }
            return valueLength;
        } else {
            return chiness.length();
        }
    }

    /**
     * Maps a display width to a character index for substring. If the string has a character above
     * 0xFF, the result is the index of the character at which the running width first reaches len,
     * or 0 if it never does. A len of 0 returns 0.
     */
    private int checkLength(String chiness, int len) {
        if (len == 0) {
            return 0;
        }
        String reg = ".*[^\\x00-\\xff].*";
        if (chiness.matches(reg)) {
            int valueLength = 0;
            // 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
            for (int i = 0; i < chiness.length(); i++) {
                // 获取一个字符
                String temp =
                        (i == chiness.length() - 1 ? chiness.substring(i) : chiness.substring(i, i + 1));
                // 判断是否为中文字符
                if (temp.matches("[^\\x00-\\xff]")) {
                    valueLength += 2;
                } else {
                    valueLength += 1;
                }
                // For "可乐可乐" with len 4, the widths run 2 and then 4, so the loop returns 1.
                if (valueLength >= len) {
                    return i;
                }
            }
            return 0;
        } else {
            chiness.length();
            // When every character is single-width, width equals index, so len is returned
            // unchanged.
            return len;
        }
    }

    /**
     * Adds len spaces to val: on the left for mode 0 and on the right for any other mode. A len of
     * zero or less returns val unchanged.
     */
    private String addBlank(String val, int mode, int len) {
        if (len <= 0) {
            return val;
        }
        int i0 = 0;
        while (i0 < len) {
            i0++;
            // 左侧
            if (mode == 0) {
                val = " " + val;
            } else {
                val = val + " ";
            }
        }
        return val;
    }

    @Override
    public synchronized void openCashBox() {
    }

    /**
     * Reports ready without checking the link. Bluetooth problems appear only in workPrint's own
     * checks.
     */
    @Override
    public boolean isCanTask() {
        return true;
    }
}
