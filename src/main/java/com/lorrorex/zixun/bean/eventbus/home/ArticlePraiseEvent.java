/*
 * Carries a single praise value as an event; no result object is copied, so status and errorInfo
 * are not set here.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class ArticlePraiseEvent extends BaseEvent {
    public int praiseValue;

    public static ArticlePraiseEvent fromPraiseValue(int praiseValue) {
        ArticlePraiseEvent event = new ArticlePraiseEvent();
        event.praiseValue = praiseValue;
        return event;
    }
}
