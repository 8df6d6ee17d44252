package com.talvatia.pay.device.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * Receipt helpers: template size codes, text size in printer dots, and bitmap to ESC raster bytes.
 */
public class PrintUtils {

    /**
     * Base multiplier the receipt renderer applies to a TicketTextSize value (NewPrintUtils).
     */
    private static final float RECEIPT_BASE_MULTIPLIER = 1.85f;

    /**
     * Printer dots per receipt sp: the normal size (24) at the base multiplier gives one Chinese
     * character cell, 24 dots (3 mm at 8 dots/mm). Receipt bitmaps are in printer dots, so the
     * result does not depend on the screen density.
     */
    private static final float DOTS_PER_SP = Constants.TicketPrintConst.SIZE_CHINESE
            / (Constants.TicketPrintConst.FONT_SIZE_NORMAL * RECEIPT_BASE_MULTIPLIER);

    /**
     * Template size code to ticket size: 02 big, 03 max big, 04 double width, 05 double height;
     * 01, empty or unknown codes are normal.
     */
    public static TicketTextSize getTextSize(String sizeCode) {
        if (sizeCode == null) {
            return TicketTextSize.FONT_SIZE_NORMAL;
        }
        switch (sizeCode) {
            case "02":
                return TicketTextSize.FONT_SIZE_BIG;
            case "03":
                return TicketTextSize.FONT_SIZE_MAX_BIG;
            case "04":
                return TicketTextSize.FONT_SIZE_WIDTH_X1;
            case "05":
                return TicketTextSize.FONT_SIZE_HEIGHT_X1;
            default:
                return TicketTextSize.FONT_SIZE_NORMAL;
        }
    }

    /**
     * Receipt text size to printer dots (see DOTS_PER_SP).
     */
    public static float textSpToPx(float sp) {
        return sp * DOTS_PER_SP;
    }

    /**
     * Gray copy of the bitmap (saturation 0), white where the source is transparent; null in, null
     * out.
     */
    public static Bitmap toGrayscale(Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap gray = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(source, 0, 0, paint);
        return gray;
    }

    /**
     * The bitmap scaled to exactly width x height (the same bitmap when it already has that size).
     */
    public static Bitmap resizeImage(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }
        int w = Math.max(width, 1);
        int h = Math.max(height, 1);
        if (source.getWidth() == w && source.getHeight() == h) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, w, h, true);
    }

    /**
     * One byte per pixel, row by row: 1 for a dark pixel (luminance below 128 on white), 0 for a
     * light or transparent one.
     */
    public static byte[] bitmapToBWPix(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] result = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int alpha = Color.alpha(color);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            int luminance = (red * 299 + green * 587 + blue * 114) / 1000;
            // blend on white so transparent areas print as paper
            luminance = (luminance * alpha + 255 * (255 - alpha)) / 255;
            result[i] = (byte) (luminance < 128 ? 1 : 0);
        }
        return result;
    }

    /**
     * Packs the 0/1 pixels of bitmapToBWPix eight to a byte, first pixel in the high bit, as the
     * raster data of GS v 0. A tail shorter than eight pixels is padded with white.
     */
    public static byte[] pixToEscRastBitImageCmd(byte[] pixels) {
        if (pixels == null) {
            return new byte[0];
        }
        byte[] data = new byte[(pixels.length + 7) / 8];
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != 0) {
                data[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return data;
    }

    /**
     * The text drawn as an image line for the paper width (58, 76 or 80 mm), for scripts the
     * printer font lacks; null for empty text or when nothing could be drawn.
     */
    public static TicketImageBean getTextBitmapBean(String text, TicketTextSize textSize, TicketAlign align, int paperWidth) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        TicketAlign lineAlign = align == null ? TicketAlign.LEFT : align;
        TicketTextSize size = textSize == null ? TicketTextSize.FONT_SIZE_NORMAL : textSize;
        SimpleLineBean line = new SimpleLineBean(size, lineAlign, text);
        TicketImageBean imageBean = NewPrintUtils.generateBitmapByBean(line, paperWidth);
        if (imageBean != null) {
            imageBean.align = lineAlign;
        }
        return imageBean;
    }
}
