/*
 * Renders text as a QR code bitmap with ZXing: each encoding option becomes a hint only when
 * non-empty, the encoder yields a BitMatrix, and each bit is copied into an ARGB_8888 pixel array
 * as one of two colours. Empty text, a negative size or an encoding failure return null.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {
    /**
     * @描述 得到二维码图片
     *
     * @param text 字符串内容
     * @param w 二维码宽度
     * @param h 二维码高度
     */
    public static Bitmap createQRCodeBitmap(String text,int w, int h) {
        // Uses UTF-8, a margin of 2 and opaque black on opaque white; error correction is null, so
        // no hint is set and ZXing uses its default level.
        return createQRCodeBitmap(text,w,h,"UTF-8",null,"2",0xff000000,0xffffffff);
    }

    /**
     * @描述 得到二维码图片
     *
     * @param content 字符串内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param character_set 编码方式
     * @param error_correction 容错级别
     * @param margin 空白边距
     * @param color_black 黑色色块
     * @param color_white 白色色块
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set,
                                         String error_correction, String margin, int color_black, int color_white) {
        // 字符串内容判断
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // Pixels are filled row by row, so pixel (x, y) sits at y*width + x: with width 200,
            // (3, 1) lands at index 203.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black;//记录黑块信息
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride width match that row-major layout.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
