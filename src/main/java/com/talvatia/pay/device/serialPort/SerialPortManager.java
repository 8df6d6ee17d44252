/*
 * Manages one serial port connection through a shared instance created on first use. Opening
 * closes any held port, builds a SerialPort and a read thread fed by its input stream, and keeps
 * its output stream. The read thread starts on the first send rather than at open. Closing stops
 * the thread, then closes the stream and the port, and clears the connected flag that the busy
 * check reports.
 */
package com.talvatia.pay.device.serialPort;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class SerialPortManager {
    private static SerialPortManager instance;
    private final String TAG = this.getClass().getSimpleName();

    private SerialPort serialPort;

    //处理串口数据读取的线程
    private SerialReadThread readThread;
    //串口流
    private OutputStream outputStream;

    //控制串口波特率
    private final int BAUD_RATE = 9600;

    //是否连接成功
    public boolean isConnected = false;

    private SerialPortManager() {

    }
    
    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static SerialPortManager getInstance() {
        if(instance == null) {
            instance = new SerialPortManager();
        }
        return instance;
    }


    /**
     * The return in finally yields isConnected on both the success path and the IOException path;
     * the baud rate comes from the argument.
     */
    public boolean openSerialPort(String devicePath, int baudRate, SerialReadThread.ReadThreadCallBack callBack){
        // Opening while a port is held first releases the old port and its thread.
        if(serialPort != null){
            closeSerialPort();
        }
        try {
            serialPort = new SerialPort(new File(devicePath),baudRate,0);
            readThread = new SerialReadThread(serialPort.getInputStream());
            readThread.setCallBack(callBack);

            // 读取线程在首次发送数据时才启动
            outputStream = serialPort.getOutputStream();
            isConnected = true;
        } catch (IOException e) {
            isConnected = false;
            e.printStackTrace();
        } finally {
            return isConnected;
        }
    }

    public void closeSerialPort(){
        if(readThread != null){
            readThread.close();
            readThread = null;
        }

        if(outputStream != null){
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        if(serialPort != null){
            serialPort.close();
            serialPort = null;
        }
        isConnected = false;
    }

    public void sendDataToSerialPort(byte[] sendData){
        // A Thread can start only once, so only a thread not yet started is started here;
        // reopening creates a new thread.
        if(readThread != null && readThread.getState() == Thread.State.NEW){
            readThread.start();
        }
        try {
            // An empty array, or a stream that was never opened, skips the write; write errors are
            // only printed.
            if (sendData.length > 0 && outputStream != null) {
                outputStream.write(sendData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a Handler bound to the calling thread's Looper to interrupt the current read thread one
     * second later.
     */
    public void interruptThread(){
        if(readThread != null){
            final SerialReadThread thread = readThread;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The thread is captured when the task is posted, so a close within that
                    // second does not clear it.
                    thread.interrupt();
                }
            }, 1000);
        }
    }

    //查看串口是否被占用
    public boolean isSerialPortBeUsed(){
        // Reflects only the last open or close call through this manager.
        return isConnected;
    }
}
