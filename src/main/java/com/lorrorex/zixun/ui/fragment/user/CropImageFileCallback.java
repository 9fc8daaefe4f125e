/*
 * Once an image file is ready, asks the fragment to crop it at the fragment's configured width and
 * height, with request code 102.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.net.Uri;

import com.lorrorex.zixun.util.ImageFileCallback;

import java.io.File;

class CropImageFileCallback implements ImageFileCallback {
    
    final UserInfoFragment fragment;
    
    CropImageFileCallback(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(File file) {
        // The crop output goes to tempFile, the same file the camera capture writes to.
        Uri outUri = Uri.fromFile(fragment.tempFile);
        fragment.cropImageUri(Uri.fromFile(file), outUri, fragment.cropImageWidth, fragment.cropImageHeight,
                102);
    }
    
}
