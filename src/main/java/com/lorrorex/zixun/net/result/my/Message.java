/*
 * Holds one user message with its sender, its receiver and the article, comment or reply it points
 * to. getMsgTime turns the raw msg_time into display text.
 */
package com.lorrorex.zixun.net.result.my;

import com.lorrorex.libs.util.DateUtils;
import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.user.UserIcon;

public class Message extends BaseResult {
    public int msg_id;
    public int msg_type;
    public String msg_content;
    public int read_status;
    public long msg_time;
    public int acticle_id;
    public int comment_id;
    public String article_title;
    public String comment_title;
    public int reply_id;
    public String reply_title;
    public boolean is_reply;
    public UserIcon sender_icon;
    public int sender_id;
    public String sender_name;
    public int receiver_id;
    public String receiver_name;
    public UserIcon receiver_icon;
    public int comment_count;

    /**
     * Returns null when msg_time is 0, which is the default for an unset long, so callers must
     * handle a missing time. Any other value is formatted by DateUtils.formatChineseDate.
     */
    public String getMsgTime() {
        if(msg_time==0){
            return null;
        }else{
            return DateUtils.formatChineseDate(msg_time);
        }

    }

}
