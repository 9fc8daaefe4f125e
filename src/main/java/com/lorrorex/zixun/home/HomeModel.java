/*
 * Starts the home screen's network requests through HomeApi, each with a new callback that turns
 * the response into an EventBus event. No result is returned to the caller.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.net.api.home.HomeApi;

/**
 * @ClassName: HomeModel
 */
public class HomeModel extends BaseHomeModel {

    public void loadBanners(Activity activity) {
        HomeApi.getBannerList(activity, new BannerListCallback(this));
    }

    /**
     * The page number also goes to the callback, so the posted list event can say which page it
     * answers.
     */
    public void loadArticleList(Activity activity, int page, int pageSize) {
        HomeApi.getArticleList(activity, page, pageSize, new ArticleListCallback(this, page));
    }

    public void pushInterest(Activity activity, String interest) {
        HomeApi.submitInterest(activity, interest, new PushInterestCallback(this));
    }

    public void loadAgeTags(Activity activity) {
        HomeApi.getAgeTags(activity, new AgeTagsCallback(this));
    }
}
