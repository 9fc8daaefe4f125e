/*
 * Describes a user icon: url, width and height are Expose-marked for Gson, while localFilePath and
 * status hold local state, status using the ICON_STATUS constants.
 */
package com.lorrorex.zixun.net.result.user;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UserIcon implements Serializable{
    public static final int ICON_STATUS_FINISH = 1;
    public static final int ICON_STATUS_ERROR = 2;
    public String localFilePath;
    public int status;

    @Expose public String url;
    @Expose public int width;
    @Expose public int height;
}
