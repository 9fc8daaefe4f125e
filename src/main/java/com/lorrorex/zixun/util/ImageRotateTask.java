/*
 * Rotates an image file to match its EXIF orientation on a background thread while a progress
 * dialog is shown, then hands the resulting file to the callback. onPreExecute shows the dialog on
 * the UI thread, doInBackground passes the first argument and the stored output file to
 * ImageUtils.rotateImage, and onPostExecute calls the callback before dismissing the dialog.
 */
package com.lorrorex.zixun.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lorrorex.libs.util.DebugLog;
import com.lorrorex.zixun.R;

import java.io.File;
import java.io.FileNotFoundException;

final class ImageRotateTask extends AsyncTask<File, Object, File> {


    final Context context;

    final File outputFile;

    final ImageFileCallback callback;

    private ProgressDialog progressDialog;

    ImageRotateTask(Context context, File outputFile,
                    ImageFileCallback callback) {
        this.context = context;
        this.outputFile = outputFile;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = DialogHelper.showProgressDialog(context, context.getString(R.string.loading_image_title), context.getString(R.string.loading_image_text), true, true);
    }


    @Override
    protected File doInBackground(File... params) {
        return rotateInBackground(params);
    }

    protected File rotateInBackground(File... params) {
        File file = params[0];
        try {
            return ImageUtils.rotateImage(file,
                    outputFile);
        } catch (FileNotFoundException e) {
            DebugLog.logError("ImageUtils", e.toString());
            // If the output file cannot be opened, the unrotated source is returned so the
            // callback still receives a usable file.
            return file;
        }

    }

    protected void onRotationFinished(File file) {
        callback.onComplete(file);
        progressDialog.dismiss();
    }


    @Override
    protected void onPostExecute(File file) {
        onRotationFinished(file);
    }

}
