/*
 * Accumulates paged message results by appending each later page to the current list; unlike
 * ArticleList.addMore, duplicates are not filtered.
 */
package com.lorrorex.zixun.net.result.my;

import com.lorrorex.zixun.net.result.BaseResult;

import java.util.List;

public class MessageList extends BaseResult{
    public int msg_total;
    public List<Message> msgs;



    public void addMore(MessageList more) {
        if(more!=null) {
            // When empty, the incoming list object is adopted rather than copied, so the two
            // results share it.
            if (msgs == null || msgs.size() == 0) {
                msgs = more.msgs;
            } else if (more.msgs != null) {
                msgs.addAll(more.msgs);
            }
        }
    }

    public void clear() {
        if(msgs!=null) {
            msgs.clear();
        }
    }

    public int currentSize(){
        if(msgs==null){
            return 0;
        }
        return msgs.size();
    }

    public int getMsg_total() {
        return msg_total;
    }

    public List<Message> getMessageList(){
        return msgs;
    }
}
