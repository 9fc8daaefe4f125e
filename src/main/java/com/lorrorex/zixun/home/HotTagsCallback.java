/*
 * Receives the hot-tag request result and republishes it on the default EventBus as a
 * HotTagsEvent, so subscribers get the same event type whether the request succeeded or failed.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.HotTagsEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.HotTags;

import org.greenrobot.eventbus.EventBus;

class HotTagsCallback implements ResultListener<HotTags> {

    final SearchApi api;

    HotTagsCallback(SearchApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(HotTags result) {
        EventBus.getDefault().post(HotTagsEvent.fromHotTags(result));
    }

    @Override
    public void onFailure(HotTags result) {
        EventBus.getDefault().post(HotTagsEvent.fromHotTags(result));
    }
}
