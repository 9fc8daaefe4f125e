/*
 * Two plain fields; nothing here derives msg_total from has_new_msg or keeps the two in step.
 */
package com.lorrorex.zixun.net.result.my;

import com.lorrorex.zixun.net.result.BaseResult;

/**
 * Description：    1、拉取是否有未读新消息
 * 2、拉取未读新消息的个数
 */
public class UnReadMessage extends BaseResult {
    public boolean has_new_msg;
    public int msg_total;
}
