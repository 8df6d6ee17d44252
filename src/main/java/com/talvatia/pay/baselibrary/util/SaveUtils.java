/*
 * Writes a Bitmap into the shared Pictures album and returns true only if the image was written.
 * On Android 10 and later it inserts a pending MediaStore row, streams the compressed image into
 * it, then clears the pending flag, and it deletes the row if any step fails. Older versions write
 * a file directly into the public Pictures directory, then broadcast a media scan so the gallery
 * lists it.
 */
package com.talvatia.pay.baselibrary.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves pictures to the device's photo album.
 */
public class SaveUtils {
    private static final String TAG = "SaveUtils";

    /**
     * Saves the bitmap as a PNG named fileName in the Pictures album.
     *
     * @return true when the picture was written
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap, String fileName) {
        return saveBitmapToAlbum(context, bitmap, Bitmap.CompressFormat.PNG, fileName);
    }

    /**
     * Saves the bitmap in the given format named fileName in the Pictures album.
     *
     * @return true when the picture was written
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String fileName) {
        // A null context, or a missing or recycled bitmap, returns false before any storage is
        // touched.
        if (context == null || bitmap == null || bitmap.isRecycled()) return false;
        if (format == null) format = Bitmap.CompressFormat.PNG;
        boolean jpeg = format == Bitmap.CompressFormat.JPEG;
        // Any format other than JPEG or PNG gets the webp MIME type and extension. Example: PNG
        // with fileName "receipt" gives "receipt.png"; a null or empty name is replaced by the
        // current time in milliseconds.
        String mimeType = jpeg ? "image/jpeg" : (format == Bitmap.CompressFormat.PNG ? "image/png" : "image/webp");
        String displayName = (fileName == null || fileName.isEmpty() ? String.valueOf(System.currentTimeMillis()) : fileName) + (jpeg ? ".jpg" : (format == Bitmap.CompressFormat.PNG ? ".png" : ".webp"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING=1 keeps the entry hidden from other apps while its bytes are being
            // written.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            Uri uri = null;
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return false;
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // Quality 100 is the best JPEG/WEBP quality; PNG ignores it. With no stream or
                    // a failed compress, the inserted row is removed so no empty album entry
                    // remains.
                    if (out == null || !bitmap.compress(format, 100, out)) {
                        resolver.delete(uri, null, null);
                        return false;
                    }
                }
                values.clear();
                // Clearing IS_PENDING publishes the finished image to the gallery.
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
                return true;
            } catch (Exception e) {
                Log.e(TAG, "saveBitmapToAlbum", e);
                // uri is non-null only once insert succeeded, so only a row that exists is
                // deleted; a failure of that delete is ignored.
                if (uri != null) {
                    try {
                        resolver.delete(uri, null, null);
                    } catch (Exception ignored) {
                    }
                }
                return false;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory must exist or be creatable before a file can be written there.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) return false;
        File file = new File(dir, displayName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) return false;
            out.flush();
        } catch (Exception e) {
            Log.e(TAG, "saveBitmapToAlbum", e);
            return false;
        }
        // Tell the gallery about the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
