/*
 * PullToRefreshBase calls one of these after entering REFRESHING, when a drag is released past the
 * threshold.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

/**
 * 下拉(从顶部)和上拉(从底部)刷新的回调.
 */
public interface OnRefreshListener {
    void onPullDownToRefresh(PullToRefreshBase refreshView);

    void onPullUpToRefresh(PullToRefreshBase refreshView);
}
