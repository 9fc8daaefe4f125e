/*
 * After an icon upload, stores the returned file URL as the cached profile's icon when a URL is
 * present, then posts an UploadUserIconFileEvent with the URL, status and error info.
 */
package com.lorrorex.zixun.user;

import android.text.TextUtils;

import com.lorrorex.zixun.bean.eventbus.my.UploadUserIconFileEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.my.UserIconFile;
import com.lorrorex.zixun.net.result.user.UserIcon;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

import org.greenrobot.eventbus.EventBus;

class UploadUserIconCallback implements ResultListener<UserIconFile> {
    final UploadUserIconApi api;

    UploadUserIconCallback(UploadUserIconApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(UserIconFile result) {
        // A null or empty URL leaves the cached profile untouched, but the event is still posted.
        if (!TextUtils.isEmpty(result.fileURL)) {
            // A new UserIcon with only url set replaces the whole icon object, so its other fields
            // fall back to their defaults.
            UserIcon icon = new UserIcon();
            icon.url = result.fileURL;
            UserProfile profile=UserManager.getInstance().getProfile();
            // With no cached profile, the URL is reported only through the event.
            if (profile!=null){
                profile.user_icon = icon;
            }
        }
        EventBus.getDefault().post(UploadUserIconFileEvent.fromFilePath(result.fileURL).setErrorInfo(result.error_info).setStatus(result.status));
    }

    @Override
    public void onFailure(UserIconFile result) {
        EventBus.getDefault().post(UploadUserIconFileEvent.fromFilePath(result.fileURL).setErrorInfo(result.error_info).setStatus(result.status));
    }
}
