package com.lorrorex.zixun.home;

import android.app.Activity;

public class HotTagsPresenter extends BaseHomePresenter {
    public HotTagsPresenter(Activity env) {
        super(env);
        model = new SearchApi();
    }


    public void loadHotTags(Activity env) {
        ((SearchApi) model).loadHotTags(env);
    }


    public void search(Activity env, String tag, int page) {
        ((SearchApi) model).search(env, tag, page, pageSize);
    }
}
