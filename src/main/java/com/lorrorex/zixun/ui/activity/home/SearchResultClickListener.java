/*
 * Opens the detail screen for a tapped search result, after logging the tap to analytics.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.net.result.home.SearchList;
import com.umeng.analytics.MobclickAgent;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchResultClickListener(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(activity.getBaseContext(), LogKeys.clickSearchResult);
        SearchList.Search search = (SearchList.Search)parent.getAdapter().getItem(position);
        // Only a non-null item with a positive id saves the activity's current keyword to history
        // and starts ArticleDetailActivity with that id as "article_id". Other taps are only
        // logged.
        if (search != null && search.id > 0) {
            activity.addSearchWordToHistory(activity.search_keyword);
            Intent intent = new Intent(activity.getBaseContext(), ArticleDetailActivity.class);
            intent.putExtra("article_id", search.id);
            activity.startActivity(intent);
        }
    }
}
