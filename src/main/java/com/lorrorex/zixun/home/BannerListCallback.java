/*
 * Publishes the banner-list response as a BannerListEvent on the default EventBus. Success and
 * failure wrap the result the same way and carry no tag, so every subscriber to BannerListEvent
 * receives it.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.BannerListEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.BannerList;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: BannerListCallback
 */
class BannerListCallback implements ResultListener<BannerList> {
    final HomeModel model;

    BannerListCallback(HomeModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BannerList result) {
        EventBus.getDefault().post(BannerListEvent.fromBannerList(result));
    }

    @Override
    public void onFailure(BannerList result) {
        EventBus.getDefault().post(BannerListEvent.fromBannerList(result));
    }
}
