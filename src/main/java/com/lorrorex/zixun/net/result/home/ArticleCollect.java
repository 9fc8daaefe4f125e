/*
 * Result with no fields beyond the status and error text inherited from BaseResult.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;

public class ArticleCollect extends BaseResult {
}
