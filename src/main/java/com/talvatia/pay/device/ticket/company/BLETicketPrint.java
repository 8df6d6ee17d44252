/*
 * Prints receipts on a Bluetooth printer through the BleManager singleton. initAddress picks the
 * printer address and sets useESC, which chooses between two paths: bytes built by ESCTicketHelps,
 * or a text stream that workPrint builds by hand. The address and useESC are shared by open,
 * doPrint, startPrint and workPrint, so initAddress has to run (from open, or from doPrint when no
 * address is set) before the mode is right. doPrint connects if needed, then startPrint calls
 * workPrint once or once per copy. The formatting helpers pad columns by display width, where any
 * character above 0xff counts as two.
 */
package com.talvatia.pay.device.ticket.company;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.cardpay.BluetoothUtil;
import com.talvatia.pay.device.cardpay.BmpEsc;
import com.talvatia.pay.device.cardpay.EscCommand;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description <蓝牙连接打印机>
 */
public class BLETicketPrint extends AbstractTicketAction {

    public static final String TAG = "LiandiTicketPrint";

    /**
     * Fixed printer addresses for terminals with a built-in printer; initAddress copies one of
     * them into BLUETOOTH_ADDRESS when the device check matches.
     */
    private final String LIANDI_BLUETOOTH_ADDRESS = "00:01:02:03:0A:0B";
    private final String ST_BLUETOOTH_ADDRESS = "00:00:00:00:00:01";
    private final String YIMIN_BLUETOOTH_ADDRESS = "00:11:22:33:44:55";
    private final String ZCS_BLUETOOTH_ADDRESS = "66:11:22:33:44:55";
    /**
     * The address used for every connect call. Empty means no printer is known: open then skips
     * connecting, and doPrint returns without printing.
     */
    private String BLUETOOTH_ADDRESS = "";
    private Context mContext;


    /**
     * Only stores the context and starts in text mode; the real mode and address are set by
     * initAddress, which open and doPrint call.
     */
    public BLETicketPrint(Context pContext) {
        this.mContext = pContext;
        useESC = false;

    }

    /**
     * For the in-device connect type the result depends on TicketPrintHelps; for BLE printers the
     * task is always allowed, and connection problems are reported later by workPrint.
     */
    @Override
    public boolean isCanTask() {
        if (DeviceConnectType.IN_DEVICE.equals(getDeviceConnectType())) {
            return TicketPrintHelps.isTicketInCanUse();
        } else {
            return true;
        }
    }

