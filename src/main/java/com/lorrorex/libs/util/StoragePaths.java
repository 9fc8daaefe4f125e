/*
 * Builds absolute paths for the app folder "ZiXun" on external storage and its "images" subfolder;
 * neither folder is created here.
 */
package com.lorrorex.libs.util;

import android.os.Environment;

import java.io.File;

/** 应用在外部存储上的目录. */
public class StoragePaths {

    public static String getRootPath() {
        return new File(Environment.getExternalStorageDirectory(), "ZiXun").getAbsolutePath();
    }

    public static String getImageDownloadPath() {
        return new File(getRootPath(), "images").getAbsolutePath();
    }
}
