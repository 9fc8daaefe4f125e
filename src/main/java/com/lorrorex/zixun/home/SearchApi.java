/*
 * Starts hot-tag and article-search requests through HomeApi, each with a new callback that posts
 * the outcome as an EventBus event; search also passes its page to the callback.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.net.api.home.HomeApi;

public class SearchApi extends BaseHomeModel {

    public void loadHotTags(Activity activity) {

        HomeApi.getHotTags(activity,new HotTagsCallback(this));
    }

    public void search(Activity activity, String tag,int page,int pageSize) {
        HomeApi.searchArticles(activity,tag,page,pageSize,new SearchCallback(this,page));
    }
}
