/*
 * Copies a tapped tag's text into the search box and adds that text to search history.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import com.lorrorex.libs.widget.tagview.OnTagItemClickListener;

class TagClickListener2 implements OnTagItemClickListener {
    final SearchActivity activity;

    TagClickListener2(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(View view, int i) {
        // The tag view must be a TextView, or the cast throws ClassCastException.
        TextView textview = (TextView)view;
        activity.searchInput.setText(textview.getText().toString());
        // Puts the cursor after the inserted text, e.g. tag "news" places it at 4.
        activity.searchInput.setSelection(activity.searchInput.getText().length());
        activity.addSearchWordToHistory(textview.getText().toString());
    }
}
