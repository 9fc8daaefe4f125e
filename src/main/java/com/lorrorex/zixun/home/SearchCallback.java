/*
 * Turns an article-search result into a SearchEvent on the default EventBus and tags it with the
 * page number captured when the request was made, so subscribers can tell which page answered.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.SearchEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.SearchList;

import org.greenrobot.eventbus.EventBus;

class SearchCallback implements ResultListener<SearchList> {

    final SearchApi api;
    /**
     * The requested page, copied into the event's type on both success and failure.
     */
    final int page;

    SearchCallback(SearchApi api, int page) {
        this.api = api;
        this.page = page;
    }

    @Override
    public void onSuccess(SearchList result) {
        EventBus.getDefault().post(SearchEvent.fromSearchList(result).setType(page));
    }

    @Override
    public void onFailure(SearchList result) {
        EventBus.getDefault().post(SearchEvent.fromSearchList(result).setType(page));
    }
}
