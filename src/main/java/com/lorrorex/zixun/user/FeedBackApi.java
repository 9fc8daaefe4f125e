/*
 * Submits the feedback parameters through MyApi, attaching a callback that posts the result as a
 * FeedBackEvent.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

import java.util.HashMap;

public class FeedBackApi {
    public void submitFeedBack(Activity activity, HashMap<String,String> params) {
        MyApi.submitFeedBack(activity,params,new FeedBackCallback(this));
    }
}
