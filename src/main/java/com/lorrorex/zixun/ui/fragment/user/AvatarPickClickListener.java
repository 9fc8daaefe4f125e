/*
 * Handles taps on two selector views: the first starts a camera capture that writes into the
 * fragment's tempFile, and the second opens a gallery picker for an existing image. Both are
 * launched through the fragment, so results return to it under request codes 100 and 101. Any
 * failure to launch is caught and shown as a toast. Stack traces print only when AppConfig.enabled
 * is set.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.lorrorex.libs.util.AppConfig;
import com.lorrorex.libs.util.ToastType;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.zixun.R;

class AvatarPickClickListener implements View.OnClickListener {
    
    final UserInfoFragment fragment;
    
    AvatarPickClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_custom_selector_first:
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full-size photo into
                    // fragment.tempFile rather than return a thumbnail, so tempFile must already
                    // be set when the tap happens.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fragment.tempFile));
                    intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // Starting from the fragment rather than its activity routes the result back
                    // to the fragment under request code 100.
                    fragment.startActivityForResult(intent, 100);
                } catch (Exception e) {
                    if (AppConfig.enabled) {
                        e.printStackTrace();
                    }
                    ToastUtil.getInstance().showTypedToast(fragment.getActivity(), "操作失败", ToastType.ERROR);
                }
                break;
            case R.id.view_custom_selector_second:
                try {
                    Intent i = new Intent(Intent.ACTION_PICK, null);
                    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    fragment.startActivityForResult(i, 101);
                } catch (Exception e) {
                    if (AppConfig.enabled) {
                        e.printStackTrace();
                    }
                    ToastUtil.getInstance().showResourceToast(fragment.getActivity(), R.string.userInfo_operation_error);
                }
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

}
