/*
 * Holds one article entry from a server result and identifies it by article_id alone, so equality,
 * hashing and the duplicate check in ArticleList.addMore ignore every other field.
 */
package com.lorrorex.zixun.net.result.my;

import com.lorrorex.libs.util.DateUtils;
import com.lorrorex.zixun.net.result.BaseResult;

import java.io.Serializable;

public class Article extends BaseResult implements Serializable {

    public int article_id;
    public ArticleCover article_cover;
    public String article_title;
    public long publish_time;
    public String article_source;

    public String getPublishTime() {
        // A zero publish_time counts as no time given, so callers get null instead of the string
        // from DateUtils.formatMinute.
        if(publish_time==0){
            return null;
        }else{
            return DateUtils.formatMinute(publish_time);
        }

    }

    @Override public boolean equals(Object o) {
        return o instanceof Article && ((Article) o).article_id == article_id;
    }

    @Override public int hashCode() {
        return article_id;
    }

    @Override public String toString() {
        return "Article={ article_id=" + article_id + ", article_cover=" + article_cover + ", article_title=" + article_title + ", publish_time=" + publish_time + ", article_source=" + article_source + "}";
    }
}
