/*
 * Shared string key constants, so code that stores a value and code that reads it use one key.
 */
package com.lorrorex.zixun.util;

public class IntentKeys
{

    /**
     * Each key's value is its constant name in lowercase, which keeps all seven keys distinct.
     */
    public static final String ARTICLE_ID = "article_id";
    public static final String REPLY_ID = "reply_id";    
    public static final String COMMENT_ID = "comment_id"; 
    public static final String SEARCH_KEYWORD = "search_keyword"; 
    public static final String RECEIVER_NAME = "receiver_name"; 
    
    public static final String WEBVIEW_URL = "webview_url";
    public static final String WEBVIEW_TITLE = "webview_title";
}
