/*
 * Presenter that installs a SearchApi as the inherited model and forwards hot-tag loads and tag
 * searches to it.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

public class HotTagsPresenter extends BaseHomePresenter {
    public HotTagsPresenter(Activity activity) {
        super(activity);
        model = new SearchApi();
    }


    public void loadHotTags(Activity activity) {
        ((SearchApi) model).loadHotTags(activity);
    }


    /**
     * The page size comes from the inherited pageSize field.
     */
    public void search(Activity activity, String tag, int page) {
        ((SearchApi) model).search(activity, tag, page, pageSize);
    }
}
