/*
 * Turns a view or a picture file into a Bitmap. viewToBitmap measures and lays out a view that has
 * no size yet, then draws it over white. getImage decodes the file in two passes: the first reads
 * only the bounds to pick a power-of-two sample size, and the second decodes the picture, scales
 * it down to fit and, when asked, turns it grey through toGrey.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

/**
 * Bitmaps from views and from picture files.
 */
public class BitmapUtils {

    /**
     * Draws the view as it is laid out; a view not laid out yet is measured at its layout size
     * first. Null when it has no size.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            // A layout size of zero or below, such as MATCH_PARENT or WRAP_CONTENT (both
            // negative), falls back to 0, and that side is then measured UNSPECIFIED.
            int w = view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : 0;
            int h = view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : 0;
            view.measure(w > 0 ? View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    h > 0 ? View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            // Laying the view out at its measured size gives the later draw those bounds.
            view.layout(0, 0, width, height);
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through wherever the view is transparent, so those pixels are white
        // rather than transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Loads a picture file scaled to fit maxWidth x maxHeight (keeping its proportions).
     *
     * @param grey turn it to black and white (for receipt printers)
     * @return null when the file is missing or unreadable
     */
    public static Bitmap getImage(String path, boolean grey, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while both sides still reach the target after halving. For a
        // 4000x3000 file and a 1000x1000 box, sample 1 passes (2000, 1500) and becomes 2, then
        // 3000/4 = 750 fails, so the file is decoded at 2000x1500.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The decoded picture is then scaled to fit: for that 2000x1500 decode the scale is
        // min(0.5, 0.667) = 0.5, giving 1000x750. A picture already inside the box is left as it
        // is and never enlarged.
        float scale = Math.min(maxWidth * 1f / bitmap.getWidth(), maxHeight * 1f / bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, and recycling it then would leave
            // nothing to return.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        if (grey) {
            bitmap = toGrey(bitmap);
        }
        return bitmap;
    }

    private static Bitmap toGrey(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // The weights 0.299, 0.587 and 0.114 add up to 1, so white stays 255 and black stays
            // 0; alpha is copied as it is.
            int grey = (int) (Color.red(c) * 0.299 + Color.green(c) * 0.587 + Color.blue(c) * 0.114);
            pixels[i] = Color.argb(Color.alpha(c), grey, grey, grey);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
