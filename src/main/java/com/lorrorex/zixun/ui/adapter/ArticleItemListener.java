/*
 * Callbacks that PraiseClickListener and CommentClickListener invoke with the clicked article's
 * id.
 */
package com.lorrorex.zixun.ui.adapter;

public interface ArticleItemListener {

    public void onItemPraise(int position, ArticleItemHolder holder, int articleId);

    public void onItemCommented(int articleId);
}
