/*
 * Reply with a list of article summaries; HomeArticleItemClickListener opens the detail page for a
 * clicked Article by passing its article_id as the "article_id" extra.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.my.ArticleCover;

import java.io.Serializable;
import java.util.List;

public class ArticleList extends BaseResult {
    public List<Article> articles;

    public static class Article implements Serializable {
        public int article_id;
        public String article_title;
        public ArticleCover article_cover;
        public String snippet;
        /**
         * Kept as a String here, while SearchList.Search and Comments store their times as long.
         */
        public String publish_time;
        public int article_type;
        public String article_type_name;
        public int comment_num;
        public int prase_num;
        public int is_prase;
        public int is_top;
        public boolean is_read;
    }
}
