/*
 * Stand-in for the Umeng social share SDK (not served by any registry). No share client (WeChat, QQ,
 * Weibo) exists on this machine, so share() tells the listeners that the platform's client is missing.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private SHARE_MEDIA platform;
    private final List<UMShareListener> listeners = new ArrayList<>();

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        listeners.add(0, listener);
        return this;
    }

    public ShareAction setListenerList(UMShareListener... more) {
        for (UMShareListener listener : more) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        return this;
    }

    public void share() {
        Throwable error = new IllegalStateException(PlatformConfig.configs.containsKey(platform)
                ? "没有安装" + platform + "客户端" : platform + "未配置");
        for (UMShareListener listener : listeners) {
            listener.onError(platform, error);
        }
    }
}
