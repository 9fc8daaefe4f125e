/*
 * Owns an UploadUserIconApi and passes each icon file upload straight through to it, with no
 * checks on the file.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import java.io.File;

public class UploadUserIconPresenter {
    private UploadUserIconApi api;

    public UploadUserIconPresenter() {
        api = new UploadUserIconApi();
    }

    public void uploadUserIcon(Activity activity, File file) {
        api.uploadUserIcon(activity, file);

    }
}
