/*
 * PullToRefreshStickyListView calls this only when the at-first-row answer changes.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

/**
 * 列表回到顶部时显示浮动的搜索栏, 离开顶部时隐藏.
 */
public interface OnShowSearchListener {
    void onShowSearch(boolean show);
}
