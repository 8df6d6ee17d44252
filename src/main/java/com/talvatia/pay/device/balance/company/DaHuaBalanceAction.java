/*
 * Drives a scale by polling: writeData sends a single request byte, reply bytes are collected as
 * they arrive, and once 350 ms pass with no new bytes a handler thread reports the buffered text
 * through notifyWeight and sends the next request. The loop continues while isScanRead is true. A
 * non-null usbDevice selects the USB serial printer as transport; otherwise the serial port
 * manager is used, with the port looked up from the device name. Both open paths start the handler
 * thread after a successful open, and that start sends the first request if startWeight has
 * already been called; close releases both transports and the thread.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbSerialPrinter;
import com.talvatia.pay.device.usbserial.util.SerialInputOutputManager;
import com.talvatia.pay.device.utils.CommandUtil;

public class DaHuaBalanceAction extends AbstractBlanceAction {
    private static final int MSG_END_READ_DATA=2;

    /**
     * Holds the reply text for the current request and is replaced with an empty buffer before
     * each write.
     */
    StringBuffer readStr=new StringBuffer();
    /**
     * Incoming bytes are buffered only while this is true; it is set by each write.
     */
    private boolean waitRead;
    /**
     * Set by startWeight and cleared by stopWeight; writeData does nothing while it is false.
     */
    private boolean isScanRead;
    private Handler handler;
    UsbSerialPrinter usbSerialPrinter;
    /**
     * When null, writes and reads go through the serial port.
     */
    UsbDevice usbDevice;
    public DaHuaBalanceAction(Context context) {
        super(context);
    }

    /**
     * 开始工作
     * @throws Exception
     */
    @Override
    public void startWeight() throws Exception {
        isScanRead=true;
        writeData();
    }

    @Override
    public void stopWeight() throws Exception {
        isScanRead=false;
        if(usbDevice==null){
            SerialPortManager.getInstance().interruptThread();
        }
        if(handler!=null){
            // The next request is sent only from the handler, so removing the pending end-of-read
            // message ends the loop.
            handler.removeMessages(MSG_END_READ_DATA);
        }
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public void writeData() {
        if(!isScanRead){
            return;
        }
        byte[] t = {0x50};

        if(usbDevice!=null){
            if(usbSerialPrinter==null){
                Log.d(TAG,"usbSerialPrinter is null");
                return;
            }
            waitRead=true;
            // A fresh buffer means the report holds only bytes that came after this request.
            readStr=new StringBuffer();
            usbSerialPrinter.write(t);
        }else {
            waitRead=true;
            readStr=new StringBuffer();
            SerialPortManager.getInstance().sendDataToSerialPort(t);
        }

    }

    @Override
    public boolean isCanTask() {
        // Reports only the USB transport; an open serial port still gives false.
        return usbSerialPrinter!=null;
    }

    @Override
    public void open() {
        if(usbDevice==null){
            notifyOpen(false,"usb\u4e0d\u5b58\u5728");
            return;
        }
        // The value requestPermission returns is passed to openWithPermission at once, and the
        // listener passes its own later result the same way.
        openWithPermission(USBController.getInstance().requestPermission(usbDevice,(device, isOpen) -> {
            openWithPermission(isOpen);
        }));

    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }


    public void closeSerilPort(){
        SerialPortManager.getInstance().closeSerialPort();
    }

    /**
     * 打开串口式的電子秤設備
     * @return
     */
    public boolean connectSerilPort(){
        // The lower-cased device name is the key into CommandUtil.serialMap; a name that is not a
        // key fails before any port is opened.
        String devName= Build.DEVICE.toLowerCase();
        if(!CommandUtil.serialMap.containsKey(devName)){
            notifyOpen(false,"\u8bbe\u5907\u4e0d\u5b58\u5728");
            return false;
        }
        // Opens the mapped port at 9600 baud, with callBack receiving the raw bytes.
        boolean b=SerialPortManager.getInstance().openSerialPort(CommandUtil.serialMap.get(devName), 9600,callBack);
        if(b){
            notifyOpen(true,"\u6253\u5f00\u6210\u529f");
            startHandlerThread();
        }else {
            notifyOpen(false,"\u8bbe\u5907\u4e0d\u5b58\u5728");
        }
        return b;
    }
    SerialReadThread.ReadThreadCallBack callBack=new SerialReadThread.ReadThreadCallBack() {
        @Override
        public void callBack(byte[] res) {
            if(waitRead){
                // Each chunk pushes the end-of-read back by 350 ms; chunks at 0, 100 and 200 ms
                // give one report at about 550 ms.
                if(handler.hasMessages(MSG_END_READ_DATA)){
                    handler.removeMessages(MSG_END_READ_DATA);
                }
                readStr.append(new String(res));
                handler.sendEmptyMessageDelayed(MSG_END_READ_DATA,350);
            }
        }
    };
    private void startHandlerThread() {

        // Each successful open starts a new thread; close quits its looper.
        HandlerThread handlerThread=new HandlerThread("readWeight");
        handlerThread.start();
        handler=new Handler(handlerThread.getLooper(),new Handler.Callback(){
            @Override
            public boolean handleMessage(Message message) {
                if(message.what==MSG_END_READ_DATA){
                    // 读取结束：上报重量并发起下一次读取
                    notifyWeight(true,"\u6210\u529f",readStr.toString());
                    writeData();
                }
                return true;
            }
        });
        // Sends the first request here when startWeight was called before the device opened.
        if(isScanRead){
            writeData();
        }
    }
    private SerialInputOutputManager.Listener readListener=new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(byte[] res) {
            if(waitRead&&handler!=null){
                if(handler.hasMessages(MSG_END_READ_DATA)){
                    handler.removeMessages(MSG_END_READ_DATA);
                }
                readStr.append(new String(res));
                handler.sendEmptyMessageDelayed(MSG_END_READ_DATA,350);
            }
        }

        @Override
        public void onRunError(Exception e) {
            // Read errors are reported with null data, so the listener gets weight 0 and the error
            // message as cmd.
            notifyWeight(false,e.getLocalizedMessage(),null);
        }
    };
    private void openWithPermission(boolean isOpen) {
        if(isOpen){
            try {
                usbSerialPrinter=new UsbSerialPrinter(context,usbDevice);
                usbSerialPrinter.setDefaultParameters();
                usbSerialPrinter.startReadListener(readListener);
                notifyOpen(true,"\u6253\u5f00\u6210\u529f");
            } catch (Exception e) {
                e.printStackTrace();
                notifyOpen(false,e.getLocalizedMessage());
                // Cleared on failure, so isCanTask stays false and no handler thread starts.
                usbSerialPrinter=null;
            }
            if(usbSerialPrinter!=null){
                startHandlerThread();
            }
        }else{
            notifyOpen(false,"\u6ca1\u6709USB\u6743\u9650");
        }
    }

    @Override
    public void close() {
        // Releases both transports, since either one may have been opened.
        if(SerialPortManager.getInstance().isConnected){
            SerialPortManager.getInstance().closeSerialPort();
        }
        if(usbSerialPrinter!=null){
            usbSerialPrinter.close();
        }
        usbSerialPrinter=null;
        // Clearing the device means open fails until setUsbDevice is called again.
        usbDevice=null;
        // Handler is null when nothing was opened, so the quit is guarded and the exception is
        // caught.
        try{
            handler.getLooper().quit();
        }catch (Exception e){
            e.printStackTrace();
        }
        handler=null;
    }


}
