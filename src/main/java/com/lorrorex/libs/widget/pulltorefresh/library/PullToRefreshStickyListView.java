/*
 * Pull-to-refresh list that lays a header over the top of the list showing the group name of the
 * first visible row, taken from a GroupedListAdapter. It also tells an OnShowSearchListener
 * whether the list is at its first row, but only when that answer changes.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrorex.libs.R;

/**
 * 带吸顶组名(如发布日期)的下拉刷新列表; 列表在顶部时通知显示搜索栏.
 */
public class PullToRefreshStickyListView extends PullToRefreshListView {
    private final View stickyHeader;
    private final TextView stickyText;
    private GroupedListAdapter adapter;
    private OnShowSearchListener showSearchListener;
    /**
     * Last value sent to the search listener. It is null until the first report, so the first
     * scroll always reports.
     */
    private Boolean showSearch;

    public PullToRefreshStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added to the wrapper after the list, so it draws on top of the list.
        stickyHeader = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_stucky_header, refreshableViewWrapper, false);
        stickyText = (TextView) stickyHeader.findViewById(R.id.stucky_header_text);
        stickyHeader.setVisibility(GONE);
        refreshableViewWrapper.addView(stickyHeader, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setAdapter(GroupedListAdapter adapter) {
        this.adapter = adapter;
        // Kept here for group names, and also passed to the list.
        super.setAdapter(adapter);
    }

    public void setOnShowSearchListener(OnShowSearchListener listener) {
        showSearchListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // The scroll listener is set in the superclass constructor, so this can run before this
        // field is assigned.
        if (stickyHeader == null) {
            return;
        }
        // Converted to an adapter index. Header views give a negative value, which hides the
        // sticky header.
        int position = firstVisibleItem - refreshableView.getHeaderViewsCount();
        String group = adapter != null && position >= 0 && position < adapter.getCount() ? adapter.getGroupName(position) : null;
        stickyHeader.setVisibility(group == null ? GONE : VISIBLE);
        stickyText.setText(group);
        boolean show = firstVisibleItem == 0;
        if (showSearchListener != null && (showSearch == null || showSearch != show)) {
            showSearch = show;
            showSearchListener.onShowSearch(show);
        }
    }
}
