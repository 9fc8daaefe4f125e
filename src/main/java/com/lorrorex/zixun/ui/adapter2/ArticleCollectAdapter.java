/*
 * Adapter for the user's collected articles. Callers clear, append or remove entries, and each
 * change calls notifyDataSetChanged so the list redraws. getView reuses a passed-in row, hides the
 * cover when the article has none, and fills in the title, time and source.
 */
package com.lorrorex.zixun.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.my.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的文章: 封面, 标题, 时间, 来源.
 */
public class ArticleCollectAdapter extends BaseAdapter {
    private final Context context;
    private final List<Article> articles = new ArrayList<>();

    public ArticleCollectAdapter(Context context) {
        this.context = context;
    }

    public void clearArticles() {
        articles.clear();
        notifyDataSetChanged();
    }

    public void addArticles(List<Article> more) {
        articles.addAll(more);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it directly skips notifyDataSetChanged.
     */
    public List<Article> getArticles() {
        return articles;
    }

    /**
     * position indexes the list as displayed; an index out of range throws
     * IndexOutOfBoundsException.
     */
    public void removeArticle(int position) {
        articles.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Article getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift after removeArticle.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_article_collection, parent, false);
        }
        Article article = articles.get(position);
        SimpleDraweeView cover = (SimpleDraweeView) view.findViewById(R.id.item_collection_headLine);
        // Visibility is set on every bind, because a recycled row may still be hidden or still
        // show another article's cover.
        cover.setVisibility(article.article_cover == null ? View.GONE : View.VISIBLE);
        if (article.article_cover != null) {
            new DraweeImageLoader(context, cover, article.article_cover.url).load();
        }
        ((TextView) view.findViewById(R.id.item_collection_title)).setText(article.article_title);
        ((TextView) view.findViewById(R.id.item_collection_time)).setText(article.getPublishTime());
        ((TextView) view.findViewById(R.id.item_collection_source)).setText(article.article_source);
        return view;
    }
}
