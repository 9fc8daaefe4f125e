/*
 * Reloads PostCommentActivity when its error view reports a state change. For both
 * network-unavailable and no-data it first switches the error view to Loading and then calls
 * initData, so the user sees progress during the retry; other states leave the page unchanged.
 */
package com.lorrorex.zixun.ui.activity.home;

import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.ui.base.ViewStateListener;

class PostCommentStateListener implements ViewStateListener {
    final PostCommentActivity activity;

    PostCommentStateListener(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(ViewState state) {
        switch (state) {
            case NetworkNotAvailable:
                //网络不可用时重新加载此页面
                activity.showErrorView(ViewState.Loading);
                activity.initData();
                break;
            case NoData:
                activity.showErrorView(ViewState.Loading);
                activity.initData();
                break;
            default:
                break;
        }
    }
}
