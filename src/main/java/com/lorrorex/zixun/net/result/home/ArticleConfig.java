/*
 * Reply holding an article's comment count beside the common status.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;

public class ArticleConfig extends BaseResult {
    public int comment_num;
}