    /**
     * Resolves the address again on every call, so any address given through setBlueAddress is
     * replaced here. The result of connectDevice is not checked at this point.
     */
    @Override
    public void open() {
        initAddress();
        if (!TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
            BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS);
        }


    }

    /**
     * Checks run in order and the first match wins, so a device that passes more than one check
     * gets the earlier branch's address and mode.
     */
    private void initAddress() {
        XLog.i("LiandiTicketPrint MANUFACTURER : " + Build.MANUFACTURER + " MODEL: " + Build.MODEL);

        // Known terminals use a fixed built-in printer address. Only VELLEREL uses the non-ESC text
        // path.
        if (Build.MANUFACTURER.equalsIgnoreCase("VELLEREL")) {
            BLUETOOTH_ADDRESS = LIANDI_BLUETOOTH_ADDRESS;
            useESC = false;
        } else if (AppGlobals.INSTANCE.isUMIDIGIDevice()) {
            BLUETOOTH_ADDRESS = ZCS_BLUETOOTH_ADDRESS;
            useESC = true;
        } else if (AppGlobals.INSTANCE.isCTAQ7Device() || AppGlobals.INSTANCE.isMTM1Device()) {
            BLUETOOTH_ADDRESS = ST_BLUETOOTH_ADDRESS;
            useESC = true;
        } else if (AppGlobals.isYiMinPos(Build.MODEL)) {
            BLUETOOTH_ADDRESS = YIMIN_BLUETOOTH_ADDRESS;
            useESC = true;
        } else {
            // Any other device uses ESC mode and the printer address saved in shared preferences.
            // With no saved model the address stays empty.
            useESC = true;

            Object macAdressInfo = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC);
            if (AppGlobals.INSTANCE.isMFDevice()) {// MF 设备不使用 sharedpreference 存储的 mac 地址
                macAdressInfo = null;
            }

            // Casts the stored object without a type check, so preferences holding another type
            // under this key would throw ClassCastException here.
            SaveBleModel saveBleModel = macAdressInfo != null ? (SaveBleModel) macAdressInfo : null;
            if (saveBleModel == null) {
                BLUETOOTH_ADDRESS = "";
            } else {
                BLUETOOTH_ADDRESS = saveBleModel.getMacAddress();
            }
            XLog.i("LiandiTicketPrint  BLUETOOTH_ADDRESS : " + BLUETOOTH_ADDRESS);
        }
    }

    /**
     * Sets the address used by the next connect. doPrint keeps it because it only calls
     * initAddress when the address is empty, but open always overwrites it.
     */
    public void setBlueAddress(String pBlueAddress) {
        this.BLUETOOTH_ADDRESS = pBlueAddress;
    }

    public String getBlueAddress() {
        return BLUETOOTH_ADDRESS;
    }

    /**
     * Disconnects every device held by the shared BleManager, not only this printer.
     */
    @Override
    public void close() {
        //使用完毕后的关闭断开连接的操作
        Log.d(TAG, "LiandiPricket close");
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {

        // A global app flag picks the type, and isCanTask reads it through this method.
        return AppGlobals.INSTANCE.useInnerBlePrint() ?
                DeviceConnectType.IN_DEVICE : DeviceConnectType.BLE_DEVICE;
    }


    /**
     * Synchronized so that copies started by startPrint, or prints from different threads, never
     * interleave their bytes on the same connection. Any exception inside is caught and reported
     * as code 5, so callers do not see it thrown.
     */
    @Override
    public synchronized void workPrint(TicketPrintBean pPrintBean) throws DeviceException {
        XLog.d(TAG + "   workPrint:" + Thread.currentThread().getName() + " useESC: " + useESC);

        try {
            // Returns early with code 4 when the adapter is missing or off, before any connection
            // attempt.
            if (!checkBlue()) {
                notifyAction(4, I18nUtils.getString(R.string.qing_da_kai_lan_ya));
                return;
            }

            // Needs both an existing connection and a successful connectDevice call on the same
            // address; if either fails, code 4 is reported and nothing is sent.
            if (!BleManager.getInstance().isConnected() ||
                    !BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS)) {
                XLog.d(TAG + "  blue connect fail");
                notifyAction(4, I18nUtils.getString(R.string.lan_ya_da_yin_ji_lian_jie_shi_bai));
                return;
            }

            if (useESC) {
                ESCCommand command = ESCTicketHelps.print(pPrintBean);
                // In ESC mode the print count goes to WriteUtils together with the commands, and
                // startPrint calls this method only once for that mode.
                byte[] commands = WriteUtils.getBytes(command.getCommands(), command.getSize(), pPrintBean.getPrintCount());

                BleManager.getInstance().sendDataImmediately(commands);
                // VELLEREL needs a separate cut command after the ESC data.
                if ("VELLEREL".equalsIgnoreCase(Build.MANUFACTURER)) {
                    BleManager.getInstance().sendDataImmediately(getCutPaper());
                }
                XLog.i(TAG + "   BLE 打印指令：" + Convert.bytesToHexString(commands));

                return;
            }


            // In text mode the printer is reset first. Format bytes and text then collect in str1
            // and are sent in blocks.
            BleManager.getInstance().sendDataImmediately(EscCommand.reset);
            StringBuilder str1 = new StringBuilder("");

            for (int i = 0; i < pPrintBean.getLineList().size(); i++) {
                AbstractLineBean lineBean = pPrintBean.getLineList().get(i);
                // Lines sized HIDE are skipped and print nothing at all.
                if (lineBean.textSize == TicketTextSize.HIDE)//小票不需要打印的数据
                    continue;
                // Falls back to the normal size when the line's size lookup throws, so a bad size
                // never stops the ticket.
                float val = TicketTextSize.FONT_SIZE_NORMAL.getVal();
                try {
                    val = lineBean.textSize.getLiandiTextSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sizes above 24 give 3, and any other value, including exactly 24, gives 2. For
                // example, 32 gives 3 and 20 gives 2. The value is passed to formatPrintStr.
                int align = 2;
                if (val == 24) {
                    align = 2;
                } else if (val > 24) {
                    align = 3;
                } else {
                    align = 2;
                }
                switch (lineBean.getType()) {
                    case 0:
                        SimpleLineBean simpleLineBean = (SimpleLineBean) lineBean;
                        StringBuilder printerStrBuilder = new StringBuilder("");
                        setBold(printerStrBuilder, simpleLineBean.textEmphasized);
                        setTextSize(printerStrBuilder, val);
                        setAlign(printerStrBuilder, simpleLineBean.align.getVal());
                        str1.append(printerStrBuilder.append(simpleLineBean.text + "\n").toString());
                        break;
                    case 1:
                        ColumnLineBean columnLineBean = (ColumnLineBean) lineBean;
                        // Cloned so that replacing the first column below does not change the
                        // bean's own texts array.
                        String[] values = columnLineBean.texts.clone();

                        if (values.length > 0) {
                            String str = values[0];
                            StringBuilder printerStrBuilder2 = new StringBuilder("");
                            setBold(printerStrBuilder2, columnLineBean.textEmphasized);
                            setTextSize(printerStrBuilder2, val);
                            printerStrBuilder2.append(new String(EscCommand.alignment_left00));

                            TicketImageBean imageBean = null;

                            // When the first column holds script matched by these StringUtils
                            // checks, it is drawn as a bitmap at the ticket width instead of being
                            // sent as text.
                            if (StringUtils.containsUyghur(str) || StringUtils.isTibetan(str)) {// 包含维文藏文
                                imageBean = PrintUtils.getTextBitmapBean(str,
                                        columnLineBean.textSize, TicketAlign.LEFT, pPrintBean.getWidth());

                                try {
                                    // A fixed 150 ms pause after rendering. An interrupt is turned
                                    // into a RuntimeException, which the outer catch reports as
                                    // code 5.
                                    Thread.sleep(150);
                                } catch (InterruptedException pE) {
                                    throw new RuntimeException(pE);
                                }
                                // The first column has just been rendered as an image, so a
                                // placeholder replaces it in the text row. This changes only a
                                // local copy of the array.
                                values[0] = "-";
                            }

                            if (imageBean != null && imageBean.image != null) {
                                XLog.d("print image");
                                // Buffered text is sent before the image so the printed order
                                // follows the line order; the buffer is then cleared.
                                if (str1 != null && !TextUtils.isEmpty(str1.toString())) {
                                    BleManager.getInstance().sendDataImmediately(str1.toString());
                                    XLog.d("print str1:" + str1.toString());
                                    str1 = new StringBuilder("");
                                }
                                BleManager.getInstance().sendDataImmediately(
                                        EscCommand.CharSpace_0Dots);// 设置两个字符之间的距离
                                // Alignment is sent right away, not buffered, because the image
                                // bytes that follow go straight out through bmpPrn.
                                setBlueAlign(imageBean.align.getVal(), null);
                                bmpPrn.printBmp_1B2A(imageBean.image);
                                BleManager.getInstance().sendDataImmediately(EscCommand.reset);// 恢复默认值
                            }
                            // A one-column line prints only as its image, or prints nothing when
                            // no image was made; the text row needs at least two columns.
                            if (values.length > 1) {
                                str1.append(printerStrBuilder2.append(formatPrintStr(values, align) + "\n")
                                        .toString());
                            }

                        }
                        break;
                    case 3:
                        TicketImageBean ticketImageBean = (TicketImageBean) lineBean;
                        Bitmap bitmap = ticketImageBean.image;
                        if (bitmap != null) {
                            XLog.d("print image");
                            if (str1 != null && !TextUtils.isEmpty(str1.toString())) {
                                // 把前面的字符串打印出来就清空了
                                BleManager.getInstance().sendDataImmediately(str1.toString());
                                XLog.d("print str1:" + str1.toString());
                                str1 = new StringBuilder("");
                            }
                            BleManager.getInstance().sendDataImmediately(
                                    EscCommand.CharSpace_0Dots);// 设置两个字符之间的距离
                            setBlueAlign(ticketImageBean.align.getVal(), null);
                            // The width is scaled to 250 dots and the height follows the same
                            // ratio; the 250 height argument has no effect.
                            bitmap = zoomImg(bitmap, 250, 250);
                            bmpPrn.printBmp_1B2A(bitmap);
                            BleManager.getInstance().sendDataImmediately(EscCommand.reset);// 恢复默认值
                        }
                        break;
                    case 2:// 二维码
                        QrcodeBean bcb = (QrcodeBean) lineBean;
                        StringBuilder printerStrBuilder3 = new StringBuilder("");
                        setAlign(printerStrBuilder3, bcb.align.getVal());
                        // A null result skips the whole QR line, and buffered text then stays in
                        // str1 until the next flush.
                        byte[] qrByte = printQR(bcb.qrcoddeStr);
                        if (qrByte != null) {
                            if (!TextUtils.isEmpty(str1.toString())) {
                                BleManager.getInstance().sendDataImmediately(str1.toString());
                                str1 = new StringBuilder("");
                            }
                            // The alignment is sent on its own, right before the QR bytes, after
                            // any buffered text, so it applies to the code.
                            BleManager.getInstance().sendDataImmediately(printerStrBuilder3.toString());
                            BleManager.getInstance().sendDataImmediately(qrByte);
                        }
                        break;
                    case 4:

                        BarCodeBean barCodeBean = (BarCodeBean) lineBean;
                        String str2 = barCodeBean.content;
                        StringBuilder printerStrBuilder4 = new StringBuilder("");
                        printerStrBuilder4.append(new String(EscCommand.setBarheight));

                        // Barcodes are always centered; the bean's own align value is not read
                        // here.
                        setAlign(printerStrBuilder4, 1);
                        if (!TextUtils.isEmpty(str2)) {
                            byte[] codeByte = new byte[]{0x1d, 0x6b, 8};
                            byte[] str2Bytes = str2.getBytes();
                            // The buffer is the 3-byte prefix, the content and one zero
                            // terminator. For content "123" that is 3 + 3 + 1 = 7 bytes.
                            byte[] fullContent = new byte[codeByte.length + str2Bytes.length + 1];
                            System.arraycopy(codeByte, 0, fullContent, 0, codeByte.length);
                            System.arraycopy(str2Bytes, 0, fullContent, codeByte.length,
                                    str2Bytes.length);
                            fullContent[fullContent.length - 1] = 0x00;
                            // The raw bytes are turned into a String with the default charset and
                            // added to the text buffer, so they go out with the next flush.
                            str1.append(printerStrBuilder4.append(new String(fullContent)).toString());
                        }
                        break;
                    default:
                        break;
                }
            }
            // Final flush of any text left in the buffer, with one extra newline.
            if (str1 != null && !TextUtils.isEmpty(str1.toString())) {
                XLog.d("print str:" + str1.toString());
                BleManager.getInstance().sendDataImmediately(str1.toString() + "\n");
            }

            // VELLEREL cuts at once, and other printers feed the paper before the full cut so the
            // last line clears the blade.
            if ("VELLEREL".equalsIgnoreCase(Build.MANUFACTURER))
                BleManager.getInstance().sendDataImmediately(getCutPaper());
            else {
                BleManager.getInstance().sendDataImmediately(EscCommand.feedPaper_27_100_03);
                BleManager.getInstance().sendDataImmediately(EscCommand.cutPaper_1D_56_00);
            }
            // Success is reported once the cut command is sent. Sending is the only step checked,
            // not the printed result.
            notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc));
        } catch (Exception pE) {
            pE.printStackTrace();
            notifyAction(5, I18nUtils.getString(R.string.da_yin_yi_chang));
        }
    }

    /**
     * Returns a new array on each call, so the caller may keep or change it.
     */
    private byte[] getCutPaper() {
        //切刀：   29,86
        //0表示全切，1表示半切
        byte[] bytes = new byte[3];
        bytes[0] = 0x1D;
        bytes[1] = 0x56;
        bytes[2] = 0x00;
        return bytes;
    }


    /**
     * When disconnected, printing continues in the connect callback, so this method can return
     * before anything prints. DeviceException from that path is only logged, not thrown.
     */
    @Override
    public void doPrint(TicketPrintBean pPrintBean) throws DeviceException {

        if (!BleManager.getInstance().isConnected()) {
            XLog.i("   蓝牙 开始重连  ");
            // Resolves the address only when none is set, which keeps an address given through
            // setBlueAddress.
            if (TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
                initAddress();
            }
            if (TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
                XLog.d(TAG + "  blue  connect fail BLUETOOTH_ADDRESS null");

                return;
            }
            BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS, new BleManager.ConnectListener() {
                @Override
                public void connect(boolean pBoolean) {
                    if (pBoolean) {
                        notifyAction(0, I18nUtils.getString(R.string.lan_ya_zhong_lian_cheng_gong));
                        XLog.i("   蓝牙重连成功  ");
                        try {
                            startPrint(pPrintBean);
                        } catch (DeviceException pE) {
                            pE.printStackTrace();
                            XLog.i("   蓝牙重新连接打印异常 ： " + pE.getMessage());
                        }
                    } else {
                        XLog.d(TAG + "  blue 重新连接 " + "connect fail");
                        notifyAction(4, I18nUtils.getString(R.string.lan_ya_da_yin_ji_zhong_lian_shi_bai));
                    }
                }
            });
        } else {
            startPrint(pPrintBean);
        }

    }

    public void startPrint(TicketPrintBean pPrintBean) throws DeviceException {
        // In ESC mode one call prints all copies, because workPrint passes the count to
        // WriteUtils. In text mode workPrint runs once per copy, so a count of 0 prints nothing.
        // Each run is followed by a 1 s pause.
        if (useESC) {
            workPrint(pPrintBean);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            for (int i = 0; i < pPrintBean.getPrintCount(); i++) {
                workPrint(pPrintBean);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public synchronized void openCashBox() {

    }

    /**
     * Reads only whether the adapter is on; it does not check connection state.
     */
    private boolean checkBlue() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth 硬件不可用时返回 false
        if (mBluetoothAdapter != null) {
            return mBluetoothAdapter.isEnabled();
        } else {
            return false;
        }
    }

    /**
     * 打印QR码
     */
    private byte[] printQR(String pContent) {

        // The layout is a 3-byte header, a 2-byte length, three fixed bytes, the GBK content, then
        // the 8-byte print command, so the total length is content + 16.
        try {
            byte[] SIZE = new byte[]{0x1D, 0x28, 0x6B};// 指令的起始字节
            byte[] PRINT = new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30};// 打印的起始字节

            byte[] contentBytes = null; // 存储二维码内容需要的内容
            try {
                // 中文乱码
                contentBytes = pContent.getBytes("GBK");
            } catch (Exception e) {

            }
            // If GBK encoding fails, contentBytes stays null, this line throws, and the outer
            // catch returns null, so the caller skips the QR line.
            byte[] qrByte = new byte[contentBytes.length + 8 + 8];
            System.arraycopy(SIZE, 0, qrByte, 0, 3);
            // 存储数据的指令
            qrByte[3] = (byte) ((contentBytes.length + 3) % 256);
            qrByte[4] = (byte) ((contentBytes.length + 3) / 256);
            qrByte[5] = 0x31;
            qrByte[6] = 0x50;
            qrByte[7] = 0x30;
            System.arraycopy(contentBytes, 0, qrByte, 8, contentBytes.length);
            System.arraycopy(PRINT, 0, qrByte, contentBytes.length + 8, 8);
            return qrByte;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Bitmap encoder used by both image paths in workPrint; it writes its output itself, outside
     * the str1 buffer.
     */
    private BmpEsc bmpPrn = new BmpEsc();

    /**
     * 设置加粗
     */
    private void setBold(StringBuilder logSb, boolean isBlod) {
        if (isBlod) {
            logSb.append(new String(EscCommand.setBoldTrue));
        } else {
            logSb.append(new String(EscCommand.setBoldfalse));
        }

    }

    /**
     * 设置大小
     */
    private void setTextSize(StringBuilder logSb, float textSize) {
        // Any size up to 24 uses the D style and anything above uses H. A NaN fails every
        // comparison and falls to the last branch, which is also D.
        if (textSize < 24) {
            logSb.append(new String(EscCommand.fontStyleFrontD));
        } else if (textSize == 24) {
            logSb.append(new String(EscCommand.fontStyleFrontD));
        } else if (textSize > 24) {
            logSb.append(new String(EscCommand.fontStyleFrontH));
        } else {
            logSb.append(new String(EscCommand.fontStyleFrontD));
        }

    }

    /**
     * 0, 1 and 2 map to left, center and right; any other value falls back to left.
     */
    private void setAlign(StringBuilder str, int align) {
        if (align == 0) {
            str.append(new String(EscCommand.alignment_left00));
        } else if (align == 1) {
            str.append(new String(EscCommand.alignment_center01));
        } else if (align == 2) {
            str.append(new String(EscCommand.alignment_right02));
        } else {
            str.append(new String(EscCommand.alignment_left00));
        }
    }

    /**
     * Unlike setAlign, this sends the command at once, and unknown values fall back to center, not
     * left.
     */
    private void setBlueAlign(int align, BluetoothUtil myBluetoothUtil) {
        if (align == 0) {
            BleManager.getInstance().sendDataImmediately(
                    new String(EscCommand.alignment_left00));
        } else if (align == 1) {
            BleManager.getInstance().sendDataImmediately(
                    new String(EscCommand.alignment_center01));
        } else if (align == 2) {
            BleManager.getInstance().sendDataImmediately(
                    new String(EscCommand.alignment_right02));
        } else {
            BleManager.getInstance().sendDataImmediately(
                    new String(EscCommand.alignment_center01));
        }
    }

    /**
     * 按新的宽度等比缩放图片
     *
     * @param newWidth
     *            新的图片的宽
     * @param newHeight
     *            未使用
     * @return 新的图片
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // Both axes are scaled by newWidth / width, so the aspect ratio is kept. For example,
        // 500x300 scales by 0.5 to 250x150. Any exception returns null.
        try {
            // 获得图片的宽高
            int width = bm.getWidth();
            int height = bm.getHeight();
            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            // 得到新的图片
            bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
            return bm;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lays out 2, 3 or 4 columns on a fixed character grid, measured by calLength. Any other count
     * joins each column followed by two spaces. Any exception, such as a substring index past the
     * end, returns an empty string.
     */
    private String formatPrintStr(String[] strings, int alignValue) {
        if (strings == null)
            return "";

        try {
            StringBuilder result = new StringBuilder();
            if (strings.length == 2) {
                String str1 = strings[0];
                String str2 = strings[1];
                int len1 = calLength(str1);
                int len2 = calLength(str2);
                // Two columns share a 32-wide row, with the first on the left and the second on
                // the right.
                return getStr(str1, str2, len1, len2, 32);
            } else if (strings.length == 3) {
                String str1 = strings[0], str2 = strings[1], str3 = strings[2];
                int len1 = calLength(str1);
                int len2 = calLength(str2);
                int len3 = calLength(str3);
                // Counts how many extra rows the first column needs at 14 wide. A width of 30
                // gives 2 (rows 0 to 2), 28 gives 1, and 14 gives 0, so the text fits on one row.
                int line = len1 / 14;
                if (len1 % 14 == 0) {
                    line -= 1;
                }
                if (line > 0) {
                    for (int i = 0; i <= line; i++) {
                        if (i == 0) {
                            // The first slice ends at the index checkLength returns. The gap that
                            // follows is sized by that slice's width so columns two and three line
                            // up.
                            String temp = str1.substring(0, checkLength(str1, 14));
                            result.append(temp);
                            if (calLength(temp) == 13) {
                                result.append("   ");
                            } else if (calLength(temp) <= 12) {
                                result.append("    ");
                            } else {
                                result.append("  ");
                            }
                            result.append(getStr(str2, str3, len2, len3, 15) + "\n");
                        } else {
                            if (i < line) {
                                result.append(str1.substring(checkLength(str1, 14 * i),
                                        checkLength(str1, 14 * (i + 1))) + "\n");
                            } else if (i == line) {
                                result.append(str1.substring(checkLength(str1, 14 * i)));

                            }
                        }

                    }
                } else {
                    // Single-row case: the first column is left-padded to a 14 multiple (width 10
                    // gets 4 spaces in front), then two spaces and the other two columns in 15.
                    result.append(str1);
                    if (len1 % 14 != 0){
                        result.append(addBlank("",0,14-(len1%14)));
                    }
                    result.append("  ").append(getStr(str2, str3, len2, len3, 15));
                }
            } else if (strings.length == 4) {
                String str1 = strings[0], str2 = strings[1], str3 = strings[2], str4 = strings[3];
                int len1 = calLength(str1);
                int len2 = calLength(str2);
                int len3 = calLength(str3);
                int len4 = calLength(str4);
                // Column widths are 7, 6, 8 and 8. The row count per column is the ceiling of
                // width over column width; for example, width 15 in the first column gives 15 / 7
                // = 2, plus 1 = 3 rows.
                int line1 = (len1 / 7), line2 = (len2 / 6), line3 = (len3 / 8), line4 = (len4 / 8);
                if (len1 % 7 != 0) {
                    line1 += 1;
                }
                if (len2 % 6 != 0) {
                    line2 += 1;
                }
                if (len3 % 8 != 0) {
                    line3 += 1;
                }
                if (len4 % 8 != 0) {
                    line4 += 1;
                }
                int[] arr = {line1, line2, line3, line4};
                int maxInt = getMaxInt(arr);
                // Keys are the column letter plus the row number, for example "b2". Rows a column
                // does not reach have no key and are padded as blanks.
                Map<String, String> map = new HashMap<String, String>();
                for (int i = 1; i <= maxInt; i++) {
                    // On the column's last row the rest of the text is taken and the loop stops. A
                    // width of 0 still stores an empty slice for row 1.
                    if (line1 <= i) {//字符串长度已经到最后
                        String tempStr = str1.substring(checkLength(str1, (i - 1) * 7));
                        map.put("a" + i, tempStr);
                        break;
                    }
                    String tempStr = str1.substring(checkLength(str1, (i - 1) * 7),
                            checkLength(str1, (i) * 7));
                    map.put("a" + i, tempStr);
                }
                for (int i = 1; i <= maxInt; i++) {
                    if (line2 <= i) {
                        String tempStr = str2.substring(checkLength(str2, (i - 1) * 6));
                        map.put("b" + i, tempStr);
                        break;
                    }
                    String tempStr = str2.substring(checkLength(str2, (i - 1) * 6),
                            checkLength(str2, (i) * 6));
                    map.put("b" + i, tempStr);
                }
                for (int i = 1; i <= maxInt; i++) {
                    if (line3 <= i) {
                        String tempStr = str3.substring(checkLength(str3, (i - 1) * 8));
                        map.put("c" + i, tempStr);
                        break;
                    }
                    String tempStr = str3.substring(checkLength(str3, (i - 1) * 8),
                            checkLength(str3, (i) * 8));
                    map.put("c" + i, tempStr);
                }
                for (int i = 1; i <= maxInt; i++) {
                    if (line4 <= i) {
                        String tempStr = str4.substring(checkLength(str4, (i - 1) * 8));
                        map.put("d" + i, tempStr);
                        break;
                    }
                    String tempStr = str4.substring(checkLength(str4, (i - 1) * 8),
                            checkLength(str4, (i) * 8));
                    map.put("d" + i, tempStr);
                }

                for (int i = 1; i <= maxInt; i++) {
                    String temp;
                    if (!TextUtils.isEmpty((temp = map.get("a" + i)))) {
                        // The first column is padded after the text; the second and third are
                        // padded in front, so they read right-aligned. Columns are joined by
                        // single spaces.
                        result.append(addBlank(temp, 1, 7 - calLength(temp)));
                    } else {
                        result.append(addBlank("", 1, 7));
                    }
                    result.append(" ");
                    if (!TextUtils.isEmpty((temp = map.get("b" + i)))) {
                        result.append(addBlank(temp, 0, 6 - calLength(temp)));
                    } else {
                        result.append(addBlank("", 0, 6));
                    }
                    result.append(" ");
                    if (!TextUtils.isEmpty((temp = map.get("c" + i)))) {
                        result.append(addBlank(temp, 0, 8 - calLength(temp)));
                    } else {
                        result.append(addBlank("", 0, 8));
                    }
                    result.append(" ");
                    // The last column gets no blank filler when it has run out, so short rows end
                    // early. Rows are joined by newlines, with none after the last row.
                    if (!TextUtils.isEmpty((temp = map.get("d" + i)))) {
                        result.append(addBlank(temp, 0, 8 - calLength(temp)));
                    }
                    if (i < maxInt) {
                        result.append("\n");
                    }

                }


            } else {
                if (strings != null && strings.length > 0) {
                    for (int i = 0; i < strings.length; i++) {
                        result.append(strings[i] + "  ");
                    }
                }
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sorts the array ascending in place by add/subtract swaps, then returns the last item. For
     * {3, 1, 2} the sorted array is {1, 2, 3} and the result is 3. The caller's array is
     * reordered.
     */
    private int getMaxInt(int[] arr) {
        if (arr == null || arr.length == 0) {
            return 0;
        }
        for (int i=0,leng = arr.length; i<leng ; i++) {
            for (int j=i+1;j<leng;j++){
                if (arr[i] > arr[j]) {
                    arr[i] += arr[j];
                    arr[j] = arr[i] - arr[j];
                    arr[i] -= arr[j];
                }
            }
        }
        return arr[arr.length - 1];
    }

    private String getStr(String str1, String str2, int len1, int len2,
                          int maxLength) {
        String tempStr = "";
        // Fills the gap so the two strings span exactly maxLength. For example, widths 5 and 5 at
        // 32 get 22 spaces. When they do not fit, two spaces are used and the row is wider.
        if (len1 + len2 <= maxLength) {// 同一行可以打
            for (int j = 0; j < maxLength - len1 - len2; j++) {
                tempStr += " ";
            }
            tempStr = str1 + tempStr + str2;
        } else {
            tempStr = str1 + "  " + str2;
        }
        return tempStr;
    }

    /**
     * 计算str的长度，规则是一个汉字的长度为2，英文字符长度为1
     *
     * @param str
     * @return 传入字符串的长度
     */
    private int calLength(String str) {
        int strlen = 0;
        // Pure single-byte strings return their char count at once; otherwise each char above 0xff
        // counts as 2. "ab中" gives 4.
        if (str.matches(".*[^\\x00-\\xff].*")) {
            // temp是截取到的str长度
            String temp = null;
            for (int k = 0; k < str.length(); k++) {
                if (k == str.length() - 1) {
                    temp = str.substring(k);
                } else {
                    temp = str.substring(k, k + 1);
                }
                if (temp.matches("[^\\x00-\\xff]")) {
                    strlen = strlen + 2;
                } else {
                    strlen = strlen + 1;
                }
            }
        } else {
            return str.length();
        }
        return strlen;
    }

    /**
     * 检查长度，返回显示宽度达到 length 时的字符下标
     */
    private int checkLength(String str, int length) {
        int execLength = 0;
        // A width of 0 maps to index 0, so the first slice of every column starts at the
        // beginning.
        if (length == 0) {
            return 0;
        }
        if (str.matches(".*[^\\x00-\\xff].*")) {
            // temp是截取到的str长度
            String temp = null;
            for (int k = 0; k < str.length(); k++) {
                if (k == str.length() - 1) {
                    temp = str.substring(k);
                } else {
                    temp = str.substring(k, k + 1);
                }
                if (temp.matches("[^\\x00-\\xff]")) {
                    execLength = execLength + 2;
                } else {
                    execLength = execLength + 1;
                }
                // Returns the index of the char where the running width first reaches length, not
                // the index after it. For "中文ab" and length 4 this is 1, so substring(0, 1) keeps
                // only "中".
                if (execLength >= length) {
                    return k;
                }
            }

        } else {
            // With no wide chars the width equals the index. This value can be past the string's
            // end, and substring then throws.
            return length;
        }
        // A mixed string narrower than length returns 0 here, not its end index.
        return 0;
    }

    /**
     * 填充空格
     *
     * @param value
     * @param type
     *            填充类型 0 的前面填空格，1 后面填空格
     * @param length
     *            填充的长度
     * @return
     */
    private String addBlank(String value, int type, int length) {
        // Zero or negative counts return the value unchanged, so callers can pass a column width
        // minus a longer text's width without a check.
        if (length <= 0) {
            return value;
        }
        for (int i = 0; i < length; i++) {
            if (type == 0) {
                value = " " + value;
            } else {
                value += " ";
            }
        }
        return value;
    }

}
