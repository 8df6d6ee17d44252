package com.talvatia.pay.saas.utils;

import java.io.File;

/**
 * Removes database files (the ObjectBox store directory when it has to be rebuilt).
 */
public class DBFileUtils {

    /**
     * Deletes the file, or the directory with everything in it. True when nothing is left.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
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
}
