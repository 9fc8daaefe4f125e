/*
 * Finds and keeps one search result row's title, date, source and divider views, plus a reference
 * to the owning SearchResultAdapter.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrorex.zixun.R;

/**
 * Title:SearchResultHolder
 *
 */
public class SearchResultHolder {
    final SearchResultAdapter adapter;
    View divider;
    TextView title;//标题
    TextView date;//发布时间
    TextView source;//来源

    public SearchResultHolder(SearchResultAdapter adapter, View view) {
        this.adapter = adapter;
        // Each view is looked up once per inflated row, and getView reuses this holder from the
        // view tag.
        this.divider = view.findViewById(R.id.home_search_title_divider);
        title = (TextView) view.findViewById(R.id.home_search_title);
        date = (TextView) view.findViewById(R.id.home_search_date);
        source = (TextView) view.findViewById(R.id.home_search_source);
    }
}
