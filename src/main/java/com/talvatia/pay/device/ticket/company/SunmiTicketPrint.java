/*
 * Prints a TicketPrintBean through the woyou IWoyouService AIDL print service. open starts and
 * binds the service; the ServiceConnection then stores the binder in printService and sets
 * cashStatus, which isCanTask also requires, and close unbinds. workPrint wraps each job between
 * enterPrinterBuffer and exitPrinterBufferWithCallback and either sends raw ESC bytes or issues
 * per-line font, alignment and print calls followed by a paper feed and a cut. The final buffer
 * callback reports the result through notifyAction, and openCashBox uses the same service to open
 * the drawer.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.NewPrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiTicketPrint extends AbstractTicketAction {

    public static final String TAG = "SunmiTicketPrint";
    /**
     * The intent names both the package and the action, so it resolves only to that one service.
     */
    private static final String SERVICE＿PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE＿ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    private Context mContext;
    private IWoyouService printService;
    /**
     * True once bindService succeeds or the service connects, and false after a disconnect;
     * isCanTask reads it, so a failed bind keeps this printer out of use.
     */
    private boolean cashStatus;

    public SunmiTicketPrint(Context context) {
        this.mContext = context;
        this.useESC = false;
    }

    @Override
    public boolean isCanTask() {
        return TicketPrintHelps.isTicketInCanUse() && cashStatus;
    }

    @Override
    public void open() {
        Intent intent = new Intent();
        intent.setPackage(SERVICE＿PACKAGE);
        intent.setAction(SERVICE＿ACTION);
        // The service is started before binding, so it keeps running even after close unbinds.
        mContext.startService(intent);
        // bindService's return value only says the bind was accepted; printService stays null
        // until onServiceConnected runs, so a workPrint called right after open can still be
        // rejected.
        this.cashStatus = mContext.bindService(intent, printConnService, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "bind print result:" + cashStatus);
        notifyOpen(cashStatus, I18nUtils.getString(cashStatus ? R.string.success : R.string.shang_mi_xiao_piao_fu_wu_qi_dong_shi_bai));

    }

    @Override
    public void close() {
        try {
            if (printConnService != null) {
                // Unbind errors, such as unbinding a connection that is not registered, are
                // ignored.
                mContext.unbindService(printConnService);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void openCashBox() {
        try {
            // When the service has not connected, this call throws, and the catch below only logs
            // it, so no error reaches the caller.
            printService.openDrawer(new ICallback() {
                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                    Log.i(TAG, "钱箱打开：" + msg);

                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });
            Log.i(TAG, "钱箱打开操作完成");
        } catch (Exception e) {
            Log.i(TAG, "钱箱打开失败");
            e.printStackTrace();
        }
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    private ServiceConnection printConnService = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            XLog.i("SunmiTicketPrint 商米打印服务断开 onServiceDisconnected  " + name);
            // Clearing the reference makes workPrint fail early until the service connects
            // again.
            printService = null;
            cashStatus = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            XLog.i(" 商米打印服务连接 onServiceConnected " + name + " " + service);
            printService = IWoyouService.Stub.asInterface(service);
            cashStatus = true;

        }
    };

    /**
     * Shared callback for the per-line calls. It only logs, so the failure of a single command
     * does not change the job result, which comes from the exit-buffer callback.
     */
    ICallback callback = new ICallback() {

        @Override
        public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
            XLog.i(" 商米打印 Callback  " + isSuccess + "  code : " + code + "  msg  ： " + msg);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    @Override
    public synchronized void workPrint(TicketPrintBean bean) throws DeviceException {
        XLog.i("  商米打印机 workPrint " + bean.toString());
        // The field is read once into a local, so a disconnect that clears it during a job cannot
        // turn later calls into NullPointerExceptions.
        IWoyouService service = printService;
        if (service == null) {
            XLog.i("  商米打印机 printService  null");
            // Without a connection the job is rejected by throwing code 6 rather than through
            // notifyAction.
            throw new DeviceException(6, I18nUtils.getString(R.string.shang_mi_xiao_piao_fu_wu_qi_dong_shi_bai));
        }
        IWoyouService printService = service;
        try {
            service.printerInit(new ICallback() {

                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                    XLog.i(" 商米打印 printerInit Callback  " + isSuccess + "  code : " + code + "  msg  ： " + msg);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });
            // Commands issued after enterPrinterBuffer are committed by
            // exitPrinterBufferWithCallback at the end, and both branches below run between that
            // pair.
            printService.enterPrinterBuffer(true);
            //esc指令
            if (useESC) {
                //数据指令
                ESCCommand cmdlist = ESCTicketHelps.print(bean);
                // In the ESC branch the whole ticket becomes one byte array, built by WriteUtils
                // with the bean's print count and sent as raw data, with no separate feed or cut
                // calls here.
                byte[] data = WriteUtils.getBytes(cmdlist.getCommands(), cmdlist.getSize(), bean.getPrintCount());
                printService.sendRAWData(data, callback);
            } else {
                // When whole-ticket bitmap printing is configured and the bean is not already a
                // bitmap print, the bean goes to NewPrintUtils.handleTicketBitmap before the line
                // loop.
                if (SSAppConfig.getTicketConfig().isPrintTicketBmp() && !bean.isBitmapPrint) {
                    XLog.d("SunmiTicketPrint使用整张图片打印小票: ");
                    NewPrintUtils.handleTicketBitmap(bean);
                }
                for (int i = 0; i < bean.getLineList().size(); i++) {
                    AbstractLineBean item = bean.getLineList().get(i);
                    if (item.textSize == null || item.textSize == TicketTextSize.HIDE) {
                        continue;
                    }
                    // The font size is set before every line, images and barcodes included.
                    float val = item.textSize.getSunmiTextSize();
                    printService.setFontSize(val, callback);
                    int type = item.getType();
                    if (type == 0) {
                        SimpleLineBean bean1 = (SimpleLineBean) item;
                        printService.setAlignment(bean1.align.getVal(), callback);
                        printService.printText(bean1.text + "\n", callback);
                    } else if (type == 1) {
                        ColumnLineBean bean1 = (ColumnLineBean) item;
                        // Uyghur or Tibetan text in the first column, or a line flagged
                        // isImgPrint, is printed alone and left-aligned on its own line. The text
                        // is then blanked in the bean's own array, so the column call below leaves
                        // that slot empty.
                        String s = bean1.texts[0];
                        if (StringUtils.containsUyghur(s) || StringUtils.isTibetan(s) || bean1.isImgPrint) {
                            printService.setAlignment(0, callback);
                            printService.printText(s + "\n", callback);
                            bean1.texts[0] = "";
                        }
                        // Column widths are fixed by the number of columns (20/10, 18/6/6, 30,
                        // 10/8/6/6), and only the length of widths is read; any other count prints
                        // no columns for that line.
                        if (bean1.widths.length == 2) {
                            printService.printColumnsText(bean1.texts, new int[]{20, 10}, bean1.getAligns(), callback);
                        } else if (bean1.widths.length == 3) {
                            printService.printColumnsText(bean1.texts, new int[]{18, 6, 6}, bean1.getAligns(), callback);
                        } else if (bean1.widths.length == 1) {
                            printService.printColumnsText(bean1.texts, new int[]{30}, bean1.getAligns(), callback);
                        } else if (bean1.widths.length == 4) {
                            printService.printColumnsText(bean1.texts, new int[]{10, 8, 6, 6}, bean1.getAligns(), callback);
                        }
                    } else if (type == 2) {
                        QrcodeBean bean1 = (QrcodeBean) item;
                        printService.setAlignment(bean1.align.getVal(), callback);
                        printService.printQRCode(bean1.qrcoddeStr, 8, 2, callback);
                    } else if (type == 3) {
                        TicketImageBean bean1 = (TicketImageBean) item;
                        // A recycled bitmap is skipped with a warning instead of being passed to
                        // the service, and a null image is skipped silently.
                        if (bean1.image != null && !bean1.image.isRecycled()) {
                            printService.setAlignment(bean1.align.getVal(), callback);
                            printService.printBitmap(bean1.image, callback);
                            // 空1行
                            printService.lineWrap(1, callback);
                        } else if (bean1.image != null) {
                            XLog.w(TAG, "IMAGE_BEAN bitmap已回收，跳过打印");
                        }
                    } else if (type == 4) {
                        BarCodeBean bean1 = (BarCodeBean) item;
                        printService.setAlignment(bean1.align.getVal(), callback);
                        // The arguments 8 and 0 are fixed, while the barcode's height and width
                        // come from the bean.
                        printService.printBarCode(bean1.content, 8, bean1.barHeight, bean1.barWidth, 0, new ICallback() {

                            @Override
                            public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                                XLog.i(" 商米打印 printBarCode Callback  " + isSuccess + "  code : " + code + "  msg  ： " + msg);
                            }

                            @Override
                            public IBinder asBinder() {
                                return null;
                            }
                        });
                        // 空1行
                        printService.lineWrap(1, callback);
                    }
                }
                // 走纸后切纸

                printService.lineWrap(5, callback);
                //NFCH 机型多走两行
                if (Build.MANUFACTURER.equals("SUNMI") && Build.MODEL.toUpperCase().contains("NFCH")) {
                    printService.lineWrap(2, callback);
                }
                printService.cutPaper(callback);
            }
            // This is the only place where the job result reaches notifyAction: 0 on success, or 6
            // with the service's message on failure.
            printService.exitPrinterBufferWithCallback(true, new ICallback() {

                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) {
                    XLog.i(" 商米打印Callback  " + isSuccess + "  code : " + code + "  msg  ： " + msg);
                    notifyAction(isSuccess ? 0 : 6, msg);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });

        } catch (RemoteException e) {
            XLog.i(" 商米 打印异常 " + e.getMessage());
            // A RemoteException ends the job without calling notifyAction; it is reported by
            // throwing instead.
            throw new DeviceException(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
        }
    }

}
