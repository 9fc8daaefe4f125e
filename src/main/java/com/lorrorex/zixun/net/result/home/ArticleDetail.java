/*
 * Reply with an article's title, praise count and praise flag, its collect flag, its tags, and
 * other articles listed by id and title.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ArticleDetail extends BaseResult {
    public String article_title;
    public int prase_num;
    public int is_prase;
    public boolean is_collect;
    public List<String> tags;
    public List<OherArticle> other_articles;

    public static class OherArticle implements Serializable {
        public int article_id;
        public String article_title;
    }
}
