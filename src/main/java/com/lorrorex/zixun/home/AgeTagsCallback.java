/*
 * Relays the age-tag request outcome to EventBus subscribers. Success and failure both post an
 * AgeTagsEvent built from the same result object, so listeners can only tell the two apart by the
 * event's contents.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.AgeTagsEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.AgeTags;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: AgeTagsCallback
 */
class AgeTagsCallback implements ResultListener<AgeTags> {
    final HomeModel model;

    AgeTagsCallback(HomeModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(AgeTags result) {
        EventBus.getDefault().post(AgeTagsEvent.fromAgeTags(result));
    }

    @Override
    public void onFailure(AgeTags result) {
        EventBus.getDefault().post(AgeTagsEvent.fromAgeTags(result));
    }
}
