/*
 * Wraps a HotTags result as an event, copying its status and error_info into the base fields so
 * subscribers can check the outcome first.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.HotTags;

public class HotTagsEvent extends BaseEvent {
    public HotTags hotTags;

    /**
     * A null argument throws NullPointerException on the first field read.
     */
    public static HotTagsEvent fromHotTags(HotTags hotTags) {
        HotTagsEvent event = new HotTagsEvent();
        event.status = hotTags.status;
        event.errorInfo = hotTags.error_info;
        event.hotTags = hotTags;
        return event;
    }
}
