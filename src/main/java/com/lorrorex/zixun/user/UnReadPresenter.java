/*
 * Owns an UnReadApi and forwards each unread-message load request to it.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

public class UnReadPresenter {

    private UnReadApi api ;
    public UnReadPresenter(){
        api = new UnReadApi();
    }

    public void loadUnread(Activity activity){
        api.loadUnread(activity);
    }
}
