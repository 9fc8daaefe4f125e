/*
 * Adds nothing to BaseEvent, so its type alone tells subscribers which event arrived.
 */
package com.lorrorex.zixun.bean.eventbus.my;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class RegisterEvent extends BaseEvent {

}
