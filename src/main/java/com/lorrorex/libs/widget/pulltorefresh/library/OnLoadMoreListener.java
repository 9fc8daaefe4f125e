/*
 * PullToRefreshBase calls this only when its refresh listener also implements this interface.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

/**
 * 滚动到最后一项时自动加载; 由刷新监听器一并实现.
 */
public interface OnLoadMoreListener {
    void onAutoLoading();
}
