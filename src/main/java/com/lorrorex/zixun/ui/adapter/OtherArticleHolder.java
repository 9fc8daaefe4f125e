/*
 * Holds the title TextView of one row, looked up by id from the row view, for an
 * OtherArticleAdapter.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrorex.zixun.R;

public class OtherArticleHolder {
    final OtherArticleAdapter adapter;

    public TextView titleView;
    public OtherArticleHolder(OtherArticleAdapter adapter, View view) {
        this.adapter = adapter;

        titleView = (TextView) view.findViewById(R.id.home_other_article_title);
    }
}
