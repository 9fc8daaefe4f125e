/*
 * Pull-to-refresh over a plain ListView. It answers the base class's edge checks from the list's
 * child views and watches scrolling to start automatic loading when the last item appears.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 内容为ListView的下拉刷新列表; 滚到最后一项时自动加载.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
    private boolean lastItemVisible;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView.setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = refreshableView;
        // The list counts as at the top when it is empty, or when the first item is shown and its
        // top is not above the top padding.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = refreshableView;
        int count = list.getChildCount();
        // The list counts as at the bottom when it is empty, or when the last adapter item is
        // shown and its bottom is inside the bottom padding.
        return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView list = refreshableView;
        // Header and footer views are left out, so a list holding only those views never triggers
        // loading.
        int dataCount = totalItemCount - list.getHeaderViewsCount() - list.getFooterViewsCount();
        // For example, with 22 rows, one header, one footer, first row 15 and 6 rows visible: 15 +
        // 6 = 21, which is at least 22 - 1 = 21, so the last data row is on screen.
        boolean visible = dataCount > 0 && visibleItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount - list.getFooterViewsCount();
        // Loading starts only when the last item becomes visible, not on every scroll while it
        // stays visible.
        if (visible && !lastItemVisible) {
            onLastItemVisible();
        }
        lastItemVisible = visible;
    }
}
