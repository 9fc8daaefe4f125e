/*
 * Single-method callback interface that hands its implementer a File through onComplete.
 */
package com.lorrorex.zixun.util;

import java.io.File;

public interface ImageFileCallback {
    void onComplete(File file);
}
