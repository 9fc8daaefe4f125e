/*
 * Copies a tapped suggestion's title into the search box, after logging the tap to analytics.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.net.result.home.SearchList;
import com.umeng.analytics.MobclickAgent;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchSuggestionClickListener(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(activity.getBaseContext(), LogKeys.searchHistory);
        SearchList.Search search = (SearchList.Search)parent.getAdapter().getItem(position);
        activity.searchInput.setText(search.title);
        // Moves the cursor to the end of the new text so further typing appends to the title.
        activity.searchInput.setSelection(activity.searchInput.getText().length());
    }
}
