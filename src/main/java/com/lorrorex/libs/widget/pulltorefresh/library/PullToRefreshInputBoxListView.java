/*
 * Pull-to-refresh list that re-applies its scroll position after a size change, such as the
 * keyboard closing. setOnSizeChanged can turn this off.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下面有输入框的下拉刷新列表: 软键盘收起导致的尺寸变化后保持在原来的位置.
 */
public class PullToRefreshInputBoxListView extends PullToRefreshListView {
    private boolean reactToSizeChange = true;

    public PullToRefreshInputBoxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChanged(boolean react) {
        reactToSizeChange = react;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, so that call is skipped. Selecting the first visible
        // position keeps that row on screen.
        if (reactToSizeChange && oldh > 0) {
            refreshableView.setSelection(refreshableView.getFirstVisiblePosition());
        }
    }
}
