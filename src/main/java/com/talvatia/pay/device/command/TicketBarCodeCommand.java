/*
 * Builds the byte commands for printing a one-dimensional barcode. printQRCode returns an empty
 * leading array, a height command, a width command and a CODE128 command built by addCODE128.
 * addCODE128 puts a four-byte header in front of the GBK bytes that addStrToCommand returns.
 */
package com.talvatia.pay.device.command;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TicketBarCodeCommand {

    /**
     * @param barcodeContent :条形码内容
     * @param height         :条形码高度
     * @param width          :条形码宽度
     */
    public static List<byte[]> printQRCode(String barcodeContent, long height, long width) {
        List<byte[]> listByte = new ArrayList<>();

        // 打印条形码高度
        byte[] widthByte = new byte[]{0x1D, 0x68, (byte) height};
        // 打印条形码宽度
        byte[] highByte = new byte[]{0x1D, 0x77, (byte) width};

        listByte.add(new byte[]{});
        listByte.add(widthByte);
        listByte.add(highByte);
        // 指定code_b,打印条形码
        listByte.add(addCODE128(genCodeB(barcodeContent)));

        return listByte;
    }

    // 条形码code_b:第四个字节是需要打印的位数，之后跟着需要打印的内容
    private static byte[] addCODE128(String str) {
        // The fourth header byte is the character count, so "AB12" gives len 8 and byte 3 set to
        // 4. An empty string gives len 4, so the copy loop never reads the null array.
        int len = 4 + str.length();
        byte[] code128 = new byte[len];
        code128[0] = 0x1D;
        code128[1] = 0x6B;
        code128[2] = 0X49;
        code128[3] = (byte) str.length();
        byte[] bc128 = addStrToCommand(str, str.length());
        for (int j = 4; j < len; j++) {
            code128[j] = bc128[j - 4];
        }
        return code128;
    }

    private static byte[] addStrToCommand(String str, int position) {
        byte[] stb;
        if (!str.equals("")) {
            try {
                stb = str.getBytes("GBK");
                return stb;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    // 生成 CODE B 格式的条形码内容
    public static String genCodeB(String hex) {
        return String.format("", hex);
    }
}
