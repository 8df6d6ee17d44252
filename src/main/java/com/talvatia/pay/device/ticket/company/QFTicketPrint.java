/*
 * Prints tickets through a remote print service that open() starts and binds, and whose connection
 * callback stores the engine and drains any waiting work. doPrint queues each ticket as a task,
 * and processNextBean starts the head task only while isPrinting is clear. executePrint turns the
 * bean's lines into printer entities and submits them, and the asynchronous result code sends the
 * task to the success, paper-lack, retry or failure handler. A task stays at the queue head until
 * it finishes or is abandoned, and each path that ends a task polls the queue, clears isPrinting
 * and calls processNextBean again. Column lines are laid out as fixed-width text in which
 * characters outside 0x00-0xff take two cells.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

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
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.NewPrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.dorvafen.yapi.device.printer.MulPrintStrEntity;
import com.dorvafen.yapi.device.printer.MultipleAppPrinter;
import com.dorvafen.yapi.device.printer.OnPrintListener;
import com.dorvafen.yapi.engine.DeviceServiceEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Dorvafen 打印服务小票打印
 */
public class QFTicketPrint extends AbstractTicketAction {

    public static final String TAG = "QFTicketPrint";

    /**
     * Package and action together form the service intent, and open() uses it for both
     * startService and bindService.
     */
    private static final String SERVICE_PACKAGE = "com.dorvafen.ysdk";
    private static final String SERVICE_ACTION = "com.dorvafen.ysdk.service";

    // 打印错误码
    // 0: 成功 | -1000: 基本错误 | -1001: 打印失败 | -1002: 添加打印数据失败
    // -1003: 添加图片失败 | -1004: 打印机忙 | -1005: 缺纸 | -1006: 打印机封装失败
    // -1007: 打印机故障 | -1008: 打印机过热 | -1009: 打印数据未完成 | -1010: 打印字库不存在
    // -1011: 打印内存不足 | -1012: 打印机不存在 | -1013: 设备电量过低 | -1014: 图片存储失败
    // -1999: 其它错误

    // 错误处理参数
    private static final int MAX_RETRY = 3;              // 普通错误最大重试次数
    /**
     * With the 2000 ms interval, 30 automatic attempts keep a paper-lack task waiting for about 60
     * seconds before it is dropped.
     */
    private static final int PAPER_LACK_MAX_RETRIES = 30;   // 缺纸（-1005）自动重试最大次数
    private static final long PAPER_LACK_RETRY_INTERVAL = 2000; // 缺纸自动重试间隔（ms）
    /**
     * getRetryDelay picks one of these three delays from the result code.
     */
    private static final long RETRY_DELAY_DEFAULT = 300;    // 默认重试延迟
    private static final long RETRY_DELAY_BUSY = 500;       // 打印机忙（-1004）重试延迟
    private static final long RETRY_DELAY_TOO_HOT = 1000;   // 打印机过热（-1008）重试延迟

    /**
     * Serves as the middle line width and also as the upper font-size threshold in getLineWidth.
     */
    private static final int LINE_WIDTH_58 = 32;       // 58mm 纸宽
    /**
     * Serves as the first-column width at 32 cells and also as the lower font-size threshold in
     * getLineWidth.
     */
    private static final int COLUMN_FIRST_WIDTH = 14;   // 第一列固定宽度

    /**
     * Set in onServiceConnected and cleared on disconnect or close; while it is null, executePrint
     * fails the head task with code 1 and no retry.
     */
    private DeviceServiceEngine deviceServiceEngine;
    private Context mContext;
    /**
     * Holds the bindService result first, then true or false as the connection comes and goes;
     * isCanTask reports nothing usable while it is false.
     */
    private boolean cashStatus;

    // 打印队列管理
    private final Queue<PrintTask> printQueue = new ConcurrentLinkedQueue<>();
    /**
     * Volatile because it is read and written from binder result callbacks and from main-looper
     * runnables. It stays true through ordinary retry delays, which holds back later tasks, but it
     * is cleared while waiting for paper.
     */
    private volatile boolean isPrinting = false;

