/*
 * Measures and clears the app's cache. getCacheSize adds up file sizes under the internal cache
 * directory, and under the external cache directory only when external storage reports mounted,
 * then turns the byte total into a unit string. clearCache deletes the same two directories
 * recursively through deleteDir.
 */
package com.lorrorex.zixun.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 用于缓存
 */
public class CacheUtils {
    /**
     * 获取文件夹大小
     * @param file File实例
     * @return long
     */
    public static long getFolderSize(File file) {
        // Recurses into each subdirectory and adds the lengths of plain files. Any exception
        // inside the loop is printed, and the total gathered up to that point is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                //如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * 格式化单位
     * @param size double
     * @return String
     */
    public static String formatSize(double size) {
        // Divides by 1024 step by step and stops at the first unit where the value is at least 1.
        // For example, 1536 gives 1.5 KB, which is below 1 MB, so the result is "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is appended as is, so 512 bytes reads "512.0B" with no
            // rounding.
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     * @param context Context
     * @return String
     */
    public static String getCacheSize(Context context) {
        long fileSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            fileSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(fileSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
            deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes children depth first, because a directory must be empty before its delete succeeds.
     * It returns false at the first child that fails and leaves the rest in place; a plain file
     * skips the loop and is deleted directly.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }
}
