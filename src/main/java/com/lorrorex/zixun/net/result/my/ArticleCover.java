/*
 * Carries a cover image's url with its width and height, each marked @Expose for Gson.
 */
package com.lorrorex.zixun.net.result.my;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ArticleCover  implements Serializable{
    @Expose public String url;
    @Expose public int width;
    @Expose public int height;
}