    // 缺纸自动重试状态
    private Handler paperLackHandler;
    /**
     * Counts paper-lack attempts already scheduled; it is incremented inside the posted runnable
     * and reset only by stopPaperLackRetry.
     */
    private int paperLackRetryCount = 0;
    /**
     * Non-null only while a paper-lack wait is active; onPrintSuccess checks it to cancel the
     * pending automatic retry.
     */
    private PrintTask stalledPaperLackTask;

    /**
     * 打印任务封装类
     */
    private static class PrintTask {
        final TicketPrintBean bean;
        /**
         * Shared by onPrintRetry and onPrintFailed, and reset to zero for each new copy.
         */
        int retryCount = 0;
        /**
         * Number of copies already printed, compared against getPrintCount after each success.
         */
        int pageIndex = 0;

        PrintTask(TicketPrintBean bean) {
            this.bean = bean;
        }
    }

    public QFTicketPrint(Context context) {
        this.mContext = context;
        this.useESC = false;
    }

    @Override
    public boolean isCanTask() {
        // Printing is possible only when the shared helper allows it and the service binding
        // currently holds.
        return TicketPrintHelps.isTicketInCanUse() && cashStatus;
    }

    @Override
    public void open() {
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        // bindService only reports whether binding started; the engine arrives later in
        // onServiceConnected, so tickets queued before then wait in printQueue.
        mContext.startService(intent);
        cashStatus = mContext.bindService(intent, printConnService, android.content.Context.BIND_AUTO_CREATE);
        XLog.i(TAG + " bind Dorvafen print result:" + cashStatus);
        notifyOpen(cashStatus, cashStatus ? I18nUtils.getString(R.string.success) : I18nUtils.getString(R.string.shang_mi_xiao_piao_fu_wu_qi_dong_shi_bai));
    }

