package com.lorrorex.zixun.bean.eventbus.user;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

/**
 * 登录
 */
public class SignInEvent extends BaseEvent {
}
