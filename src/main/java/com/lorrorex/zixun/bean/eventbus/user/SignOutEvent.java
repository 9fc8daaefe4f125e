package com.lorrorex.zixun.bean.eventbus.user;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

/**
 * 登出
 */
public class SignOutEvent extends BaseEvent {
}