    @Override
    public void close() {
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound, so
            // the call sits inside the try.
            if (printConnService != null) {
                mContext.unbindService(printConnService);
            }
        } catch (Exception e) {
            XLog.e(TAG + " close error: " + e.getMessage());
        }
        // 清空打印队列和缺纸重试
        stopPaperLackRetry();
        printQueue.clear();
        isPrinting = false;
        deviceServiceEngine = null;
        cashStatus = false;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public void doPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        // Offer first, then try to start; if a task is already in flight, this one just waits
        // behind it.
        printQueue.offer(new PrintTask(ticketPrintBean));
        XLog.i(TAG + " 加入打印队列，当前队列长度: " + printQueue.size());
        processNextBean();
    }

    @Override
    public synchronized void workPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        doPrint(ticketPrintBean);
    }

    @Override
    public void openCashBox() {
        // Dorvafen 设备暂不支持钱箱功能
        XLog.i(TAG + " Morefun设备暂不支持钱箱功能");
    }

    private ServiceConnection printConnService = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            XLog.i(TAG + " Morefun打印服务断开 onServiceDisconnected  " + name);
            // Dropping the engine means any retry that later runs fails immediately through the
            // null-engine check in executePrint.
            deviceServiceEngine = null;
            cashStatus = false;
            // 服务断开时清空队列和缺纸重试
            stopPaperLackRetry();
            printQueue.clear();
            isPrinting = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            XLog.i(TAG + " Morefun打印服务连接 onServiceConnected " + name + " " + service);
            deviceServiceEngine = DeviceServiceEngine.Stub.asInterface(service);
            cashStatus = true;
            // Starts any tickets that were queued while the service was still connecting.
            processNextBean();
        }
    };

    /**
     * 从队列中取出下一个任务执行打印
     */
    private synchronized void processNextBean() {
        // Keeps exactly one task in flight; the handlers that finish a task call back here after
        // clearing the flag.
        if (isPrinting) {
            XLog.d(TAG + " processNextBean: 正在打印中，跳过");
            return;
        }
        // peek rather than poll, so the retry and paper-lack handlers can find the same task at
        // the head again.
        PrintTask task = printQueue.peek();
        if (task == null) {
            XLog.d(TAG + " processNextBean: 队列为空");
            return;
        }
        isPrinting = true;
        // Subtracts one because the task being started is still counted in the queue.
        XLog.i(TAG + " 开始打印, 剩余队列: " + (printQueue.size() - 1));
        executePrint(task);
    }

    /**
     * 执行单个打印任务
     */
    private void executePrint(final PrintTask task) {
        TicketPrintBean bean = task.bean;
        XLog.i(TAG + " executePrint " + bean.toString() + " page=" + task.pageIndex + " retry=" + task.retryCount);

        if (deviceServiceEngine == null) {
            XLog.e(TAG + " deviceServiceEngine null");
            onPrintFailed(task, 1, I18nUtils.getString(R.string.huo_qu_da_yin_ji_shi_li_shi_bai), false);
            return;
        }

        try {
            // A remote call; a RemoteException from it or from printStr is caught below and
            // retried.
            MultipleAppPrinter printer = deviceServiceEngine.getMultipleAppPrinter();
            if (printer == null) {
                XLog.e(TAG + " printer null");
                onPrintFailed(task, 1, I18nUtils.getString(R.string.huo_qu_da_yin_ji_shi_li_shi_bai), false);
                return;
            }

            // 非位图打印时先处理票据位图
            if (!bean.isBitmapPrint) {
                NewPrintUtils.handleTicketBitmap(bean);
            }

            List<MulPrintStrEntity> entityList = new ArrayList<>();
            // The entity list is rebuilt from the bean on every copy and every retry, so the bean
            // must be left unchanged by this loop.
            for (int i = 0; i < bean.getLineList().size(); i++) {
                AbstractLineBean itemData = bean.getLineList().get(i);
                // Lines with no size or with HIDE produce no output.
                if (itemData.textSize == null || itemData.textSize == TicketTextSize.HIDE) {
                    continue;
                }
                // Width-x1 and height-x1 sizes both print at FONT_SIZE_BIG's value; any other size
                // uses its own value, cast to int.
                int fontSize = (int) getQFFontSize(itemData.textSize);

                int type = itemData.getType();
                // Types 0 to 4 are handled below; any other type adds nothing.
                switch (type) {
                    case 0: // 普通文字行
                        SimpleLineBean simpleLine = (SimpleLineBean) itemData;
                        // Text is sent at 1.5 times the mapped size, for example 16 becomes 24,
                        // and column layout uses the same scaled size.
                        MulPrintStrEntity entity = new MulPrintStrEntity(simpleLine.text, (int)(fontSize * 1.5f));
                        entity.setGravity(ticketAlignToGravity(simpleLine.align));
                        if (simpleLine.textEmphasized) {
                            entity.setIsBold(1);
                        }
                        entityList.add(entity);
                        break;

                    case 1: // 多列文字
                        ColumnLineBean columnLine = (ColumnLineBean) itemData;
                        // 首列为维语或藏文时单独打印一行，并从列中临时移除
                        String uyghurText = null;
                        // A first column in Uyghur or Tibetan gets its own left-aligned line at
                        // the unscaled size. It is then blanked so the column formatter treats it
                        // as empty.
                        if (columnLine.texts.length > 0 && (StringUtils.containsUyghur(columnLine.texts[0])||StringUtils.isTibetan(columnLine.texts[0]))) {
                            uyghurText = columnLine.texts[0];
                            MulPrintStrEntity uyghurEntity = new MulPrintStrEntity(uyghurText, fontSize);
                            uyghurEntity.setGravity(3); // 3 = LEFT
                            entityList.add(uyghurEntity);
                            columnLine.texts[0] = "";
                        }

                        // 按列宽格式化整行
                        String columnText = formatColumnLine(columnLine.texts, (int)(fontSize * 1.5f));
                        // A null or empty result adds no entity.
                        if (columnText != null && !columnText.isEmpty()) {
                            entityList.add(new MulPrintStrEntity(columnText, (int)(fontSize * 1.5f)));
                        }

                        // 恢复 texts 数组
                        if (uyghurText != null) {
                            // The original text is restored because later copies and retries
                            // rebuild from the same bean and would otherwise lose it.
                            columnLine.texts[0] = uyghurText;
                        }
                        break;

                    case 2: // 二维码
                        QrcodeBean qrcodeLine = (QrcodeBean) itemData;
                        try {
                            // The QR code is built at size 300 by the printer service; a null
                            // bitmap or an exception skips the line and the rest of the ticket
                            // still prints.
                            Bitmap qrBitmap = printer.generateQrBitmap(qrcodeLine.qrcoddeStr, 300, null);
                            if (qrBitmap != null) {
                                MulPrintStrEntity qrEntity = new MulPrintStrEntity();
                                qrEntity.setBitmap(qrBitmap);
                                qrEntity.setGravity(ticketAlignToGravity(qrcodeLine.align));
                                entityList.add(qrEntity);
                            }
                        } catch (Exception e) {
                            XLog.e(TAG + " 二维码生成异常: " + e.getMessage());
                        }
                        break;

                    case 4: // 条形码
                        // 以文字形式打印条形码内容
                        BarCodeBean barCodeLine = (BarCodeBean) itemData;
                        // The barcode content is printed as plain text followed by a newline
                        // entity.
                        MulPrintStrEntity barEntity = new MulPrintStrEntity(barCodeLine.content, fontSize);
                        barEntity.setGravity(ticketAlignToGravity(barCodeLine.align));
                        entityList.add(barEntity);
                        entityList.add(new MulPrintStrEntity("\n", fontSize));
                        break;

                    case 3: // 图片
                        // 图片直接通过 bitmap 字段传入
                        TicketImageBean imageLine = (TicketImageBean) itemData;
                        // An image line with no bitmap produces nothing, not even its newline.
                        if (imageLine.image != null) {
                            MulPrintStrEntity imgEntity = new MulPrintStrEntity();
                            imgEntity.setBitmap(imageLine.image);
                            imgEntity.setGravity(ticketAlignToGravity(imageLine.align));
                            entityList.add(imgEntity);
                            entityList.add(new MulPrintStrEntity("\n", fontSize));
                        }
                        break;
                }
            }

            //任务完成后 追加下空行
            for (int i=0;i<3;i++) {
                // Three size-24 newlines are appended after every ticket copy.
                entityList.add(new MulPrintStrEntity("\n", 24));
            }

            Bundle bundle = new Bundle();
            bundle.putInt("graylevel", -2);

            // The result arrives later through the binder callback, and the task moves on from
            // there instead of from this method.
            printer.printStr(entityList, new OnPrintListener.Stub() {
                @Override
                public void onPrintResult(int code) {
                    XLog.i(TAG + " Morefun打印结果: " + code + " page=" + task.pageIndex + " retry=" + task.retryCount);
                    // Paper lack is checked before the retryable set; any code in neither group
                    // fails the task with code 6.
                    if (code == 0) {
                        onPrintSuccess(task);
                    } else if (code == -1005) {
                        // 缺纸（-1005）：暂停队列，启动自动重试
                        onPrintPaperLack(task);
                    } else if (isRetryableError(code)) {
                        onPrintRetry(task, code);
                    } else {
                        onPrintFailed(task, 6, "Dorvafen print error: " + code + " " + getErrorName(code), false);
                    }
                }
            }, bundle);

        } catch (RemoteException e) {
            XLog.e(TAG + " 打印异常 " + e.getMessage());
            // Only this path calls onPrintFailed with retry enabled, using the shared retryCount.
            onPrintFailed(task, 6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang), true);
        }
    }

    /**
     * 打印成功处理，支持多联打印
     */
    private void onPrintSuccess(PrintTask task) {
        // Success after a paper-lack wait cancels the pending automatic retry and resets its
        // counter.
        if (stalledPaperLackTask != null) {
            XLog.i(TAG + " 缺纸已恢复，打印成功");
            stopPaperLackRetry();
        }
        // Example with getPrintCount 2: the first success makes pageIndex 1, so the same task
        // prints again; the second makes it 2 and the task completes.
        task.pageIndex++;
        if (task.pageIndex < task.bean.getPrintCount()) {
            // 还有联次未打印，继续打印下一联
            task.retryCount = 0;
            XLog.i(TAG + " 第" + task.pageIndex + "联打印成功，继续下一联");
            executePrint(task);
        } else {
            // 该任务全部打印完成
            printQueue.poll();
            // The queue head is removed before the flag is cleared, so processNextBean below
            // starts the next ticket, not this one.
            isPrinting = false;
            XLog.i(TAG + " 打印完成，剩余队列: " + printQueue.size());
            // Success is reported once per ticket, not once per copy.
            notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc));
            processNextBean();
        }
    }


    /**
     * 打印机缺纸处理（-1005）：保持任务在队列头部，启动自动缺纸重试
     */
    private void onPrintPaperLack(PrintTask task) {
        // Clearing the flag lets a new doPrint restart the stalled head task at once; the
        // scheduled runnable then sees isPrinting set and stops.
        isPrinting = false;
        stalledPaperLackTask = task;
        XLog.w(TAG + " 打印机缺纸，任务保留在队首，启动自动重试（间隔" + PAPER_LACK_RETRY_INTERVAL + "ms，最多" + PAPER_LACK_MAX_RETRIES + "次）");
        // 通知外部缺纸状态
        notifyNopaper(false, task.bean);
        // Each failed attempt comes back here, so this call both schedules the next try and
        // enforces the limit.
        schedulePaperLackRetry();
    }

    /**
     * 安排缺纸自动重试
     */
    private void schedulePaperLackRetry() {
        if (paperLackHandler == null) {
            // Main-looper handler, so the retry runnable runs on the main thread.
            paperLackHandler = new Handler(Looper.getMainLooper());
        }
        // 清除旧的回调，防止重复触发
        paperLackHandler.removeCallbacksAndMessages(null);

        // At the limit, or once the service is gone, the stalled head task is polled and dropped
        // with code 7, and the queue moves on.
        if (paperLackRetryCount >= PAPER_LACK_MAX_RETRIES || deviceServiceEngine == null) {
            // 重试次数耗尽或服务已断开，放弃该任务
            stopPaperLackRetry();
            printQueue.poll();
            isPrinting = false;
            stalledPaperLackTask = null;
            XLog.e(TAG + " 缺纸自动重试已耗尽（" + PAPER_LACK_MAX_RETRIES + "次），放弃该任务");
            notifyAction(7, I18nUtils.getString(R.string.da_yin_ji_mei_you_zhi_i));
            processNextBean();
            return;
        }

        paperLackHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Counted before the attempt: after the 30th attempt fails, the next schedule call
                // sees 30 >= 30 and gives up.
                paperLackRetryCount++;
                PrintTask task = printQueue.peek();
                // Stops when another path has already emptied the queue or restarted the head
                // task.
                if (task == null || isPrinting) {
                    // 队列已清空或正在打印中，停止重试
                    stopPaperLackRetry();
                    stalledPaperLackTask = null;
                    return;
                }
                XLog.i(TAG + " 缺纸自动重试 " + paperLackRetryCount + "/" + PAPER_LACK_MAX_RETRIES + "，队列长度: " + printQueue.size());
                isPrinting = true;
                executePrint(task);
            }
        }, PAPER_LACK_RETRY_INTERVAL);
    }

    /**
     * 停止缺纸自动重试
     */
    private void stopPaperLackRetry() {
        if (paperLackHandler != null) {
            // Clears every callback on this handler; onPrintRetry posts on separate Handler
            // instances, so its delays are not affected.
            paperLackHandler.removeCallbacksAndMessages(null);
        }
        stalledPaperLackTask = null;
        paperLackRetryCount = 0;
    }

    /**
     * 根据错误码获取重试延迟（-1008→1000ms, -1004→500ms, 其他→300ms）
     */
    private static long getRetryDelay(int code) {
        // Example: -1008 waits 1000 ms, -1004 waits 500 ms, and -1011 falls to the 300 ms default.
        switch (code) {
            case -1008: // 打印机过热
                return RETRY_DELAY_TOO_HOT;
            case -1004: // 打印机忙
                return RETRY_DELAY_BUSY;
            default:
                return RETRY_DELAY_DEFAULT;
        }
    }

    /**
     * 判断错误码是否可重试（-1011, -1004, -1001, -1009, -1008）
     */
    private static boolean isRetryableError(int code) {
        // -1005 is handled before this check; any code not listed here ends the task.
        switch (code) {
            case -1011: // 内存不足
            case -1004: // 打印机忙
            case -1001: // 打印失败
            case -1009: // 打印数据未完成
            case -1008: // 打印机过热
                return true;
            default:
                return false;
        }
    }

    /**
     * 打印重试处理（带 Handler.postDelayed 延迟）
     */
    private void onPrintRetry(final PrintTask task, int code) {
        task.retryCount++;
        // With MAX_RETRY 3, a copy is tried at most four times; the fourth failure drops the task
        // with code 6.
        if (task.retryCount <= MAX_RETRY) {
            final long delay = getRetryDelay(code);
            XLog.w(TAG + " 打印失败(" + getErrorName(code) + ")，第" + task.retryCount + "次重试，延迟" + delay + "ms");
            // isPrinting stays true during the delay, so queued tickets keep waiting behind this
            // one.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    executePrint(task);
                }
            }, delay);
        } else {
            // 达到最大重试次数，放弃该任务
            printQueue.poll();
            isPrinting = false;
            XLog.e(TAG + " 打印失败(" + getErrorName(code) + ")，已达最大重试次数" + MAX_RETRY + "，放弃");
            notifyAction(6, "Dorvafen print retry exhausted: " + code + " " + getErrorName(code));
            processNextBean();
        }
    }

    /**
     * 打印失败处理，retryable 为 true 时先延迟重试
     */
    private void onPrintFailed(final PrintTask task, int code, String msg, boolean retryable) {
        // When retryable, it shares the retry budget with onPrintRetry, since both increment
        // task.retryCount.
        if (retryable) {
            task.retryCount++;
            if (task.retryCount <= MAX_RETRY) {
                XLog.w(TAG + " RemoteException打印失败，第" + task.retryCount + "次重试");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        executePrint(task);
                    }
                }, RETRY_DELAY_DEFAULT);
                return;
            }
        }
        // 不可恢复错误：放弃该任务，继续处理下一个
        printQueue.poll();
        // The task is dropped without a retry; code 1 means no engine or printer, code 6 a print
        // error.
        isPrinting = false;
        XLog.e(TAG + " 打印失败(不可恢复): " + msg);
        notifyAction(code, msg);
        processNextBean();
    }

    /**
     * 错误码名称映射（用于日志输出）
     */
    private static String getErrorName(int code) {
        // Used only to make log and notify messages readable; unknown codes come back as
        // Unknown(code).
        switch (code) {
            case 0: return "Success";
            case -1000: return "Printer_Base_Error";
            case -1001: return "Printer_Print_Fail";
            case -1002: return "Printer_AddPrnStr_Fail";
            case -1003: return "Printer_AddImg_Fail";
            case -1004: return "Printer_Busy";
            case -1005: return "Printer_PaperLack";
            case -1006: return "Printer_Wrong_Package";
            case -1007: return "Printer_Fault";
            case -1008: return "Printre_TooHot";
            case -1009: return "Printer_UnFinished";
            case -1010: return "Printer_NoFontLib";
            case -1011: return "Printer_OutOfMemory";
            case -1012: return "Printer_No_Printer";
            case -1013: return "Printer_Low_Power";
            case -1014: return "Printer_SaveImg_Fail";
            case -1999: return "Printer_Other_Error";
            default: return "Unknown(" + code + ")";
        }
    }

    /**
     * 纯文本 整行行格式化（支持1~4列）
     *   1 个 text = 普通文字行，原样返回
     *   2 个 text = 左右两列（左对齐 + 填充 + 右对齐）
     *   3 个 text = 第一列定宽（超宽折行）+ 后两列左右对齐
     *   4 个 text = 前两列各占 1/5，其余宽度分给后两列
     * 超出列宽的内容按列折行
     */
    private String formatColumnLine(String[] texts,int fontSize) {
        // Null or empty texts give an empty string, which executePrint skips.
        if (texts == null || texts.length == 0) return "";

        try {
            // 行宽按字号分档：≤14→48格，≥32→20格，其余→32格
            int lineWidth = getLineWidth(fontSize);
            // 第一列宽度：行宽 32 时固定 14 格，否则为行宽一半减 2
            int firstColWidth = (lineWidth == 32)
                    ? COLUMN_FIRST_WIDTH
                    : lineWidth / 2 - 2;

            // With more than four texts, formatFourColumns lays out only the first four.
            int count = texts.length;
            if (count == 1) {
                return texts[0] != null ? texts[0] : "";
            } else if (count == 2) {
                return formatTwoColumns(texts[0], texts[1], lineWidth);
            } else if (count == 3) {
                return formatThreeColumns(texts[0], texts[1], texts[2], lineWidth, firstColWidth);
            } else if (count < 4) {
                return "";
            } else {
                return formatFourColumns(texts, lineWidth);
            }
        } catch (Exception e) {
            // Fallback joins the non-null texts with two spaces and trims the ends.
            XLog.e(TAG + " formatColumnLine error: " + e.getMessage());
            StringBuilder sb = new StringBuilder();
            for (String t : texts) {
                if (t != null) {
                    sb.append(t).append("  ");
                }
            }
            return sb.toString().trim();
        }
    }

    /**
     * Takes the scaled size. Example: raw 8 gives 12, so 48 cells with a first column of 22; raw
     * 16 gives 24, so 32 cells with a first column of 14; raw 24 gives 36, so 20 cells with a
     * first column of 8.
     */
    private int getLineWidth(int c){
        if(c<=COLUMN_FIRST_WIDTH){
            return LINE_WIDTH_58+16;
        }
        if(c >= LINE_WIDTH_58){
            return 20;
        }

        return LINE_WIDTH_58;
    }

    /**
     * 格式化2列，左右对齐
     */
    private String formatTwoColumns(String c1, String c2, int lineWidth) {
        // Null columns are treated as empty.
        if (c1 == null) c1 = "";
        if (c2 == null) c2 = "";

        int l1 = calLength(c1);
        int l2 = calLength(c2);
        // Example at 32 cells: two 5-cell texts are joined by 22 spaces. If the texts do not fit,
        // they are joined by two spaces and no wrapping is done.
        if (l1 + l2 <= lineWidth) {
            int spaceLength = lineWidth - l1 - l2;
            return c1 + addBlank("", spaceLength) + c2;
        } else {
            // 列内容放不下，直接用 2 个空格分隔
            return c1 + "  " + c2;
        }
    }

    /**
     * 格式化3列。第1列超宽时折行，后两列只在首行输出。
     */
    private String formatThreeColumns(String c1, String c2, String c3, int lineWidth, int firstColWidth) {
        if (c1 == null) c1 = "";
        if (c2 == null) c2 = "";
        if (c3 == null) c3 = "";

        int l1 = calLength(c1);

        // Space left for columns two and three after the first column and a 3-cell allowance, for
        // example 32 - 14 - 3 = 15.
        int secLnWidth = lineWidth - firstColWidth - 3;
        // Number of extra rows the first column needs: 28 cells at width 14 gives 2, reduced to 1
        // because it divides exactly, so two rows; 30 cells gives three rows.
        int cont = l1 / firstColWidth;
        if (l1 % firstColWidth == 0 && l1 > 0) cont--;

        StringBuilder sb = new StringBuilder();
        if (cont > 0) {
            for (int i = 0; i <= cont; i++) {
                if (i == 0) {
                    // checkLength includes a double-width character that crosses the limit, so a
                    // row can be one cell wider; the padding then shrinks, because addBlank adds
                    // nothing for a zero or negative count.
                    int c1EndIndex = checkLength(c1, firstColWidth);
                    String c1Part = c1.substring(0, Math.min(c1EndIndex, c1.length()));
                    sb.append(c1Part);
                    int pad1Len = firstColWidth - calLength(c1Part);
                    sb.append(addBlank("", pad1Len + 2)); // 第一列与第二列间隔固定 2 空格

                    // Columns two and three appear only on the first row, followed by a newline.
                    String twoCols = formatTwoColumns(c2, c3, secLnWidth);
                    sb.append(twoCols);
                    sb.append("\n");
                } else if (i < cont) {
                    // Middle rows hold only the first-column slice between two cell offsets.
                    int startIdx = checkLength(c1, firstColWidth * i);
                    int endIdx = checkLength(c1, firstColWidth * (i + 1));
                    String c1Part = c1.substring(startIdx, Math.min(endIdx, c1.length()));
                    sb.append(c1Part);
                    sb.append("\n");
                } else { // 最后一行
                    int startIdx = checkLength(c1, firstColWidth * i);
                    // The last row takes the rest of the text, with no trailing newline.
                    if (startIdx < c1.length()) {
                        sb.append(c1.substring(startIdx));
                    }
                }
            }
        } else {
            // The whole first column fits on one row, so it is padded to width and followed by the
            // two right-hand columns.
            sb.append(c1);
            int pad1Len = firstColWidth - l1;
            if (pad1Len > 0) sb.append(addBlank("", pad1Len));
            sb.append("  "); // 2 空格
            String twoCols = formatTwoColumns(c2, c3, secLnWidth);
            sb.append(twoCols);
        }
        return sb.toString();
    }

    /**
     * 格式化4列，强制多行对齐。
     */
    private String formatFourColumns(String[] texts, int lineWidth) {
        // Example at 32 cells: widths are 6, 6, 9 and 8, which with three single-space gaps total
        // exactly 32; c4w only reduces the remaining space.
        int c1w = lineWidth / 5;
        int c4w = lineWidth / 5;
        int remW = lineWidth - c1w - c4w;
        int c2w = remW / 2 - 1;
        int c3w = remW - c2w - 3;
        int[] colWidths = {c1w, c1w, c2w, c3w};
        int maxRows = 1;
        for (int i = 0; i < 4 && i < texts.length; i++) {
            String t = texts[i] != null ? texts[i] : "";
            // Ceiling division of cells by column width; an empty text gives 0, while maxRows
            // never drops below 1.
            int rows = (calLength(t) + colWidths[i] - 1) / colWidths[i];
            if (rows > maxRows) maxRows = rows;
        }
        StringBuilder sb = new StringBuilder();
        for (int r = 0; r < maxRows; r++) {
            for (int i = 0; i < 4 && i < texts.length; i++) {
                String t = texts[i] != null ? texts[i] : "";
                int cw = colWidths[i];
                // Each row takes the slice between cell offsets cw*r and cw*(r+1), converted to
                // character indexes.
                int idxStart = checkLength(t, cw * r);
                int idxEnd = checkLength(t, cw * (r + 1));
                String part = (idxStart < t.length()) ? t.substring(idxStart, Math.min(idxEnd, t.length())) : "";
                int pl = cw - calLength(part);
                // 四列间固定 1 空格
                if (i > 0) sb.append(" ");
                sb.append(part);
                // Every column except the last is padded to its width; the last is not padded, and
                // no newline follows the final row.
                if (i < 3 && pl > 0) sb.append(addBlank("", pl));
            }
            if (r < maxRows - 1) sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * 计算字符串视觉长度，非单字节字符按 2 计。
     * 空格同样计入长度，用作排版占位。
     */
    private int calLength(String original) {
        if (original == null || original.isEmpty()) return 0;
        int length = 0;
        for (int i = 0; i < original.length(); i++) {
            String s = original.substring(i, i + 1);
            // Each UTF-16 char is tested alone, so a surrogate pair counts as 4 cells.
            if (s.matches("[^\\x00-\\xff]")) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    private int checkLength(String original, int ln) {
        // Returns the number of characters needed to reach ln cells. Example: "ab中" with ln 3
        // gives 1, 2 and then 4 cells, so it returns 3; a string that never reaches ln returns its
        // full length, and ln <= 0 returns 0.
        if (original == null || ln <= 0) return 0;
        int total = 0;
        for (int i = 0; i < original.length(); i++) {
            String s = original.substring(i, i + 1);
            if (s.matches("[^\\x00-\\xff]")) {
                total += 2;
            } else {
                total++;
            }
            if (total >= ln) return i + 1;
        }
        return original.length();
    }

    private String addBlank(String str, int length) {
        // A zero or negative length returns str unchanged.
        StringBuilder sb = new StringBuilder(str == null ? "" : str);
        for (int i = 0; i < length; i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    private int ticketAlignToGravity(TicketAlign align) {
        // 17, 5 and 3 match android.view.Gravity CENTER, RIGHT and LEFT; a null align and any
        // unlisted value fall back to LEFT.
        if (align == null) return 3; // LEFT
        switch (align.getVal()) {
            case 1: return 17; // CENTER
            case 2:  return 5;  // RIGHT
            default:                return 3;  // LEFT
        }
    }

    private float getQFFontSize(TicketTextSize size) {
        // The caller filters out null sizes, so size.getVal() is never called on null here.
        if (size == TicketTextSize.FONT_SIZE_WIDTH_X1 || size == TicketTextSize.FONT_SIZE_HEIGHT_X1) {
            return TicketTextSize.FONT_SIZE_BIG.getVal();
        }
        return size.getVal();
    }
}
