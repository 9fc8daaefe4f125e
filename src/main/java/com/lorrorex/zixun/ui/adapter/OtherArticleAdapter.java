/*
 * Lists an article detail's other articles by title only. setArticles swaps in the caller's list
 * and refreshes the view, while getView reuses rows through an OtherArticleHolder kept in the view
 * tag.
 */
package com.lorrorex.zixun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.ArticleDetail;

import java.util.ArrayList;
import java.util.List;

public class OtherArticleAdapter extends BaseAdapter {

    private List<ArticleDetail.OherArticle> articles;
    private Context context;
    public OtherArticleAdapter(Context context) {
        articles = new ArrayList<ArticleDetail.OherArticle>();
        this.context = context;
    }

    public ArticleDetail.OherArticle getArticle(int index) {
        // Only an empty or null list is checked, so any index outside the list throws from get.
        if (articles == null || articles.size() <= 0) {
            return null;
        }
        return articles.get(index);
    }

    public void clear() {
        // Does not notify the view; a later setArticles or notifyDataSetChanged refreshes it.
        articles.clear();
    }
    /**
     * The given list is used as is, not copied, so later changes by the caller and clear both act
     * on that same list; null leaves the current list untouched.
     */
    public void setArticles(List<ArticleDetail.OherArticle> articles) {
        if(articles != null)
        {
            this.articles = articles;
            this.notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getArticle(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OtherArticleHolder holder;
        if (view == null) {
            // A view is inflated only when none is recycled, and its holder is stored as the tag
            // so later binds reuse it.
            view = View.inflate(context, R.layout.view_articledetail_other_item, null);
            holder = new OtherArticleHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (OtherArticleHolder) view.getTag();
        }
        ArticleDetail.OherArticle article = articles.get(position);
        holder.titleView.setText(article.article_title);
        return view;
    }
}
