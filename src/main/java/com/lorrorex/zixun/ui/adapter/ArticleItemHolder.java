/*
 * Caches the child views of one article list row, found by id in the row view. Binding code and
 * click listeners can then reach them through fields instead of repeating the lookups.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ui.view.home.articledetail.MyTextView;

public class ArticleItemHolder {
    final ArticleListAdapter adapter;

    public View background;

    public TextView typeName;

    public SimpleDraweeView cover;

    public MyTextView title;

    public TextView snippet;

    public View commentLayout;

    public TextView commentCount;

    public View praiseLayout;

    public ImageView praiseIcon;

    public TextView praiseCount;

    /**
     * view must be the row view. A cast throws ClassCastException if an id points at a different
     * view type, and an id missing from the layout leaves its field null. PraiseClickListener
     * passes this holder on, so a praise handler can update praiseIcon and praiseCount.
     */
    public ArticleItemHolder(ArticleListAdapter adapter, View view) {
        this.adapter = adapter;

        background = view.findViewById(R.id.article_type_bg);
        typeName = (TextView) view.findViewById(R.id.article_type_name);
        cover = (SimpleDraweeView) view.findViewById(R.id.article_cover_url);
        title = (MyTextView) view.findViewById(R.id.article_title);
        snippet = (TextView) view.findViewById(R.id.snippet);
        commentLayout = view.findViewById(R.id.item_bottom_commented_layout);
        commentCount = (TextView) view.findViewById(R.id.comment_num);
        praiseLayout = view.findViewById(R.id.item_bottom_praise_layout);
        praiseIcon = (ImageView) view.findViewById(R.id.praise_img);
        praiseCount = (TextView) view.findViewById(R.id.prase_num);
    }
}
