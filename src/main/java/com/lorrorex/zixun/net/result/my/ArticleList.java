/*
 * Accumulates paged article results: addMore merges a later page into this one, skipping articles
 * already present, and getCurrentSize reports how many are held.
 */
package com.lorrorex.zixun.net.result.my;

import com.lorrorex.zixun.net.result.BaseResult;

import java.util.List;

public class ArticleList extends BaseResult{
    public int article_total;
    public List<Article> articles;


    public void addMore(ArticleList moreResult){
        if(moreResult!=null){
            // An empty or null list is replaced by the other result's list object itself, not a
            // copy, so both results then share it and a later add or clear acts on both.
            if(articles==null||articles.size()==0){
                articles=moreResult.articles;
            }else if(moreResult.articles!=null){
                for(Article am: moreResult.articles){
                    // contains relies on Article.equals, so an article whose article_id is already
                    // in the list is skipped; each check scans the whole list.
                    if(!articles.contains(am)){
                        articles.add(am);
                    }
                }
            }
        }
    }
    public void clear(){
        if(articles!=null){
            articles.clear();
        }
    }
    public int getArticle_total() {
        return article_total;
    }

    public List<Article> getArticles() {


        return articles;
    }
    public int getCurrentSize(){
        if(articles==null||articles.size()==0){
            return 0;
        }else {
            return articles.size();
        }
    }

}
