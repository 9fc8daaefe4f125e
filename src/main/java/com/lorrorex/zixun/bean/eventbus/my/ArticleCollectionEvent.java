/*
 * Carries a list of collected articles together with a separate count; both are stored as given,
 * and the count is not derived from the list size.
 */
package com.lorrorex.zixun.bean.eventbus.my;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.my.Article;

import java.util.List;

public class ArticleCollectionEvent extends BaseEvent {
    private List<Article> articles;
    private int count;

    /**
     * Neither argument is checked, so a null list or a count that differs from articles.size()
     * passes through unchanged.
     */
    public static ArticleCollectionEvent create(List<Article> articles, int count) {
        ArticleCollectionEvent event = new ArticleCollectionEvent();
        event.articles = articles;
        event.count = count;
        return event;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public int getCount() {
        return count;
    }
}
