/*
 * Carries no fields of its own, so its type alone is the signal.
 */
package com.lorrorex.zixun.bean.eventbus.user;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class ResetPwdVerifyCodeEvent extends BaseEvent {
}
