/*
 * File helpers on the app's external-storage root: creating an empty image file, and deleting a
 * directory's files or a whole tree.
 */
package com.lorrorex.libs.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /** 在外部存储上建一个空的图片文件(相机和裁剪的输出), ext 为扩展名; 失败时为null. */
    public static File createImageFile(Context context, String ext) {
        // context is not used; the folder is "photos" under StoragePaths.getRootPath.
        File dir = new File(StoragePaths.getRootPath(), "photos");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            // createTempFile adds a random part between prefix and suffix, so two calls in the
            // same millisecond still get different names; ext "jpg" gives names like
            // "IMG_<millis><digits>.jpg".
            return File.createTempFile("IMG_" + System.currentTimeMillis(), "." + ext, dir);
        } catch (IOException e) {
            return null;
        }
    }

    /** 删除目录下的图片文件. */
    public static void deleteMediaFiles(Context context, String dir) throws IOException {
        // context is not used; a missing or non-directory path gives null, and the method returns
        // without error.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Only regular files directly inside are deleted, whatever their type; subdirectories
            // are left. The first failure stops the loop, and later files are kept.
            if (f.isFile()) {
                if (!f.delete()) {
                    throw new IOException("cannot delete " + f);
                }
            }
        }
    }

    /** 删除路径下的全部内容; deleteSelf 时连同路径本身. */
    public static void deletePath(String path, boolean deleteSelf) throws IOException {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted depth-first because a directory can only be deleted once it
                // is empty.
                deletePath(child.getAbsolutePath(), true);
            }
        }
        // With deleteSelf false the top directory stays, but empty; a missing path does nothing.
        if (deleteSelf && file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
