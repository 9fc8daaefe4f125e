/*
 * Carries a password string as an event; the field is public and also readable through
 * getPassword, and the factory sets no status.
 */
package com.lorrorex.zixun.bean.eventbus.my;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class ResetPwdEvent extends BaseEvent {

    public String password;

    public static ResetPwdEvent fromPassword(String password) {
        ResetPwdEvent event = new ResetPwdEvent();
        event.password = password;
        return event;
    }

    public String getPassword() {
        return password;
    }
}
