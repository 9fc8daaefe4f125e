/*
 * Loads messages through MessageListApi in pages of pageSize, which defaults to 10.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

public class MessageListPresenter {

    private MessageListApi api ;
    public int pageSize =10;

    public MessageListPresenter() {
        api = new MessageListApi();
    }

    public void loadMessages(Activity activity,int page){
        // Pages at or below zero become 1, so loadMessages(activity, 0) fetches the first page.
        if (page <=0){
            page =1;
        }
        api.loadMessages(activity,page,pageSize);
    }
}
