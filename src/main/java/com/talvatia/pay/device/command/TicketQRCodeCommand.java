/*
 * Builds the command sequence that stores and prints a QR code. printQRCode checks the content,
 * then emits model selection, module size, the store commands from addStoreQRCodeData and the
 * print-stored command. The print command must come after the store commands because it prints
 * whatever was stored before it.
 */
package com.talvatia.pay.device.command;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TicketQRCodeCommand {

    /**
     * 打印二维码
     *
     * @param qrContent :二维码内容
     */
    public static List<byte[]> printQRCode(String qrContent) {
        List<byte[]> listByte = new ArrayList<>();
        // Null, empty or 100-or-more-character content gives an empty list, so callers send
        // nothing. The longest accepted content is 99 characters.
        if (null == qrContent || qrContent.length() < 1 || qrContent.length() >= 100) {
            Log.e(TicketQRCodeCommand.class.getName(), "58毫米打印机，二维码内容长度不得长于100个字符");
            return listByte;
        }
        List<byte[]> listStoreQRCodeContent = addStoreQRCodeData(qrContent);
        listByte.add(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00}); // 模型2
        listByte.add(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x06}); // 模块大小6点
        listByte.addAll(listStoreQRCodeContent);
        listByte.add(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30}); // 打印存储的二维码
        return listByte;
    }

    /**
     * 存储二维码数据 pL + pH 定义了二维码的数据长度（为 pL + pH * 256）.
     */
    private static List<byte[]> addStoreQRCodeData(String str) {
        List<byte[]> listStoreQRCodeData = new ArrayList<>();
        // The pL/pH length counts the content bytes plus the three bytes 0x31 0x50 0x30 that
        // follow pH. For example, 10 bytes give pL 13 and pH 0, and 300 bytes give 303, so pL 47
        // and pH 1.
        byte[] sotreQR = new byte[]{0x1D, 0x28, 0x6B,
                (byte) ((str.getBytes().length + 3) % 256),
                (byte) ((str.getBytes().length + 3) / 256),
                0x31, 0x50, 0x30};
        listStoreQRCodeData.add(sotreQR);

        byte[] bytesD;
        if (!str.equals("")) {
            try {
                bytesD = str.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytesD = null;
            }
            listStoreQRCodeData.add(bytesD);
            return listStoreQRCodeData;
        } else {
            return listStoreQRCodeData;
        }
    }

}
