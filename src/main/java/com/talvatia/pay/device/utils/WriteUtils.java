/*
 * Sends byte payloads to a plain OutputStream or to an Apache MINA IoSession. Each session write
 * blocks on its WriteFuture until the write finishes and logs the byte count and elapsed
 * milliseconds. The list-based variants join the byte arrays in order, repeated 'times' times,
 * into one buffer. getBytes builds that same joined array without sending it.
 */
package com.talvatia.pay.device.utils;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.STBaseBean;
import com.talvatia.pay.device.bean.STByteBean;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IoSession;

/**
 * byte[]写入 需要等待写入完成
 */
public class WriteUtils {

    private static final String TAG = "WriteUtils";

    public static void write(OutputStream os, List<byte[]> bytes, int length) throws IOException {
        ByteBuffer.allocate(length + 1024);
        // A null or empty list writes nothing. Otherwise each array is written in list order, with
        // no flush here.
        if (bytes == null || bytes.size() <= 0) {
            return;
        }
        for (int i = 0; i < bytes.size(); i++) {
            os.write(bytes.get(i));
        }
    }

    public static void write(IoSession session, List<byte[]> bytes, int length, int times) throws Exception {
        // The buffer is fixed at length * times and is not set to expand, so the given length must
        // cover the total size of all arrays in the list, or put fails.
        IoBuffer aimBuffer = IoBuffer.allocate(length * times);
        int size = bytes.size();
        for (int i = 0; i < times; i++) {
            for (int j = 0; j < size; j++) {
                aimBuffer.put(bytes.get(j));
            }
        }

        // Flip sets the limit to the bytes actually written, so only those are sent.
        aimBuffer.flip();
        long time2 = System.currentTimeMillis();
        WriteFuture future = session.write(aimBuffer);
        // The calling thread blocks until the write completes or fails, and interrupts do not end
        // the wait.
        future.awaitUninterruptibly();
        android.util.Log.d(TAG, "socket写入字节：" + length * times + " 花费时间：" + (System.currentTimeMillis() - time2));
        aimBuffer.free();
    }

    public static WriteFuture write(IoSession session, STBaseBean baseBean) throws DeviceException {
        long time = System.currentTimeMillis();
        WriteFuture future;
        // Type 200 marks a raw-byte bean, whose payload is wrapped and sent directly. Any other
        // bean is handed to the session as an object.
        if (200 == baseBean.getType()) {
            STByteBean byteBean = (STByteBean) baseBean;
            IoBuffer aimBuffer = IoBuffer.wrap(byteBean.getT());
            future = session.write(aimBuffer);
            future.awaitUninterruptibly();
            Log.i(TAG, "socket写入字节：" + byteBean.getT().length + " 花费时间：" + (System.currentTimeMillis() - time));
            aimBuffer.free();
        } else {
            future = session.write(baseBean);
            future.awaitUninterruptibly();
            Log.i(TAG, "socket写入对象：" + baseBean.toString() + " 花费时间：" + (System.currentTimeMillis() - time));
        }
        // A failed write is reported only after the wait, as a DeviceException carrying a
        // localized message; the cause's stack trace is printed first.
        if (future.getException() != null) {
            future.getException().printStackTrace();
            throw new DeviceException(4, I18nUtils.getString(R.string.da_yin_ji_xie_ru_shu_ju_yi_chang_le));
        }
        return future;
    }


    /**
     * 通过Session直接写入数据
     *
     * @param session 写入的session
     * @param data    byte数据
     * @throws Exception 如果写入过程中出现异常，直接抛出
     */
    public static void write(IoSession session, byte[] data) throws Exception {
        IoBuffer io = IoBuffer.wrap(data);
        long time2 = System.currentTimeMillis();
        WriteFuture future = session.write(io);
        future.awaitUninterruptibly();
        android.util.Log.d(TAG, "socket写入字节：" + data.length + " 花费时间：" + (System.currentTimeMillis() - time2));
        io.free();
    }

    /**
     * Gives the same concatenation as the session overload, but returns the buffer's backing array
     * instead of sending it. length6 * times must again cover the total byte count.
     */
    public static byte[] getBytes(List<byte[]> bytes, int length6, int times) {
        IoBuffer aimBuffer = IoBuffer.allocate(length6 * times);
        int size = bytes.size();
        for (int i = 0; i < times; i++) {
            for (int j = 0; j < size; j++) {
                aimBuffer.put(bytes.get(j));
            }
        }

        aimBuffer.flip();
        byte[] allData = aimBuffer.array();
        aimBuffer.free();
        return allData;
    }
}
