/*
 * Deletes one search history entry when tapped, keeping the cached history list and the history
 * adapter in step.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.view.View;

import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.net.result.home.SearchList;
import com.umeng.analytics.MobclickAgent;

class HistoryItemDeleteListener implements HistoryItemListener {
    final SearchActivity activity;

    HistoryItemDeleteListener(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onHistoryItemClick(View view, int i) {
        SearchList searchlist = (SearchList)AppInitializer.getInstance().getObject("search_history");
        // Nothing happens when the cache holds no history or an empty list.
        if (searchlist != null && searchlist.docs != null && searchlist.docs.size() > 0) {
            MobclickAgent.onEvent(activity.getBaseContext(), LogKeys.deleteSearchHistory);
            // Position i must be valid in both the cached list and the adapter, and the updated
            // list is written back to the cache before the adapter changes.
            searchlist.docs.remove(i);
            AppInitializer.getInstance().put("search_history", searchlist);
            activity.adapterHistory.removeItem(i);
            activity.adapterHistory.notifyDataSetChanged();
            // Removing the last entry also clears all local history, e.g. one item left, delete
            // it, count becomes 0.
            if (activity.adapterHistory.getCount() <= 0) {
                activity.deleteLocalHistory();
            }
        }
    }
}
