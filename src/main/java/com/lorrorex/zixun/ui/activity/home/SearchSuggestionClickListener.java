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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MobclickAgent.onEvent(activity.getBaseContext(), LogKeys.searchHistory);
        SearchList.Search search = (SearchList.Search)adapterView.getAdapter().getItem(i);
        activity.searchInput.setText(search.title);
        activity.searchInput.setSelection(activity.searchInput.getText().length());
    }
}
