/*
 * Holds a FeedBackApi and forwards feedback parameter maps to it unchanged, with no validation
 * here.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import java.util.HashMap;

public class FeedBackPresenter {


    private FeedBackApi api ;
    public FeedBackPresenter(){
        api = new FeedBackApi();
    }

    public void submitFeedBack(Activity activity, HashMap<String,String> params){
        api.submitFeedBack(activity,params);
    }
}
