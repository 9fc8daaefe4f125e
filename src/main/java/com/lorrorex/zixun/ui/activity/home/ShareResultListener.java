/*
 * Receives the Umeng share callbacks for result, error and cancel on behalf of
 * ArticleDetailActivity; none of the three takes any action.
 */
package com.lorrorex.zixun.ui.activity.home;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ArticleDetailActivity activity;

    ShareResultListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

}
