/*
 * Sets up the app's storage directories and provides common file operations. initFilePath() fills
 * the static path fields from the Application. Until it has run, the fields stay "", and
 * getCache() fills its own path lazily. The other helpers are independent: recursive delete,
 * taking a name from an address, reading a whole file as text, unpacking a zip without writing
 * outside the target, and looking up a saved picture by name.
 */
package com.talvatia.pay.saas.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.constants.ProductConst;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The app's file places and file helpers.
 * <ul>
 * <li>shopPicParent: downloaded shop pictures (the receipt logo is saved there under its tag);</li>
 * <li>productPicParent: product pictures;</li>
 * <li>EXTERNAL_PATH: cropped pictures, removed when the crop screen closes;</li>
 * <li>getCache(): the app's cache directory.</li>
 * </ul>
 * initFilePath() fills them from the Application at start.
 */
public class FileUtils {

    public static String shopPicParent = "";
    public static String productPicParent = "";
    public static String EXTERNAL_PATH = "";
    private static String cachePath = "";

    /**
     * When the Application is not set yet, every path stays "" until a later call finds it.
     */
    public static void initFilePath() {
        Context context = CustomApplicaiton.applicaiton;
        if (context == null) {
            return;
        }
        File files = context.getFilesDir();
        File external = context.getExternalCacheDir();
        File cache = context.getCacheDir();
        shopPicParent = mkdirs(new File(files, "shopPic"));
        productPicParent = mkdirs(new File(files, "productPic"));
        // getExternalCacheDir() returns null when shared storage is unavailable, and crops then go
        // under the internal cache.
        EXTERNAL_PATH = mkdirs(new File(external != null ? external : cache, "crop"));
        cachePath = cache.getAbsolutePath();
    }

    private static String mkdirs(File dir) {
        // The absolute path is returned whether or not the directory already existed.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getCache() {
        // Covers the case where initFilePath() has not run, or ran before the Application was set.
        // The path stays "" while the Application is null.
        if (TextUtils.isEmpty(cachePath) && CustomApplicaiton.applicaiton != null) {
            cachePath = CustomApplicaiton.applicaiton.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

    /** Where the shop picture of this type is saved. */
    public static String getShopPic(ProductConst.ShopPicType type) {
        // With shopPicParent still "", the result is just the separator followed by the tag.
        return shopPicParent + File.separator + type.getTag();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    /** Deletes the file, or the directory and everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because File.delete() removes only empty directories. If any
        // child fails to delete, the final delete of this directory returns false.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /** The last path segment of an address, without its query. */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return String.valueOf(System.currentTimeMillis());
        }
        String path = url;
        // Trace: "host/img/logo.png?v=2" is cut to "host/img/logo.png" and gives "logo.png". An
        // address ending in "/" leaves an empty name and falls back to the current time in
        // milliseconds.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        return TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
    }

    /** The whole file as UTF-8 text; "" when it cannot be read. */
    public static String getContentWithFile(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // Reads until the buffer, sized from file.length(), is full or the stream ends. If
            // fewer bytes arrive, only the bytes read are decoded.
            byte[] buffer = new byte[(int) file.length()];
            int offset = 0;
            while (offset < buffer.length) {
                int read = in.read(buffer, offset, buffer.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return new String(buffer, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unpacks the zip file into the directory. Entries that would land outside it are skipped.
     *
     * @param password not supported; the archives the app gets are not encrypted
     */
    public static void unzip(String zipPath, String destDir, String password) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        // The trailing separator makes the prefix check exact. With dest /data/x, an entry that
        // resolves to /data/xy/a does not pass as inside.
        String destCanonical = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve "..", so an entry named "../a.txt" lands outside dest
                // and is skipped without an error.
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created because a file entry can come before, or without,
                // the entry for its directory.
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // FileOutputStream truncates an existing file of the same name, so unpacking again
                // overwrites files.
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                    int read;
                    // zin.read() returns -1 at the end of the current entry, so this loop copies
                    // one entry only; getNextEntry() then moves to the next.
                    while ((read = zin.read(buffer)) > 0) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    /**
     * Whether a picture with this name (extension aside) was saved to the pictures album.
     */
    public static boolean hasFile(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return false;
        }
        // "logo.png" becomes "logo". A name whose only dot is at index 0, such as ".nomedia", is
        // kept whole.
        String baseName = fileName;
        int dot = baseName.lastIndexOf('.');
        if (dot > 0) {
            baseName = baseName.substring(0, dot);
        }
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (pictures != null) {
            File[] files = pictures.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Matches "logo.png" or "logo" but not "logo2.png". Only the top level of the
                    // Pictures directory is listed.
                    if (file.getName().startsWith(baseName + ".") || file.getName().equals(baseName)) {
                        return true;
                    }
                }
            }
        }
        // Reached only when the direct listing finds nothing. DISPLAY_NAME must equal the base
        // name, or the base name followed by a dot and any extension.
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " = ? OR " + MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?";
        String[] args = {baseName, baseName + ".%"};
        try (Cursor cursor = resolver.query(uri, projection, selection, args, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
