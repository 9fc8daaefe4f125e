/*
 * Uploads the chosen icon file through MyApi, with a callback that updates the cached profile and
 * posts the result.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

import java.io.File;

public class UploadUserIconApi {
    public void uploadUserIcon(Activity activity, File file) {
        MyApi.uploadUserIcon(activity,file,new UploadUserIconCallback(this));
    }
}
