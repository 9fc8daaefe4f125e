/*
 * Carries a list of Message objects as an event; the list is stored as given, null included, and
 * the factory sets no status or error info.
 */
package com.lorrorex.zixun.bean.eventbus.my;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.my.Message;

import java.util.List;

public class MyMessageEvent extends BaseEvent {
    private List<Message> messages;

    public static MyMessageEvent fromMessages(List<Message> messages) {
        MyMessageEvent event = new MyMessageEvent();
        event.messages = messages;
        return event;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
