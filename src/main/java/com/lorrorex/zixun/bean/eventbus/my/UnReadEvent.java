/*
 * Carries an unread-messages flag as an event, readable directly or through isUnRead; the factory
 * sets no status or error info.
 */
package com.lorrorex.zixun.bean.eventbus.my;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class UnReadEvent extends BaseEvent {

    /**
     * true:未读消息，false：无未读消息
     */
    public boolean unRead;

    public static UnReadEvent fromUnRead(boolean unRead) {
        UnReadEvent event = new UnReadEvent();
        event.unRead = unRead;
        return event;
    }

    public boolean isUnRead() {
        return unRead;
    }
}
