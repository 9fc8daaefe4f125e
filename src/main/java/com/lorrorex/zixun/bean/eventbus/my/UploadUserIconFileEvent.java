/*
 * Carries the path of a user icon file as an event; the factory stores the path as given,
 * including null, and sets no status.
 */
package com.lorrorex.zixun.bean.eventbus.my;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class UploadUserIconFileEvent extends BaseEvent {

    public String filePath;

    public static UploadUserIconFileEvent fromFilePath(String filePath) {
        UploadUserIconFileEvent event = new UploadUserIconFileEvent();
        event.filePath = filePath;
        return event;
    }
}
