/*
 * Wraps the remote IPrinter service to print a PrinterMessage: startPrint replays the message's
 * items into the printer's own queue through the add methods, applies the gray level, clears the
 * message and starts the job with a listener. A static lock and a static volatile flag serialize
 * jobs across all instances; the flag is set before queuing and cleared by the listener callbacks
 * or on failure. Remote failures in the add methods are printed and swallowed, so an item that
 * fails to queue is silently left out.
 */
package com.talvatia.pay.a8device.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.peldarex.deviceservice.aidl.printer.IPrinter;
import com.peldarex.deviceservice.aidl.printer.OnPrintListener;

public class PrinterHelper {

    private IPrinter iPrinter;
    /**
     * Static, so every PrinterHelper instance shares one lock and only one thread at a time can be
     * inside startPrint.
     */
    private static Object lock=new Object();
    /**
     * Set when a job begins and cleared from the listener's callback thread; volatile so the
     * waiting loop in startPrint sees the change.
     */
    private static volatile boolean isPrinting=false;
    public PrinterHelper(IPrinter iPrinter) {
        this.iPrinter = iPrinter;
    }

    /**
     * Get printer status
     *
     * @return a valid printer error code
     */
    public int getStatus() {
        try {
            return iPrinter.getStatus();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        // PrinterErrorMsg has its own entry for this -1 failure value.
        return -1;
    }

    /**
     * Set print gray level
     *
     * @param level Print gray level, range[0, 10]
     */
    public void setGray(int level) {
        try {
            iPrinter.setGray(level);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Add text for printing queue
     */
    void addText(int fontSize, int align, boolean bold, boolean autoTrunc, String text) {
        try {
            if (TextUtils.isEmpty(text))return;
            Bundle format = new Bundle();
            format.putInt("font", fontSize);
            format.putInt("align", align);
            format.putBoolean("underline", bold);
            format.putBoolean("autoTrunc", autoTrunc);
            iPrinter.addText(format, text);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Add barcode for printing queue
     */
    void addBarCode(int align, int height, String data) {
        try {
            if (TextUtils.isEmpty(data))return;
            Bundle format = new Bundle();
            format.putInt("align", align);
            format.putInt("height", height);
            iPrinter.addBarCode(format, data);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Add qr-code for printing queue
     */
    void addQrCode(int align, int size, String data) {
        try {
            if (TextUtils.isEmpty(data))return;
            Bundle format = new Bundle();
            // The align argument is sent under the offset key and size under expectedHeight.
            format.putInt("offset", align);
            format.putInt("expectedHeight", size);
            iPrinter.addQrCode(format, data);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Add bitmap for printing queue
     */
    void addImage(int align, int height, int width, byte[] data) {
        // Null data returns before the try; only the offset key is sent with the image.
        if (data == null)return;
        try {
            Bundle format = new Bundle();
            format.putInt("offset", align);
            iPrinter.addImage(format, data);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Feed lines
     */
    void feedLine(int step) {
        if (step<=0)return;
        try {
            iPrinter.feedLine(step);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    public void startPrint( final DeviceCallback<String> deviceCallback,PrinterMessage printerMessage) {
        // Callers block here while another thread holds the lock, including while that thread
        // spins in the loop below.
        synchronized (lock){
            // Spins, holding the lock, until the previous job's onFinish or onError clears the
            // flag, which is at least one second after the job ends because of the sleep in those
            // callbacks.
            while (isPrinting){

            }
            isPrinting=true;
            XLog.d("PrinterHelper:startPrint start：");
            // A missing or empty message releases the flag and returns without invoking
            // deviceCallback, so the caller hears nothing.
            if(printerMessage==null||printerMessage.list==null||printerMessage.list.isEmpty()){
                isPrinting=false;
                return;
            }
            for (PrinterMessage.PrinterItem item:printerMessage.list){
                if(item instanceof PrinterMessage.Text){
                    PrinterMessage.Text text= (PrinterMessage.Text) item;
                    addText(text.font,text.align,text.underline,text.autoTrunc,text.text);
                } else if(item instanceof PrinterMessage.Image){
                    PrinterMessage.Image image= (PrinterMessage.Image) item;
                    addImage(image.offest,0,0,image.image);
                } else if (item instanceof PrinterMessage.Qrcode){
                    PrinterMessage.Qrcode qrcode= (PrinterMessage.Qrcode) item;
                    addQrCode(qrcode.offest,qrcode.height,qrcode.qrcode);
                } else if (item instanceof PrinterMessage.BarCode){
                    PrinterMessage.BarCode barCode= (PrinterMessage.BarCode) item;
                    addBarCode(barCode.align,barCode.height,barCode.barcode);
                }else if (item instanceof PrinterMessage.Feedline){
                    PrinterMessage.Feedline feedline= (PrinterMessage.Feedline) item;
                    feedLine(feedline.line);
                }
            }
            // The default gray of -1, or any value outside 0 to 10, leaves the printer's current
            // level unchanged.
            if (printerMessage.gray>=0&&printerMessage.gray<=10){
                setGray(printerMessage.gray);
            }
            // Cleared after queuing, so the same PrinterMessage can be refilled and passed again
            // without reprinting old items.
            printerMessage.list.clear();
            try {
                iPrinter.startPrint(new OnPrintListener.Stub() {
                    @Override
                    public void onFinish() throws RemoteException {
                        if(deviceCallback!=null){
                            // The caller is told of success before the one-second pause, so an
                            // immediate next startPrint spins until the pause ends.
                            deviceCallback.onResult("success");
                        }
                        try {
                            Thread.sleep(1000);						// 打印完毕后，需要sleep一点时间再做下一个打印操作
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        isPrinting=false;
                        XLog.d("PrinterHelper:startPrint finish：");
                    }

                    @Override
                    public void onError(int i) throws RemoteException {
                        if(deviceCallback!=null){
                            // Both the raw code and its localized text from PrinterErrorMsg are
                            // passed; unknown codes get an empty message.
                            deviceCallback.onError(i,PrinterErrorMsg.getErrorMsg(i));
                        }
                        try {
                            Thread.sleep(1000);						// 打印完毕后，需要sleep一点时间再做下一个打印操作
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        isPrinting=false;
                        XLog.d("PrinterHelper:startPrint error："+i);
                    }
                });
            } catch (android.os.RemoteException e) {
                e.printStackTrace();
                if(deviceCallback!=null){
                    deviceCallback.onError(-10,e.getMessage());
                }
                // No listener will fire, so the flag must be released here or every later
                // startPrint would spin forever.
                isPrinting=false;
            }
            XLog.d("PrinterHelper:startPrint end：");
        }
    }
}
