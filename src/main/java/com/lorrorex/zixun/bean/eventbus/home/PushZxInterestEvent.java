/*
 * A BaseEvent subtype with no data, whose create factory returns a new instance.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class PushZxInterestEvent extends BaseEvent {
    public static PushZxInterestEvent create() {
        return new PushZxInterestEvent();
    }
}
