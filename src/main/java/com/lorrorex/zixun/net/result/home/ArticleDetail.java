package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.my.ArticleCover;

import java.io.Serializable;
import java.util.List;

public class ArticleDetail extends BaseResult {
    public int article_id;
    public String article_title;
    public String article_source;
    public String publish_time;
    public ArticleCover article_cover;
    public int comment_num;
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
