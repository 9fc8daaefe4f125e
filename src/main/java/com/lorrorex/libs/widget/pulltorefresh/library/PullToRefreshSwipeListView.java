/*
 * Pull-to-refresh list whose content is a SwipeMenuListView. All other behaviour comes from
 * PullToRefreshListView.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenuListView;

/**
 * 内容为可侧滑出菜单的列表的下拉刷新列表.
 */
public class PullToRefreshSwipeListView extends PullToRefreshListView {

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new SwipeMenuListView(context);
    }
}
