/*
 * Logs the outcome of a share through the Umeng share callback; cancellation and success messages
 * name the platform.
 */
package com.lorrorex.zixun.ui.fragment.my;

import com.lorrorex.libs.util.DebugLog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final SettingFragment fragment;

    ShareResultListener(SettingFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        DebugLog.logError("分享回调 ", share_media + "分享被取消了");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Only the throwable's message is logged here; neither the platform nor the stack trace is
        // included.
        DebugLog.logError("分享回调 ", "分享出错=" + throwable.getMessage());
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        DebugLog.logError("分享回调 ", share_media + "分享成功");
    }
}
