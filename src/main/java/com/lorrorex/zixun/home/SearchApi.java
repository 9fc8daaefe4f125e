package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.net.api.home.HomeApi;

public class SearchApi extends BaseHomeModel {

    public void loadHotTags(Activity context) {

        HomeApi.getHotTags(context,new HotTagsCallback(this));
    }

    public void search(Activity context, String tag,int page,int pageSize) {
        HomeApi.searchArticles(context,tag,page,pageSize,new SearchCallback(this,page));
    }
}
