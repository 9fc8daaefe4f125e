/*
 * Looks up and keeps one history row's title, delete icon and delete-area views, plus a reference
 * to the owning SearchHistoryAdapter.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.zixun.R;

/**
 * Title:SearchHistoryHolder
 *
 */
public class SearchHistoryHolder {
    final SearchHistoryAdapter adapter;
    TextView name;//标题
    ImageView deleteIcon;//删除图标
    /**
     * Clickable area that SearchHistoryAdapter wires to a HistoryLayoutListener.
     */
    View deleteLayout;

    public SearchHistoryHolder(SearchHistoryAdapter adapter, View view) {
        this.adapter = adapter;
        this.name = (TextView) view.findViewById(R.id.home_search_icon_historyName);
        this.deleteIcon = (ImageView) view.findViewById(R.id.home_search_btn_delete_tev);
        this.deleteLayout = view.findViewById(R.id.home_search_btn_delete_layout);
    }
}
