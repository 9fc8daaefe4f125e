package com.lorrorex.zixun.user;

import android.app.Activity;

import java.util.HashMap;

public class FeedBackPresenter {


    private FeedBackApi api ;
    public FeedBackPresenter(){
        api = new FeedBackApi();
    }

    public void submitFeedBack(Activity env, HashMap<String,String> params){
        api.submitFeedBack(env,params);
    }
}
