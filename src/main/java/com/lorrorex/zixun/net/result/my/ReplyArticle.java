/*
 * Result holding one reply_id string, visible only within this package.
 */
package com.lorrorex.zixun.net.result.my;

import com.lorrorex.zixun.net.result.BaseResult;

public class ReplyArticle extends BaseResult {
    String reply_id;
}
