package com.talvatia.pay.device.cardpay;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap printing with ESC * (1B 2A), 24-dot double density: the image is cut into bands 24 dots
 * high; each band is ESC * 33 nL nH with three bytes per column (top dot in the high bit) and a line
 * feed, with line spacing set to 24 dots so the bands join up.
 */
public class BmpEsc {

    private static final int BAND_HEIGHT = 24;

    /**
     * Dark pixels print: luminance under this value on a white background.
     */
    private static final int THRESHOLD = 128;

    /**
     * The ESC * bytes for the bitmap, including the line spacing commands; empty for a null or
     * recycled bitmap.
     */
    public byte[] bmpToEsc_1B2A(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap == null || bitmap.isRecycled()) {
            return out.toByteArray();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        out.write(EscCommand.lineSpace_24Dots, 0, EscCommand.lineSpace_24Dots.length);
        for (int top = 0; top < height; top += BAND_HEIGHT) {
            out.write(0x1B);
            out.write(0x2A);
            out.write(33);
            out.write(width & 0xFF);
            out.write((width >> 8) & 0xFF);
            for (int x = 0; x < width; x++) {
                for (int k = 0; k < 3; k++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int y = top + k * 8 + bit;
                        if (y < height && isDark(pixels[y * width + x])) {
                            b |= 0x80 >> bit;
                        }
                    }
                    out.write(b);
                }
            }
            out.write(0x0A);
        }
        out.write(EscCommand.lineSpaceDefault, 0, EscCommand.lineSpaceDefault.length);
        return out.toByteArray();
    }

    /**
     * Prints the bitmap on the current Bluetooth printer link (BluetoothUtil.getCurrent); false
     * when no printer is connected or the write failed.
     */
    public boolean printBmp_1B2A(Bitmap bitmap) {
        BluetoothUtil link = BluetoothUtil.getCurrent();
        if (link == null || bitmap == null) {
            return false;
        }
        return link.send(bmpToEsc_1B2A(bitmap));
    }

    private static boolean isDark(int color) {
        int alpha = Color.alpha(color);
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        luminance = (luminance * alpha + 255 * (255 - alpha)) / 255;
        return luminance < THRESHOLD;
    }
}
