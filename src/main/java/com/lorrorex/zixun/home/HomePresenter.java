/*
 * Presenter for the home fragment. It installs a HomeModel with a page size of 10 and forwards
 * each load request to it. Responses arrive later as EventBus events, not as return values.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.ui.fragment.HomeFragment;

/**
 * @ClassName: HomePresenter
 */
public class HomePresenter extends BaseHomePresenter {

    public HomePresenter(Activity activity) {
        super(activity);
        model = new HomeModel();
        // Every loadArticleList call sends this size to HomeApi along with the page number.
        pageSize = 10;
    }

    @Override
    public String getTag() {
        return HomeFragment.class.getSimpleName() + super.getTag();
    }

    /**
     * The casts in these methods rely on the constructor having set model to a HomeModel; any
     * other model type would throw ClassCastException.
     */
    public void loadBanners(Activity activity) {
        ((HomeModel)model).loadBanners(activity);
    }

    public void loadArticleList(Activity activity, int page) {
        ((HomeModel)model).loadArticleList(activity, page, pageSize);
    }

    public void pushInterest(Activity activity, String interest) {
        ((HomeModel)model).pushInterest(activity, interest);
    }

    public void loadAgeTags(Activity activity) {
        ((HomeModel)model).loadAgeTags(activity);
    }
}
