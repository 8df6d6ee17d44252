// Stand-in helper for the ucrop fork (not served): decodes an image from a Uri and writes the
// centred crop of a given aspect ratio to an output Uri.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes an image from a Uri by reading its bounds first and then doubling the sample size until
 * both sides fit 4096 px, so a 10000 px side gets sample size 4 and becomes 2500 px. It then keeps
 * the largest centred part of the given ratio, so 4000x3000 at ratio 1 gives a 3000x3000 part at
 * offset 500,0, and writes that part to the output Uri.
 */
public final class CropUtil {
    private static final int MAX_SIDE = 4096;

    private CropUtil() {
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    /** Decodes the image, scaled down by powers of two until no side exceeds 4096 px. */
    public static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / options.inSampleSize > MAX_SIDE
                || bounds.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + uri);
        }
        return bitmap;
    }

    /**
     * Writes the largest centred part of source with width/height == ratio (ratio <= 0 keeps the
     * whole image) to output. Returns {offsetX, offsetY, width, height} of the part.
     */
    public static int[] cropAndSave(Context context, Bitmap source, float ratio, Uri output,
                                    Bitmap.CompressFormat format, int quality) throws IOException {
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = w;
        int ch = h;
        if (ratio > 0) {
            if (w > h * ratio) {
                cw = Math.max(1, Math.round(h * ratio));
            } else {
                ch = Math.max(1, Math.round(w / ratio));
            }
        }
        int x = (w - cw) / 2;
        int y = (h - ch) / 2;
        Bitmap cropped = (cw == w && ch == h) ? source : Bitmap.createBitmap(source, x, y, cw, ch);
        OutputStream out;
        if ("file".equals(output.getScheme()) || output.getScheme() == null) {
            File file = new File(output.getPath());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
        } else {
            out = context.getContentResolver().openOutputStream(output);
            if (out == null) {
                throw new FileNotFoundException(output.toString());
            }
        }
        try {
            if (!cropped.compress(format, quality, out)) {
                throw new IOException("Cannot write image " + output);
            }
        } finally {
            out.close();
            if (cropped != source) {
                cropped.recycle();
            }
        }
        return new int[]{x, y, cw, ch};
    }
}
