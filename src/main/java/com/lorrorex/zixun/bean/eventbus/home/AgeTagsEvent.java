/*
 * Wraps an AgeTags network result as an event, copying its status and error_info into the
 * inherited BaseEvent fields so subscribers can check the outcome first.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.AgeTags;

public class AgeTagsEvent extends BaseEvent {
    public AgeTags ageTags;

    /**
     * The argument is read straight away, so a null ageTags throws NullPointerException before any
     * event exists.
     */
    public static AgeTagsEvent fromAgeTags(AgeTags ageTags) {
        AgeTagsEvent event = new AgeTagsEvent();
        event.status = ageTags.status;
        event.errorInfo = ageTags.error_info;
        event.ageTags = ageTags;
        return event;
    }
}
