package com.lorrorex.zixun.user;

import android.app.Activity;

import java.io.File;

public class UploadUserIconPresenter {
    private UploadUserIconApi api;

    public UploadUserIconPresenter() {
        api = new UploadUserIconApi();
    }

    public void uploadUserIcon(Activity env, File file) {
        api.uploadUserIcon(env, file);

    }
}
