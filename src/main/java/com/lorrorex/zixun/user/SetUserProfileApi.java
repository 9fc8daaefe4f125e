/*
 * Sends profile changes to the server, and through applyProfileField lets the callback copy each
 * accepted field into the UserManager singleton.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import com.google.gson.Gson;
import com.lorrorex.zixun.net.api.my.MyApi;
import com.lorrorex.zixun.net.result.user.UserIcon;
import com.lorrorex.zixun.util.UserManager;

import java.util.HashMap;

public class SetUserProfileApi  {
    public void setUserProfile(Activity activity,HashMap<String,String> params) {

        MyApi.updateUserProfile(activity,params,new SetUserProfileCallback(this,params));
    }

    // Mirrors a successfully saved profile field into the locally cached user
    void applyProfileField(String key, String value) {
        // Keys must match exactly; any key not listed here is ignored without error.
        if ("name".equals(key)) {
            UserManager.getInstance().setName(value);
        } else if ("user_birthday".equals(key)) {
            // The birthday string must hold a long number; non-numeric text makes Long.parseLong
            // throw NumberFormatException.
            UserManager.getInstance().setUserBirthday(Long.parseLong(value));
        } else if ("sex".equals(key)) {
            // Sex is parsed as an int, so "1" becomes 1; non-numeric text throws.
            UserManager.getInstance().setSex(Integer.parseInt(value));
        } else if ("province".equals(key)) {
            UserManager.getInstance().setProvince(value);
        } else if ("user_icon".equals(key)) {
            // The icon value must be JSON that maps onto UserIcon, which Gson converts into the
            // stored object.
            Gson gson = new Gson();
            UserIcon icon = gson.fromJson(value, UserIcon.class);
            UserManager.getInstance().setUserIcon(icon);
        } else if ("city".equals(key)) {
            UserManager.getInstance().setCity(value);
        }

    }
}
